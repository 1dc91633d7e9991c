/*
 * Builds LocationRepositoryImpl objects by taking one value from each of four providers and
 * passing them to the constructor in a fixed order. The two create overloads accept either
 * javax.inject or Dagger providers, and they wrap the javax.inject ones so the stored fields are
 * always Dagger providers. newInstance skips the providers for callers that already hold the
 * dependencies.
 */
package velrovex.user.app.android;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.LocationApi;
import velrovex.user.app.android.api.MainApi;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LocationRepositoryImpl_Factory(Provider<MainApi> mainApiProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mainApiProvider = mainApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Every get call asks all four providers again, so whether the dependencies are shared between
    // repositories depends on the bindings behind them, not on this class. The argument order must
    // match newInstance and the constructor.
    return newInstance(mainApiProvider.get(), locationApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<LocationApi> locationApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // asDaggerProvider adapts each javax.inject.Provider to the Dagger Provider type that the
    // constructor takes.
    return new LocationRepositoryImpl_Factory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(locationApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static LocationRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationRepositoryImpl_Factory(mainApiProvider, locationApiProvider, externalScopeProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the repository directly from ready values, with no provider lookup.
   */
  public static LocationRepositoryImpl newInstance(MainApi mainApi, LocationApi locationApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher) {
    return new LocationRepositoryImpl(mainApi, locationApi, externalScope, ioDispatcher);
  }
}
