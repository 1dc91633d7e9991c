/*
 * Supplies BasketRepository objects for Dagger injection. get() pulls a BasketApi, a
 * CoroutineScope and a CoroutineDispatcher from the three providers captured at construction, and
 * passes them to GlobalRepositoryModule.INSTANCE.provideBasketRepository. Nothing is cached here,
 * so each get() asks every provider again and runs the module method again.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.BasketApi;
import velrovex.user.app.android.data.repository.BasketRepository;

public final class GlobalRepositoryModule_ProvideBasketRepositoryFactory implements Factory<BasketRepository> {
  private final Provider<BasketApi> basketApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GlobalRepositoryModule_ProvideBasketRepositoryFactory(
      Provider<BasketApi> basketApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.basketApiProvider = basketApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BasketRepository get() {
    // Providers are resolved at call time, not at construction, so a change in what they return is
    // seen on the next get().
    return provideBasketRepository(basketApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped by Providers.asDaggerProvider, so the
   * fields always hold dagger.internal.Provider values.
   */
  public static GlobalRepositoryModule_ProvideBasketRepositoryFactory create(
      javax.inject.Provider<BasketApi> basketApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GlobalRepositoryModule_ProvideBasketRepositoryFactory(Providers.asDaggerProvider(basketApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type; they are stored as given.
   */
  public static GlobalRepositoryModule_ProvideBasketRepositoryFactory create(
      Provider<BasketApi> basketApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GlobalRepositoryModule_ProvideBasketRepositoryFactory(basketApiProvider, externalScopeProvider, ioDispatcherProvider);
  }

  public static BasketRepository provideBasketRepository(BasketApi basketApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher) {
    // Static path usable without a factory instance. checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GlobalRepositoryModule.INSTANCE.provideBasketRepository(basketApi, externalScope, ioDispatcher));
  }
}
