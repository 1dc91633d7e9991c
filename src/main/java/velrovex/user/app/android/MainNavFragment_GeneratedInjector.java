/*
 * Declares the method a component implements to inject a MainNavFragment.
 */
package velrovex.user.app.android;

public interface MainNavFragment_GeneratedInjector {
  void injectMainNavFragment(MainNavFragment mainNavFragment);
}
