/*
 * Supplies BasketApi for Dagger. get() fetches a Retrofit from its provider and passes it through
 * the static provideBasketApi to NetworkModule.INSTANCE.provideBasketApi. The factory stores no
 * result, so the API object is rebuilt on each call.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.BasketApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBasketApiFactory implements Factory<BasketApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBasketApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketApi get() {
    return provideBasketApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBasketApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider, while the
    // other overload stores it as given.
    return new NetworkModule_ProvideBasketApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideBasketApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBasketApiFactory(retrofitProvider);
  }

  public static BasketApi provideBasketApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBasketApi(retrofit));
  }
}
