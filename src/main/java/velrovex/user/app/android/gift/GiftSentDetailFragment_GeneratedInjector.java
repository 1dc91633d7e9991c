/*
 * Declares how a GiftSentDetailFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftSentDetailFragment_GeneratedInjector {
  void injectGiftSentDetailFragment(GiftSentDetailFragment giftSentDetailFragment);
}
