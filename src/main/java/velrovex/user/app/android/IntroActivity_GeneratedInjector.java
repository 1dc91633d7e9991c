/*
 * Declares the Hilt injection hook that the generated component calls to inject IntroActivity.
 */
package velrovex.user.app.android;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity arg0);
}
