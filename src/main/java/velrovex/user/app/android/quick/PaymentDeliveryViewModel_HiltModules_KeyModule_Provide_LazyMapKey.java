/*
 * Keeps a PaymentDeliveryViewModel field type referenced and records its fully qualified name as
 * the key-set lazy class key.
 */
package velrovex.user.app.android.quick;

public final class PaymentDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentDeliveryViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.quick.PaymentDeliveryViewModel";
}
