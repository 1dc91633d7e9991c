/*
 * Declares one method for injecting dependencies into a PaymentDeliveryMapBottomFragment.
 */
package velrovex.user.app.android.quick;

public interface PaymentDeliveryBottomSheet_GeneratedInjector {
  void injectPaymentDeliveryBottomSheet(PaymentDeliveryMapBottomFragment paymentDeliveryBottomSheet);
}
