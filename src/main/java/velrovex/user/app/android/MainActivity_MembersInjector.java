/*
 * Fills MainActivity's injectable field after the activity already exists, instead of through its
 * constructor. injectMembers fetches a NetworkManager from the stored provider and writes it into
 * the field. The static injectNetworkManager does the same write with a value the caller supplies.
 */
package velrovex.user.app.android;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.util.NetworkManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  public MainActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkManager> networkManagerProvider) {
    return new MainActivity_MembersInjector(networkManagerProvider);
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<NetworkManager> networkManagerProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(networkManagerProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on each injection, so injecting the same activity twice overwrites
    // the field with whatever the provider returns the second time.
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  public static void injectNetworkManager(MainActivity instance, NetworkManager networkManager) {
    // This direct assignment requires networkManager to be accessible from this package.
    instance.networkManager = networkManager;
  }
}
