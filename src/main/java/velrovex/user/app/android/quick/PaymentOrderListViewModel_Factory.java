/*
 * Builds PaymentOrderListViewModel instances for Dagger. Each one gets an EventRepositoryImpl
 * taken from the provider passed in at construction.
 */
package velrovex.user.app.android.quick;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.data.repository.EventRepositoryImpl;

public final class PaymentOrderListViewModel_Factory implements Factory<PaymentOrderListViewModel> {
  private final Provider<EventRepositoryImpl> eventRepositoryImplProvider;

  public PaymentOrderListViewModel_Factory(Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    this.eventRepositoryImplProvider = eventRepositoryImplProvider;
  }

  @Override
  public PaymentOrderListViewModel get() {
    // Each call builds a new view model around whatever repository the provider returns at that
    // moment.
    return newInstance(eventRepositoryImplProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider, so both provider kinds reach the same
   * constructor.
   */
  public static PaymentOrderListViewModel_Factory create(
      javax.inject.Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    return new PaymentOrderListViewModel_Factory(Providers.asDaggerProvider(eventRepositoryImplProvider));
  }

  public static PaymentOrderListViewModel_Factory create(
      Provider<EventRepositoryImpl> eventRepositoryImplProvider) {
    return new PaymentOrderListViewModel_Factory(eventRepositoryImplProvider);
  }

  /**
   * Constructs the view model directly from a given repository, with no provider involved.
   */
  public static PaymentOrderListViewModel newInstance(EventRepositoryImpl eventRepositoryImpl) {
    return new PaymentOrderListViewModel(eventRepositoryImpl);
  }
}
