/*
 * Keeps GiftPaymentViewModel's qualified class name as a lazy map key string.
 */
package velrovex.user.app.android.gift;

public final class GiftPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GiftPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftPaymentViewModel";
}
