/*
 * Holds LoginViewModel's class name as the lazy map key string for the binds module entry.
 */
package velrovex.user.app.android.member;

@SuppressWarnings({
  "unchecked",
  "cast",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "velrovex.user.app.android.member.LoginViewModel";

  // Typed static field that references the LoginViewModel type alongside the key name.
  static LoginViewModel keepFieldType;
}
