/*
 * Dagger factory for GsonConverterFactory. Each get() takes a Gson from the provider and passes it
 * to NetworkModule.provideGsonConverterFactory. Whether that Gson is shared depends on the
 * provider given, not on this class.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(Providers.asDaggerProvider(gsonProvider));
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
