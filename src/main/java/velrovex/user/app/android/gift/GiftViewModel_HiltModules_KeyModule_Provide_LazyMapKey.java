/*
 * Keeps GiftViewModel's qualified class name as the lazy map key for the key-module binding.
 */
package velrovex.user.app.android.gift;

public final class GiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GiftViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftViewModel";
}
