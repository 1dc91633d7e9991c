/*
 * Declares one method through which a Hilt component injects a GiftFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftFragment_GeneratedInjector {
  void injectGiftFragment(GiftFragment fragment);
}
