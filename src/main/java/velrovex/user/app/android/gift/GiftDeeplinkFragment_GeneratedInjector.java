/*
 * Declares one method through which a Hilt component injects a GiftDeeplinkFragment.
 */
package velrovex.user.app.android.gift;

public interface GiftDeeplinkFragment_GeneratedInjector {
  void injectGiftDeeplinkFragment(GiftDeeplinkFragment fragment);
}
