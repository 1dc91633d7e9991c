/*
 * Keeps GiftSentViewModel's qualified class name as the lazy map key for the key-module binding.
 */
package velrovex.user.app.android.gift;

public final class GiftSentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GiftSentViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftSentViewModel";
}
