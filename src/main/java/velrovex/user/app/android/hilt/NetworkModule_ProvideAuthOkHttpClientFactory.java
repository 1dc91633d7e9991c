/*
 * Hands out the OkHttpClient built by NetworkModule.INSTANCE.provideAuthOkHttpClient. get()
 * fetches an HttpLoggingInterceptor and a second Interceptor from its two providers and passes
 * them in that order. The factory caches nothing, so each get() resolves both interceptors and
 * runs the module method again.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> networkCheckInterceptorProvider;

  public NetworkModule_ProvideAuthOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> networkCheckInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.networkCheckInterceptorProvider = networkCheckInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Logging interceptor first, then the other interceptor, matching the module method's
    // parameter order.
    return provideAuthOkHttpClient(loggingInterceptorProvider.get(), networkCheckInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthOkHttpClientFactory create(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<Interceptor> networkCheckInterceptorProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider before construction.
    return new NetworkModule_ProvideAuthOkHttpClientFactory(Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(networkCheckInterceptorProvider));
  }

  public static NetworkModule_ProvideAuthOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> networkCheckInterceptorProvider) {
    // Accepts dagger.internal providers and stores them as given.
    return new NetworkModule_ProvideAuthOkHttpClientFactory(loggingInterceptorProvider, networkCheckInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      Interceptor networkCheckInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthOkHttpClient(loggingInterceptor, networkCheckInterceptor));
  }
}
