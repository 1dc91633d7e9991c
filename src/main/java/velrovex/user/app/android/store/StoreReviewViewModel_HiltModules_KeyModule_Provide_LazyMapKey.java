/*
 * Holds the fully qualified class name used as the lazy map key for the key-set entry;
 * keepFieldType is never assigned here.
 */
package velrovex.user.app.android.store;

public final class StoreReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoreReviewViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.store.StoreReviewViewModel";
}
