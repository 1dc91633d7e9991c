/*
 * Holds the class name that serves as the lazy map key for PaymentOrderListViewModel.
 */
package velrovex.user.app.android.quick;

public final class PaymentOrderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PaymentOrderListViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.quick.PaymentOrderListViewModel";
}
