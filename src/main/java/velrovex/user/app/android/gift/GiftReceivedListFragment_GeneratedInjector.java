/*
 * Declares how a GiftReceivedListFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftReceivedListFragment_GeneratedInjector {
  void injectGiftReceivedListFragment(GiftReceivedListFragment giftReceivedListFragment);
}
