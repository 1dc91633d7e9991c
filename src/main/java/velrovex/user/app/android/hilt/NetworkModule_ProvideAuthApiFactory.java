/*
 * Dagger factory for AuthApi. On each get() it takes a Retrofit from the provider and passes it to
 * NetworkModule.provideAuthApi. A null result throws NullPointerException.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.AuthApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps a javax.inject provider as a Dagger Provider, so both overloads build the factory the
    // same way.
    return new NetworkModule_ProvideAuthApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApi(retrofit));
  }
}
