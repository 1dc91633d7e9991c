package velrovex.user.app.android.ui;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class IntroFranchiseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here. Its declared type links this key to the view model class.
   */
  static IntroFranchiseViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name if the class is renamed or moved.
   */
  public static String lazyClassKeyName = "velrovex.user.app.android.ui.IntroFranchiseViewModel";
}
