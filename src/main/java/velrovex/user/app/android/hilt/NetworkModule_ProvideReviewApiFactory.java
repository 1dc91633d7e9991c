/*
 * Supplies a ShopApi for Dagger. get() takes a Retrofit from retrofitProvider and passes it to
 * NetworkModule.INSTANCE.provideReviewApi through the static provideReviewApi, so the ShopApi
 * binding is served by the module's provideReviewApi method.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.ShopApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReviewApiFactory implements Factory<ShopApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    return provideReviewApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReviewApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // The javax.inject overload adapts its argument with Providers.asDaggerProvider, while the
    // dagger overload below stores it directly.
    return new NetworkModule_ProvideReviewApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideReviewApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReviewApiFactory(retrofitProvider);
  }

  public static ShopApi provideReviewApi(Retrofit retrofit) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewApi(retrofit));
  }
}
