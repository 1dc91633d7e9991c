/*
 * Builds GiftRepository instances for Dagger from a GiftApi provider and a CoroutineDispatcher
 * provider, and reads each provider again on every get().
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<GiftApi> giftApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GiftRepository_Factory(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.giftApiProvider = giftApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GiftRepository get() {
    // Each call makes a fresh repository, so any sharing has to come from the providers passed in.
    return newInstance(giftApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GiftRepository_Factory create(javax.inject.Provider<GiftApi> giftApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Wraps the javax.inject providers as Dagger providers, so both create overloads store the
    // same type.
    return new GiftRepository_Factory(Providers.asDaggerProvider(giftApiProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GiftRepository_Factory create(Provider<GiftApi> giftApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftRepository_Factory(giftApiProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the repository directly from ready values and skips the providers.
   */
  public static GiftRepository newInstance(GiftApi giftApi, CoroutineDispatcher ioDispatcher) {
    return new GiftRepository(giftApi, ioDispatcher);
  }
}
