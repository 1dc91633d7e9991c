/*
 * Declares how a GiftReceiverInputFragment instance receives its injected dependencies from
 * Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftReceiverInputFragment_GeneratedInjector {
  void injectGiftReceiverInputFragment(GiftReceiverInputFragment giftReceiverInputFragment);
}
