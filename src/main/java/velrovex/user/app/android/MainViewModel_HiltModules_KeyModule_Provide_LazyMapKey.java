/*
 * Holds the class-name key for KeyModule's MainViewModel entry, plus a MainViewModel-typed field.
 */
package velrovex.user.app.android;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "velrovex.user.app.android.MainViewModel";

  static MainViewModel keepFieldType;
}
