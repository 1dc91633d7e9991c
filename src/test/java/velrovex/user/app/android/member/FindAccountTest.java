/*
 * Checks finding an id and resetting a password from the login form, where each flow is verified
 * by a code sent to the member's phone. setUp launches the app, opens the login and taps the
 * normal-login button. verify sends the code, reads the code the server recorded for that phone
 * from StandInServer.data(), enters it or a different one, and waits for the matching toast. The
 * cases then tap next and read the dialog, the error text or the stored member.
 */
package velrovex.user.app.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** Find my id, reset my password: a code sent to the member's phone, from the login form. */
@RunWith(RobolectricTestRunner.class)
public class FindAccountTest {

    /**
     * The login screen opened in setUp; every id lookup in this class goes through it.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.startServer();
        login = MemberSteps.openLogin(MemberSteps.launch());
        login.findViewById(R.id.btn_login_normal).performClick();
        TestSupport.idleFor(300);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Waits until the latest toast has exactly this text. On a timeout it rethrows with the toast
     * count, the latest toast and the login's texts.
     */
    private void toast(String text) {
        try {
            TestSupport.waitFor("\"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; toasts: " + ShadowToast.shownToastCount() + " latest " + ShadowToast.getTextOfLatestToast() + " views " + TestSupport.texts(login));
        }
    }

    /** Sends the code to the phone, then enters the code the phone got (or another). */
    private void verify(String hp, boolean right) {
        type(R.id.et_findid_hp, hp);
        login.findViewById(R.id.btn_send_number).performClick();
        toast("인증번호가 발송 되었습니다");
        String code = StandInServer.data().smsCode(hp);
        // A wrong code is any code other than the one sent: "000000", or "111111" when the sent
        // code itself is "000000".
        type(R.id.et_auth_number, right ? code : (code.equals("000000") ? "111111" : "000000"));
        login.findViewById(R.id.btn_check_auth_number).performClick();
        toast(right ? "인증 되었습니다" : "인증번호가 일치하지 않습니다.");
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void findMyIdShowsTheIdOfThePhonesMember() {
        login.findViewById(R.id.btn_login_findid).performClick();
        TestSupport.idleFor(300);
        // A wrong code, then the right one, on the same phone: verification must still pass after
        // a mismatch.
        verify("01012345678", false);
        verify("01012345678", true);
        login.findViewById(R.id.btn_next).performClick();
        TestSupport.idleFor(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The found-id dialog's texts must include velro01, the id of this phone's member.
        assertTrue(TestSupport.texts(dialog).toString(), TestSupport.texts(dialog).toString().contains("velro01"));
    }

    @Test
    public void fromAFoundIdTheNewPasswordStillNeedsItsOwnCode() {
        TestSupport.tap(login.findViewById(R.id.btn_login_findid));
        verify("01012345678", true);
        TestSupport.tap(login.findViewById(R.id.btn_next));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_find_password));
        TestSupport.idleFor(300);

        type(R.id.et_id_hp, "velro01");
        TestSupport.tap(login.findViewById(R.id.btn_next));
        TestSupport.idleFor(300);
        // text_not_good2 belongs to the new-password form. Its absence shows that next did not
        // reach that form, because the verification from the id search is not reused.
        assertNull(login.findViewById(R.id.text_not_good2));
    }

    @Test
    public void resetMyPasswordNeedsTheSameNewPasswordTwice() {
        login.findViewById(R.id.btn_login_findpw).performClick();
        TestSupport.idleFor(300);
        type(R.id.et_id_hp, "velro02");
        verify("01087654321", true);
        login.findViewById(R.id.btn_next).performClick();
        TestSupport.idleFor(300);

        // On the new-password step, et_id_hp and et_id_hp2 hold the new password and its repeat.
        type(R.id.et_id_hp, "newpass99!");
        type(R.id.et_id_hp2, "newpass98!");
        login.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_not_good2).getVisibility());

        type(R.id.et_id_hp2, "newpass99!");
        login.findViewById(R.id.btn_next).performClick();
        toast("비밀번호가 변경되었습니다");
        // The member's stored mb_pw must now be the new password.
        assertEquals("newpass99!", MemberSteps.member("velro02").get("mb_pw").getAsString());
    }
}
