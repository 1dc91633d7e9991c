/*
 * Creates MainViewModel from a LocationRepository. The get method fetches the repository from a
 * stored provider on every call. The create overloads accept either provider type and wrap
 * javax.inject providers, while newInstance takes the repository directly.
 */
package velrovex.user.app.android;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public MainViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call builds a new view model. Only the repository provider's binding decides whether
    // the repository is shared.
    return newInstance(locationRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  public static MainViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new MainViewModel_Factory(locationRepositoryProvider);
  }

  public static MainViewModel newInstance(LocationRepository locationRepository) {
    return new MainViewModel(locationRepository);
  }
}
