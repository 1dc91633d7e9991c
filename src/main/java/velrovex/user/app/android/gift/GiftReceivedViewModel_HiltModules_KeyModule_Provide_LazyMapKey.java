/*
 * Keeps GiftReceivedViewModel's qualified class name as the lazy map key for the key-module
 * binding.
 */
package velrovex.user.app.android.gift;

public final class GiftReceivedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GiftReceivedViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftReceivedViewModel";
}
