/*
 * Builds the OkHttpClient for Dagger from three interceptors. get() resolves a logging
 * interceptor, a RetryInterceptor and a plain Interceptor for the network check, then passes them
 * to NetworkModule.INSTANCE.provideOkHttpClient through the static provideOkHttpClient. Both
 * Retrofit factories in this package take an OkHttpClient through a provider, so this is the
 * client type they consume.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.RetryInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RetryInterceptor> retryInterceptorProvider;

  /**
   * This field is typed only as Interceptor, so any Interceptor binding can fill it. The
   * network-check factory in this package yields that type.
   */
  private final Provider<Interceptor> networkCheckInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<Interceptor> networkCheckInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.networkCheckInterceptorProvider = networkCheckInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried left to right in argument order: logging, retry, then network
    // check. The order in which the client applies them is set by the module method, not here.
    return provideOkHttpClient(loggingInterceptorProvider.get(), retryInterceptorProvider.get(), networkCheckInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<RetryInterceptor> retryInterceptorProvider,
      javax.inject.Provider<Interceptor> networkCheckInterceptorProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider.
    return new NetworkModule_ProvideOkHttpClientFactory(Providers.asDaggerProvider(loggingInterceptorProvider), Providers.asDaggerProvider(retryInterceptorProvider), Providers.asDaggerProvider(networkCheckInterceptorProvider));
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<Interceptor> networkCheckInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, retryInterceptorProvider, networkCheckInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      RetryInterceptor retryInterceptor, Interceptor networkCheckInterceptor) {
    // A null client from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, retryInterceptor, networkCheckInterceptor));
  }
}
