/*
 * Dagger factory for EventApi. Each get() pulls a Retrofit from its provider and hands it to
 * NetworkModule.provideEventApi, rejecting a null result with NullPointerException.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.EventApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEventApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEventApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Accepts a javax.inject provider and converts it to Dagger's Provider before storing it.
    return new NetworkModule_ProvideEventApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideEventApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventApiFactory(retrofitProvider);
  }

  public static EventApi provideEventApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEventApi(retrofit));
  }
}
