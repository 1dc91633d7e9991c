/*
 * Builds a StoreViewRepository from a ShopApi and a CoroutineDispatcher, following Dagger's
 * factory pattern. Either create overload wraps the two providers in a factory, get() pulls one
 * value from each provider, and newInstance passes them to the constructor. The factory keeps no
 * instance of its own.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

import velrovex.user.app.android.api.ShopApi;

public final class StoreViewRepository_Factory implements Factory<StoreViewRepository> {
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StoreViewRepository_Factory(Provider<ShopApi> shopApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.shopApiProvider = shopApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoreViewRepository get() {
    // Both providers are asked again on every call, so whether callers share one repository
    // depends on how those providers are scoped.
    return newInstance(shopApiProvider.get(), ioDispatcherProvider.get());
  }

  public static StoreViewRepository_Factory create(Provider<ShopApi> shopApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StoreViewRepository_Factory(shopApiProvider, ioDispatcherProvider);
  }

  public static StoreViewRepository_Factory create(
      javax.inject.Provider<ShopApi> shopApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type, so both create overloads
    // end up building the same kind of factory.
    return new StoreViewRepository_Factory(Providers.asDaggerProvider(shopApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static StoreViewRepository newInstance(ShopApi shopApi, CoroutineDispatcher ioDispatcher) {
    return new StoreViewRepository(shopApi, ioDispatcher);
  }
}
