package velrovex.user.app.android.store;

/**
 * Injection entry point that fills in the given StoreListFragment.
 */
public interface StoreListFragment_GeneratedInjector {
  void injectStoreListFragment(StoreListFragment storeListFragment);
}
