package velrovex.user.app.android.store;

/**
 * Keeps a reference to StoreViewModel for its lazy class key.
 */
public final class StoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds StoreViewModel's fully qualified name as text, so it must follow any rename or move.
   */
  public static String lazyClassKeyName = "velrovex.user.app.android.store.StoreViewModel";

  static StoreViewModel keepFieldType;
}
