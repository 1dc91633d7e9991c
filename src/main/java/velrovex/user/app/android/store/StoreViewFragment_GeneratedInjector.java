/*
 * Gives Hilt one method through which it injects a StoreViewFragment.
 */
package velrovex.user.app.android.store;

public interface StoreViewFragment_GeneratedInjector {
  void injectStoreViewFragment(StoreViewFragment storeViewFragment);
}
