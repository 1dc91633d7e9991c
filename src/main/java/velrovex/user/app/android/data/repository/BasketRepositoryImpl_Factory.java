/*
 * Supplies BasketRepositoryImpl objects to Dagger. The factory holds three providers, and on each
 * get call it pulls a BasketApi, a CoroutineScope and a CoroutineDispatcher from them and passes
 * them to the repository constructor. Either create overload builds the factory, depending on
 * which provider type the caller holds. newInstance lets a caller that already holds the three
 * values skip the providers.
 */
package velrovex.user.app.android.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.BasketApi;

public final class BasketRepositoryImpl_Factory implements Factory<BasketRepositoryImpl> {
  private final Provider<BasketApi> basketApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BasketRepositoryImpl_Factory(Provider<BasketApi> basketApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.basketApiProvider = basketApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Nothing is cached here, so each call asks every provider again and constructs a new
   * repository. Single-instance behaviour, if any, must come from how the graph wraps this
   * factory.
   */
  @Override
  public BasketRepositoryImpl get() {
    return newInstance(basketApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * constructor's dagger.internal.Provider fields can hold them.
   */
  public static BasketRepositoryImpl_Factory create(
      javax.inject.Provider<BasketApi> basketApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BasketRepositoryImpl_Factory(Providers.asDaggerProvider(basketApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static BasketRepositoryImpl_Factory create(Provider<BasketApi> basketApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BasketRepositoryImpl_Factory(basketApiProvider, externalScopeProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor directly with ready values and passes them through unchecked.
   */
  public static BasketRepositoryImpl newInstance(BasketApi basketApi, CoroutineScope externalScope,
      CoroutineDispatcher ioDispatcher) {
    return new BasketRepositoryImpl(basketApi, externalScope, ioDispatcher);
  }
}
