/*
 * Declares the method that injects dependencies into a PaymentDeliveryMapFragment.
 */
package velrovex.user.app.android.quick;

public interface PaymentDeliveryMapFragment_GeneratedInjector {
  void injectPaymentDeliveryMapFragment(PaymentDeliveryMapFragment paymentDeliveryMapFragment);
}
