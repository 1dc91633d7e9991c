/*
 * Produces the network-check Interceptor. get() resolves a NetworkManager from its provider and
 * passes it to NetworkModule.INSTANCE.provideNetworkCheckInterceptor through the static
 * provideNetworkCheckInterceptor. The factory is typed as Factory<Interceptor>, so consumers see
 * only the OkHttp Interceptor interface.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.util.NetworkManager;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideNetworkCheckInterceptorFactory implements Factory<Interceptor> {
  private final Provider<NetworkManager> networkManagerProvider;

  public NetworkModule_ProvideNetworkCheckInterceptorFactory(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public Interceptor get() {
    // A NetworkManager is requested on every call, and whether it is the same object each time
    // depends on the provider passed in.
    return provideNetworkCheckInterceptor(networkManagerProvider.get());
  }

  public static NetworkModule_ProvideNetworkCheckInterceptorFactory create(
      javax.inject.Provider<NetworkManager> networkManagerProvider) {
    return new NetworkModule_ProvideNetworkCheckInterceptorFactory(Providers.asDaggerProvider(networkManagerProvider));
  }

  public static NetworkModule_ProvideNetworkCheckInterceptorFactory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new NetworkModule_ProvideNetworkCheckInterceptorFactory(networkManagerProvider);
  }

  public static Interceptor provideNetworkCheckInterceptor(NetworkManager networkManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkCheckInterceptor(networkManager));
  }
}
