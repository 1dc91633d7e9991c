/*
 * Holds GiftListViewModel's fully qualified class name as the string form of its lazy map key.
 */
package velrovex.user.app.android.gift;

public final class GiftListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GiftListViewModel keepFieldType;

  public static String lazyClassKeyName = "velrovex.user.app.android.gift.GiftListViewModel";
}
