/*
 * Declares one method through which a Hilt component injects a GiftChooseFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftChooseFragment_GeneratedInjector {
  void injectGiftChooseFragment(GiftChooseFragment fragment);
}
