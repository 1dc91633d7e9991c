/*
 * Declares the single injection method that fills a LoginFragment's dependencies.
 */
package velrovex.user.app.android.member;

public interface LoginFragment_GeneratedInjector  {
  void injectLoginFragment(LoginFragment loginFragment);
}
