/*
 * Declares how a GiftSuccessFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftSuccessFragment_GeneratedInjector {
  void injectGiftSuccessFragment(GiftSuccessFragment giftSuccessFragment);
}
