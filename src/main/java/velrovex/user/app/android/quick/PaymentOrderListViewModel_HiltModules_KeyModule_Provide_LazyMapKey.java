/*
 * Pairs the class-name string key for PaymentOrderListViewModel with a typed field, left null,
 * that keeps a reference to that class.
 */
package velrovex.user.app.android.quick;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaymentOrderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "velrovex.user.app.android.quick.PaymentOrderListViewModel";

  @SuppressWarnings("unused")
  static PaymentOrderListViewModel keepFieldType = null;
}
