/*
 * Builds GiftSentViewModel instances for Dagger from a GiftApi provider and a CoroutineDispatcher
 * provider. Each get() asks both providers for a value and passes the results to newInstance, so
 * any sharing of those values comes from the providers supplied.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GiftSentViewModel_Factory implements Factory<GiftSentViewModel> {
  private final Provider<GiftApi> giftApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GiftSentViewModel_Factory(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.giftApiProvider = giftApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GiftSentViewModel get() {
    // Providers are read in constructor order, the API first and then the dispatcher; a new view
    // model is made on every call.
    return newInstance(giftApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GiftSentViewModel_Factory create(javax.inject.Provider<GiftApi> giftApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts javax.inject providers to Dagger's Provider type before storing them, so both
    // overloads hold the same kind of field.
    return new GiftSentViewModel_Factory(Providers.asDaggerProvider(giftApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GiftSentViewModel_Factory create(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftSentViewModel_Factory(giftApiProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without any providers.
   */
  public static GiftSentViewModel newInstance(GiftApi giftApi, CoroutineDispatcher ioDispatcher) {
    return new GiftSentViewModel(giftApi, ioDispatcher);
  }
}
