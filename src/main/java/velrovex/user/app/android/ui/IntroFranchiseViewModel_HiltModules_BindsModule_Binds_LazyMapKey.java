package velrovex.user.app.android.ui;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class IntroFranchiseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here. Its declared type ties this key to the view model class.
   */
  static IntroFranchiseViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, so renaming or moving the class means
   * changing it here.
   */
  public static String lazyClassKeyName = "velrovex.user.app.android.ui.IntroFranchiseViewModel";
}
