/*
 * Declares one method through which a Hilt component injects a GiftContactListFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftContactListFragment_GeneratedInjector {
  void injectGiftContactListFragment(GiftContactListFragment fragment);
}
