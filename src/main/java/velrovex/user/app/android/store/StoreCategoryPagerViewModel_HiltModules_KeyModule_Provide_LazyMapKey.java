/*
 * Holds the view model's fully qualified class name as the lazy map key string for the KeyModule
 * entry, plus a static field typed as the view model.
 */
package velrovex.user.app.android.store;

public final class StoreCategoryPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoreCategoryPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.store.StoreCategoryPagerViewModel";
}
