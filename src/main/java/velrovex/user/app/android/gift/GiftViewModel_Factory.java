/*
 * Builds GiftViewModel instances for Dagger from a single GiftRepository provider.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  private final Provider<GiftRepository> repositoryProvider;

  public GiftViewModel_Factory(Provider<GiftRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GiftViewModel get() {
    // Reads the repository provider each time, so every call yields a new view model around
    // whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GiftViewModel_Factory create(
      javax.inject.Provider<GiftRepository> repositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new GiftViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GiftViewModel_Factory create(Provider<GiftRepository> repositoryProvider) {
    return new GiftViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly from an existing repository.
   */
  public static GiftViewModel newInstance(GiftRepository repository) {
    return new GiftViewModel(repository);
  }
}
