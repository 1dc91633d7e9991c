/*
 * Builds IntroFranchiseRepository instances for Dagger. The constructor stores one provider per
 * dependency. Each get() call asks every provider for a value and passes the values to
 * newInstance, which calls the repository constructor in the order api, scope, dispatcher,
 * context. Of the two create overloads, one takes javax.inject providers and adapts each with
 * Providers.asDaggerProvider, and the other takes Dagger providers as they are. The factory keeps
 * no other state, so any sharing of dependencies comes from the providers it is given.
 */
package velrovex.user.app.android.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.MainApi;

public final class IntroFranchiseRepository_Factory implements Factory<IntroFranchiseRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public IntroFranchiseRepository_Factory(Provider<MainApi> mainApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new repository; whether its dependencies are shared depends on what each
   * provider returns.
   */
  @Override
  public IntroFranchiseRepository get() {
    return newInstance(mainApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static IntroFranchiseRepository_Factory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps each javax.inject provider so the single constructor, which takes Dagger providers,
    // can store it.
    return new IntroFranchiseRepository_Factory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static IntroFranchiseRepository_Factory create(Provider<MainApi> mainApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new IntroFranchiseRepository_Factory(mainApiProvider, externalScopeProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Static, so a repository can be built from plain values without a factory instance.
   */
  public static IntroFranchiseRepository newInstance(MainApi mainApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher, Context context) {
    return new IntroFranchiseRepository(mainApi, externalScope, ioDispatcher, context);
  }
}
