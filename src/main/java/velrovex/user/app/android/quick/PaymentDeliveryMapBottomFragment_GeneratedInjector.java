/*
 * Declares the method that injects dependencies into a PaymentDeliveryMapBottomFragment instance.
 */
package velrovex.user.app.android.quick;

public interface PaymentDeliveryMapBottomFragment_GeneratedInjector {
  void injectPaymentDeliveryMapBottomFragment(
      PaymentDeliveryMapBottomFragment paymentDeliveryMapBottomFragment);
}
