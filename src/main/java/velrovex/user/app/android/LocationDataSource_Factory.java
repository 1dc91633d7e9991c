/*
 * Dagger factory that builds a new LocationDataSource on each get call, taking a CoroutineScope
 * and a CoroutineDispatcher from its two stored providers at that moment. The create overloads
 * accept either javax.inject or Dagger providers and wrap the former through
 * Providers.asDaggerProvider. newInstance constructs directly from values that are already
 * resolved.
 */
package velrovex.user.app.android;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LocationDataSource_Factory implements Factory<LocationDataSource> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LocationDataSource_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationDataSource get() {
    // No caching happens here: each call resolves both providers again and returns a new instance,
    // so any scoping comes from how the component wraps this factory.
    return newInstance(externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static LocationDataSource_Factory create(
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationDataSource_Factory(Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static LocationDataSource_Factory create(Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationDataSource_Factory(externalScopeProvider, ioDispatcherProvider);
  }

  public static LocationDataSource newInstance(CoroutineScope externalScope,
      CoroutineDispatcher ioDispatcher) {
    return new LocationDataSource(externalScope, ioDispatcher);
  }
}
