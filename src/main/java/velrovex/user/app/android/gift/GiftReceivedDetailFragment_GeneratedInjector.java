/*
 * Declares how a GiftReceivedDetailFragment instance receives its injected dependencies from
 * Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftReceivedDetailFragment_GeneratedInjector {
  void injectGiftReceivedDetailFragment(GiftReceivedDetailFragment giftReceivedDetailFragment);
}
