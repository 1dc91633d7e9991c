/*
 * Creates LocationRepository objects for Dagger. It is the only factory here that needs two API
 * objects: get() takes a MainApi and a LocationApi plus a CoroutineScope and a CoroutineDispatcher
 * from its providers, and hands all four to
 * GlobalRepositoryModule.INSTANCE.provideLocationRepository. The factory holds no instance itself,
 * so every get() builds through the module method again.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.LocationRepository;
import velrovex.user.app.android.api.LocationApi;
import velrovex.user.app.android.api.MainApi;

public final class GlobalRepositoryModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GlobalRepositoryModule_ProvideLocationRepositoryFactory(
      Provider<MainApi> mainApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mainApiProvider = mainApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationRepository get() {
    // The order of the values must follow the module method's parameters: main API, location API,
    // scope, dispatcher. Each provider is asked anew on every call.
    return provideLocationRepository(mainApiProvider.get(), locationApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static GlobalRepositoryModule_ProvideLocationRepositoryFactory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<LocationApi> locationApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Used with javax.inject providers; each of the four is wrapped by Providers.asDaggerProvider
    // before construction.
    return new GlobalRepositoryModule_ProvideLocationRepositoryFactory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(locationApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GlobalRepositoryModule_ProvideLocationRepositoryFactory create(
      Provider<MainApi> mainApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Used with dagger.internal providers, which are stored exactly as passed.
    return new GlobalRepositoryModule_ProvideLocationRepositoryFactory(mainApiProvider, locationApiProvider, externalScopeProvider, ioDispatcherProvider);
  }

  public static LocationRepository provideLocationRepository(MainApi mainApi,
      LocationApi locationApi, CoroutineScope externalScope, CoroutineDispatcher ioDispatcher) {
    // Lets a caller build the repository from ready values without a factory.
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(GlobalRepositoryModule.INSTANCE.provideLocationRepository(mainApi, locationApi, externalScope, ioDispatcher));
  }
}
