/*
 * Declares the method that injects dependencies into an IntroFranchiseFragment.
 */
package velrovex.user.app.android.ui;

public interface IntroFranchiseFragment_GeneratedInjector {
  void injectIntroFranchiseFragment(IntroFranchiseFragment introFranchiseFragment);
}
