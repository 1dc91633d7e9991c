/*
 * Builds a GiftDetailViewModel for Dagger from a GiftApi and a CoroutineDispatcher, each supplied
 * by a provider. get asks both providers afresh on every call and passes the results to
 * newInstance, so each call yields a new view model. One create method takes javax.inject
 * providers and wraps them with Providers.asDaggerProvider. The other takes Dagger's own providers
 * and uses them as they are. newInstance can also be called directly when both dependencies are
 * already at hand.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GiftDetailViewModel_Factory implements Factory<GiftDetailViewModel> {
  private final Provider<GiftApi> giftApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GiftDetailViewModel_Factory(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.giftApiProvider = giftApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GiftDetailViewModel get() {
    return newInstance(giftApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GiftDetailViewModel_Factory create(
      javax.inject.Provider<GiftApi> giftApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftDetailViewModel_Factory(Providers.asDaggerProvider(giftApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GiftDetailViewModel_Factory create(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftDetailViewModel_Factory(giftApiProvider, ioDispatcherProvider);
  }

  public static GiftDetailViewModel newInstance(GiftApi giftApi, CoroutineDispatcher ioDispatcher) {
    return new GiftDetailViewModel(giftApi, ioDispatcher);
  }
}
