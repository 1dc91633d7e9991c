/*
 * Declares one method through which a Hilt component injects a GiftDeeplinkErrorFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftDeeplinkErrorFragment_GeneratedInjector {
  void injectGiftDeeplinkErrorFragment(GiftDeeplinkErrorFragment fragment);
}
