/*
 * Dagger factory for UserApi. Each get() takes a Retrofit from its provider and hands it to
 * NetworkModule.provideUserApi, throwing NullPointerException if the module returns null.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.UserApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject provider so both overloads store a Dagger Provider.
    return new NetworkModule_ProvideUserApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiFactory(retrofitProvider);
  }

  public static UserApi provideUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi(retrofit));
  }
}
