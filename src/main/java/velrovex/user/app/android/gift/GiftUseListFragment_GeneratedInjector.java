/*
 * Declares how a GiftUseListFragment instance receives its injected dependencies from Dagger.
 */
package velrovex.user.app.android.gift;

public interface GiftUseListFragment_GeneratedInjector {
  void injectGiftUseListFragment(GiftUseListFragment giftUseListFragment);
}
