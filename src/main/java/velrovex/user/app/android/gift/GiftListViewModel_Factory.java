/*
 * Builds a GiftListViewModel for Dagger from a GiftApi and a CoroutineDispatcher, each supplied by
 * a provider. get asks both providers afresh on every call and passes the results to newInstance,
 * so each call yields a new view model. One create method takes javax.inject providers and wraps
 * them with Providers.asDaggerProvider. The other takes Dagger's own providers and uses them as
 * they are. newInstance can also be called directly when both dependencies are already at hand.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GiftListViewModel_Factory implements Factory<GiftListViewModel> {
  private final Provider<GiftApi> giftApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GiftListViewModel_Factory(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.giftApiProvider = giftApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GiftListViewModel get() {
    return newInstance(giftApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GiftListViewModel_Factory create(javax.inject.Provider<GiftApi> giftApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftListViewModel_Factory(Providers.asDaggerProvider(giftApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GiftListViewModel_Factory create(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftListViewModel_Factory(giftApiProvider, ioDispatcherProvider);
  }

  public static GiftListViewModel newInstance(GiftApi giftApi, CoroutineDispatcher ioDispatcher) {
    return new GiftListViewModel(giftApi, ioDispatcher);
  }
}
