/*
 * Declares one method through which a Hilt component injects a GiftListFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftListFragment_GeneratedInjector {
  void injectGiftListFragment(GiftListFragment fragment);
}
