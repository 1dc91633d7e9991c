/*
 * Builds PaymentDeliveryViewModel instances for Dagger from two providers, one for
 * LocationRepository and one for EventRepositoryImpl. Each get call asks both providers for a
 * value and passes them to the constructor through newInstance, so whether repositories are shared
 * depends on how the providers are scoped. The create overloads accept either javax.inject or
 * Dagger providers.
 */
package velrovex.user.app.android.quick;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.LocationRepository;
import velrovex.user.app.android.data.repository.EventRepositoryImpl;

public final class PaymentDeliveryViewModel_Factory implements Factory<PaymentDeliveryViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<EventRepositoryImpl> eventRepositoryImplProvider;

  public PaymentDeliveryViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.eventRepositoryImplProvider = eventRepositoryImplProvider;
  }

  @Override
  public PaymentDeliveryViewModel get() {
    // A fresh view model is constructed on every call, with the repositories fetched at that
    // moment.
    return newInstance(locationRepositoryProvider.get(), eventRepositoryImplProvider.get());
  }

  public static PaymentDeliveryViewModel_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    // javax.inject providers are wrapped as Dagger providers before the factory stores them.
    return new PaymentDeliveryViewModel_Factory(Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(eventRepositoryImplProvider));
  }

  public static PaymentDeliveryViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    return new PaymentDeliveryViewModel_Factory(locationRepositoryProvider, eventRepositoryImplProvider);
  }

  /**
   * Direct construction path, usable without any providers when the repositories are already at
   * hand.
   */
  public static PaymentDeliveryViewModel newInstance(LocationRepository locationRepository,
      EventRepositoryImpl eventRepositoryImpl) {
    return new PaymentDeliveryViewModel(locationRepository, eventRepositoryImpl);
  }
}
