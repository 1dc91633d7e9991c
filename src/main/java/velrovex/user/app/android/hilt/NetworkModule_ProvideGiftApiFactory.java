/*
 * Supplies GiftApi for Dagger. get() takes a Retrofit from retrofitProvider and hands it to
 * NetworkModule.INSTANCE.provideGiftApi through the static provideGiftApi. No instance is cached,
 * so each get() call asks the module again.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.gift.GiftApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGiftApiFactory implements Factory<GiftApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGiftApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftApi get() {
    // The Retrofit is resolved only here, not when the factory is constructed.
    return provideGiftApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGiftApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGiftApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideGiftApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGiftApiFactory(retrofitProvider);
  }

  public static GiftApi provideGiftApi(Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiftApi(retrofit));
  }
}
