/*
 * Declares the method a component implements to inject a MainActivity.
 */
package velrovex.user.app.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
