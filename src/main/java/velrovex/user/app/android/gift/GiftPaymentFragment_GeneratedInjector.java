/*
 * Declares one method through which a Hilt component injects a GiftPaymentFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftPaymentFragment_GeneratedInjector {
  void injectGiftPaymentFragment(GiftPaymentFragment fragment);
}
