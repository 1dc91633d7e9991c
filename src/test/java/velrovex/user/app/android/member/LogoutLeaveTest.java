/*
 * Ends a session from My page in two ways, each test starting with MemberSteps.logIn: logging out
 * through a confirmation dialog, or leaving the membership. A member logged in by id must pass a
 * password check before the leave screen, while a member logged in with Kakao reaches it directly.
 * Each leave is confirmed in a dialog, ends the session and leaves the server's record with
 * mb_status 9.
 */
package velrovex.user.app.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.data.ShareData;
import velrovex.stub.server.StandInServer;

/** Log out from My page; leave after the password check. */
@RunWith(RobolectricTestRunner.class)
public class LogoutLeaveTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void logOutClearsTheSession() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.nav(main).findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A short idle lets the dialog lay out its content before texts collects it from the
        // window's decor view.
        TestSupport.idleFor(200);
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).contains("로그아웃 하시겠습니까?"));
        confirm.findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("the logout", () -> !VelrovexApplication.getInstance().isLogin());
        assertTrue(ShadowToast.showedToast("로그아웃 되었습니다."));
        // Logging out empties the stored token and password, so a later start has no session to
        // restore, unlike the auto-login case LoginTest checks.
        assertEquals("", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        assertEquals("", ShareData.getInstance().getPfData("STORED_MB_PASS"));
        MemberSteps.tab(main, R.id.mypageFragment);
        assertTrue(TestSupport.texts(MemberSteps.nav(main)).contains("로그인/회원가입"));
    }

    @Test
    public void leaveNeedsThePasswordThenEndsTheMembership() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro02", "pass5678!");
        MemberSteps.nav(main).findViewById(R.id.tv_member_out).performClick();
        TestSupport.idleFor(300);
        // The check screen's password box. The same field serves both attempts, since a wrong
        // password keeps that screen on top.
        EditText pw = MemberSteps.top(main).requireView().findViewById(R.id.et_check_pw);

        pw.setText("wrong-pass1");
        MemberSteps.top(main).requireView().findViewById(R.id.btn_member_check).performClick();
        TestSupport.waitFor("the check", () -> "비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));

        pw.setText("pass5678!");
        MemberSteps.top(main).requireView().findViewById(R.id.btn_member_check).performClick();
        // Only the right password replaces the check screen with LeaveFragment; the wait polls the
        // top fragment until it does.
        TestSupport.waitFor("the leave screen", () -> MemberSteps.top(main) instanceof velrovex.user.app.android.mypage.LeaveFragment);
        TestSupport.idleFor(300);
        MemberSteps.top(main).requireView().findViewById(R.id.btn_leave_leave).performClick();
        // The leave asks for confirmation; its OK ends the session, which is what the next wait
        // looks for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("the leave", () -> !VelrovexApplication.getInstance().isLogin());
        assertTrue(ShadowToast.showedToast("이용해주셔서 감사합니다."));
        assertEquals("9", MemberSteps.member("velro02").get("mb_status").getAsString());
    }

    @Test
    public void aKakaoMemberLeavesWithoutAPassword() {
        // Gives the Kakao client an account with id 4242 for the Kakao button to log in with.
        UserApiClient.registerAccount(new User(4242L, new Account("kakao@example.com", new Profile(""), "0101")));
        JsonObject link = new JsonObject();
        link.addProperty("ss_idx", "9901");
        link.addProperty("ss_from", "kakao");
        link.addProperty("ss_id", "4242");
        link.addProperty("mb_idx", "1002"); // velro02 joined with this Kakao account
        // The link row ties Kakao id 4242 to mb_idx 1002, so the Kakao login below is taken as
        // velro02, whose record is checked at the end.
        StandInServer.data().table("sns_links").add(link);
        MainActivity main = MemberSteps.launch();
        // Taps the Kakao button instead of filling the id form. logIn still waits for the login
        // activity to finish and passes its result back to MainActivity.
        MemberSteps.logIn(main, login -> login.findViewById(R.id.btn_login_kakao).performClick());
        MemberSteps.nav(main).findViewById(R.id.tv_member_out).performClick();
        // No password step: the leave screen is awaited right after tapping the leave entry.
        TestSupport.waitFor("the leave screen", () -> MemberSteps.top(main) instanceof velrovex.user.app.android.mypage.LeaveFragment);
        TestSupport.idleFor(300);
        MemberSteps.top(main).requireView().findViewById(R.id.btn_leave_leave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("the leave", () -> !VelrovexApplication.getInstance().isLogin());
        assertEquals("9", MemberSteps.member("velro02").get("mb_status").getAsString());
    }
}
