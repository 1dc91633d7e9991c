/*
 * Declares the single method used to inject a PaymentOrderListFragment's dependencies.
 */
package velrovex.user.app.android.quick;

public interface PaymentOrderListFragment_GeneratedInjector {
  void injectPaymentOrderListFragment(PaymentOrderListFragment paymentOrderListFragment);
}
