/*
 * Declares how a GiftSentListFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftSentListFragment_GeneratedInjector {
  void injectGiftSentListFragment(GiftSentListFragment giftSentListFragment);
}
