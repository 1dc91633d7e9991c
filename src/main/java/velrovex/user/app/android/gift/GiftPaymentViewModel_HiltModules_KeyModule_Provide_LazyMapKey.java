/*
 * Keeps GiftPaymentViewModel's qualified class name as the lazy map key for the key-module
 * binding.
 */
package velrovex.user.app.android.gift;

public final class GiftPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GiftPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftPaymentViewModel";
}
