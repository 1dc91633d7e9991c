/*
 * Declares the single injection method that fills a LoginActivity's dependencies.
 */
package velrovex.user.app.android.member;

public interface LoginActivity_GeneratedInjector  {
  void injectLoginActivity(LoginActivity loginActivity);
}
