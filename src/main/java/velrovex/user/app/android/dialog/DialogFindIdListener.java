/*
 * Callbacks that a found-id dialog uses to send the user to password recovery or to login.
 */
package velrovex.user.app.android.dialog;

public interface DialogFindIdListener {
    void goToPw();
    void goToLogin();
}
