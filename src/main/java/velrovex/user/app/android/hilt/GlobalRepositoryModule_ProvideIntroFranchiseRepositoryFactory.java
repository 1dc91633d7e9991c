/*
 * Produces IntroFranchiseRepository objects for Dagger from four dependencies: a MainApi, a
 * CoroutineScope, a CoroutineDispatcher and a Context. get() resolves each provider and calls
 * GlobalRepositoryModule.INSTANCE.provideIntroFranchiseRepository with the values in that order.
 * The factory keeps only the providers, never a built repository, so whether one shared instance
 * exists depends on how the module method or its caller handles it.
 */
package velrovex.user.app.android.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.MainApi;
import velrovex.user.app.android.ui.IntroFranchiseRepository;

public final class GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory implements Factory<IntroFranchiseRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory(
      Provider<MainApi> mainApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntroFranchiseRepository get() {
    // Each call fetches all four dependencies again before running the module method.
    return provideIntroFranchiseRepository(mainApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Entry point for javax.inject providers; Providers.asDaggerProvider wraps each so the
    // constructor receives only dagger.internal.Provider values.
    return new GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory create(
      Provider<MainApi> mainApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    // Entry point when the providers are already dagger.internal ones; they go to the constructor
    // unchanged.
    return new GlobalRepositoryModule_ProvideIntroFranchiseRepositoryFactory(mainApiProvider, externalScopeProvider, ioDispatcherProvider, contextProvider);
  }

  public static IntroFranchiseRepository provideIntroFranchiseRepository(MainApi mainApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher, Context context) {
    // Static form that needs no factory instance. checkNotNullFromProvides throws a
    // NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(GlobalRepositoryModule.INSTANCE.provideIntroFranchiseRepository(mainApi, externalScope, ioDispatcher, context));
  }
}
