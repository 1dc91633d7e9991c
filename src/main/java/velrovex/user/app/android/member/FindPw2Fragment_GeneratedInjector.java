/*
 * Declares one method that injects dependencies into a FindPw2Fragment instance.
 */
package velrovex.user.app.android.member;

public interface FindPw2Fragment_GeneratedInjector {
  void injectFindPw2Fragment(FindPw2Fragment fragment);
}
