/*
 * Dagger factory that builds a NetworkManager from a Context and a CoroutineScope. get() asks both
 * providers for values on every call and constructs a new instance each time, with no caching.
 */
package velrovex.user.app.android.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public NetworkManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public NetworkManager get() {
    // Each call makes a new NetworkManager; any single-instance behaviour has to come from the
    // binding's scope.
    return newInstance(contextProvider.get(), externalScopeProvider.get());
  }

  public static NetworkManager_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider) {
    // javax.inject providers are wrapped as Dagger providers, so both create overloads produce the
    // same factory.
    return new NetworkManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(externalScopeProvider));
  }

  public static NetworkManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new NetworkManager_Factory(contextProvider, externalScopeProvider);
  }

  public static NetworkManager newInstance(Context context, CoroutineScope externalScope) {
    return new NetworkManager(context, externalScope);
  }
}
