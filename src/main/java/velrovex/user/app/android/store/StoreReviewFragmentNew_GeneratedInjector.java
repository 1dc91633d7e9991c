/*
 * Declares one method that injects dependencies into a given StoreReviewFragmentNew.
 */
package velrovex.user.app.android.store;

public interface StoreReviewFragmentNew_GeneratedInjector {
  void injectStoreReviewFragmentNew(
      StoreReviewFragmentNew storeReviewFragmentNew);
}
