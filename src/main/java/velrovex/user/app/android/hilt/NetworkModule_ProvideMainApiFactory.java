/*
 * Supplies MainApi for Dagger. Each get() takes a Retrofit from retrofitProvider and runs
 * NetworkModule.INSTANCE.provideMainApi on it through the static provideMainApi, keeping no result
 * between calls.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.MainApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMainApiFactory implements Factory<MainApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMainApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    return provideMainApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMainApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before they are stored.
    return new NetworkModule_ProvideMainApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideMainApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMainApiFactory(retrofitProvider);
  }

  /**
   * This works without a factory instance and rejects a null module result with
   * NullPointerException.
   */
  public static MainApi provideMainApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMainApi(retrofit));
  }
}
