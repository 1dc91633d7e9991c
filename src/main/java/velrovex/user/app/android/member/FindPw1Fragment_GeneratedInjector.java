/*
 * Declares one method that injects dependencies into a FindPw1Fragment instance.
 */
package velrovex.user.app.android.member;

public interface FindPw1Fragment_GeneratedInjector {
  void injectFindPw1Fragment(FindPw1Fragment fragment);
}
