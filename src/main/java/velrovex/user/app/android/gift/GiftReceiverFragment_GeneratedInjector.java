/*
 * Declares how a GiftReceiverFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftReceiverFragment_GeneratedInjector {
  void injectGiftReceiverFragment(GiftReceiverFragment giftReceiverFragment);
}
