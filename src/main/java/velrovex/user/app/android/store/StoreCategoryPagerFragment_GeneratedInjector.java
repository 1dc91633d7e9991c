/*
 * Declares a single hook for injecting dependencies into a StoreCategoryPagerFragment.
 */
package velrovex.user.app.android.store;

public interface StoreCategoryPagerFragment_GeneratedInjector {
  void injectStoreCategoryPagerFragment(StoreCategoryPagerFragment storeCategoryPagerFragment);
}
