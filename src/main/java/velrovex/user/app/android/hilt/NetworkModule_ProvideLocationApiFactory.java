/*
 * Dagger factory for LocationApi. Each get() takes a Retrofit from the provider and passes it to
 * NetworkModule.provideLocationApi. A null from the module throws NullPointerException through
 * checkNotNullFromProvides.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.LocationApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLocationApiFactory implements Factory<LocationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLocationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocationApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLocationApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts a javax.inject provider to Dagger's Provider type before construction.
    return new NetworkModule_ProvideLocationApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideLocationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLocationApiFactory(retrofitProvider);
  }

  public static LocationApi provideLocationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationApi(retrofit));
  }
}
