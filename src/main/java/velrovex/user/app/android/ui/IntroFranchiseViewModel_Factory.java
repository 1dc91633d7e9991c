/*
 * Supplies IntroFranchiseViewModel instances for Dagger. It keeps providers for the repository,
 * the event repository implementation and the SavedStateHandle. get() pulls one value from each
 * and hands them to newInstance, which calls the view model constructor. The create overload that
 * takes javax.inject providers adapts them with Providers.asDaggerProvider, and the other passes
 * Dagger providers through unchanged.
 */
package velrovex.user.app.android.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.data.repository.EventRepositoryImpl;

public final class IntroFranchiseViewModel_Factory implements Factory<IntroFranchiseViewModel> {
  private final Provider<IntroFranchiseRepository> repositoryProvider;

  private final Provider<EventRepositoryImpl> eventRepositoryImplProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IntroFranchiseViewModel_Factory(Provider<IntroFranchiseRepository> repositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryImplProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventRepositoryImplProvider = eventRepositoryImplProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Nothing is cached here: each call yields a new view model, so any reuse has to happen outside
   * this factory.
   */
  @Override
  public IntroFranchiseViewModel get() {
    return newInstance(repositoryProvider.get(), eventRepositoryImplProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Converts each javax.inject provider before storing it, since the fields are typed as Dagger
   * providers.
   */
  public static IntroFranchiseViewModel_Factory create(
      javax.inject.Provider<IntroFranchiseRepository> repositoryProvider,
      javax.inject.Provider<EventRepositoryImpl> eventRepositoryImplProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IntroFranchiseViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(eventRepositoryImplProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static IntroFranchiseViewModel_Factory create(
      Provider<IntroFranchiseRepository> repositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryImplProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IntroFranchiseViewModel_Factory(repositoryProvider, eventRepositoryImplProvider, savedStateHandleProvider);
  }

  /**
   * The argument order matches the constructor: repository, event repository, saved state handle.
   */
  public static IntroFranchiseViewModel newInstance(IntroFranchiseRepository repository,
      EventRepositoryImpl eventRepositoryImpl, SavedStateHandle savedStateHandle) {
    return new IntroFranchiseViewModel(repository, eventRepositoryImpl, savedStateHandle);
  }
}
