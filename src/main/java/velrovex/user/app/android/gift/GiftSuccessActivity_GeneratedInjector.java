/*
 * Declares how a GiftSuccessActivity instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftSuccessActivity_GeneratedInjector {
  void injectGiftSuccessActivity(GiftSuccessActivity giftSuccessActivity);
}
