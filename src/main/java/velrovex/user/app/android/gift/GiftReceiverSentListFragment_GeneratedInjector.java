/*
 * Declares how a GiftReceiverSentListFragment instance receives its injected dependencies from
 * Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftReceiverSentListFragment_GeneratedInjector {
  void injectGiftReceiverSentListFragment(GiftReceiverSentListFragment giftReceiverSentListFragment);
}
