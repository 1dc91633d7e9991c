/*
 * Declares the single injection method that fills a LoginFormFragment's dependencies.
 */
package velrovex.user.app.android.member;

public interface LoginFormFragment_GeneratedInjector  {
  void injectLoginFormFragment(LoginFormFragment loginFormFragment);
}
