/*
 * Declares one method that injects dependencies into a FindId1Fragment instance.
 */
package velrovex.user.app.android.member;

public interface FindId1Fragment_GeneratedInjector {
  void injectFindId1Fragment(FindId1Fragment fragment);
}
