/*
 * Logs in from My page through the login activity and checks what the app keeps afterwards. That
 * covers the welcome toast, the result code handed back, the stored id and password, My page's
 * member details and the session restored after a relaunch on the same device. The second test
 * expects a wrong password and a blank id to leave the login screen open with nobody logged in.
 */
package velrovex.user.app.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.data.ShareData;

/** Log in with id and password from My page, with auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void logInWithIdAndPasswordShowsTheMemberOnMyPage() {
        MainActivity main = MemberSteps.launch();
        LoginActivity login = MemberSteps.openLogin(main);
        login.findViewById(R.id.btn_login_normal).performClick();
        TestSupport.idleFor(300);
        ((CheckBox) login.findViewById(R.id.ckb_login_auto)).setChecked(true);
        // With auto-login checked, the password is stored along with the id; the assertions below
        // check both, and the relaunch relies on them.
        MemberSteps.submitLogin(login, "velro01", "pass1234!");
        TestSupport.waitFor("the login to finish", login::isFinishing);

        assertEquals("김벨로님 환영합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(111, shadowOf(login).getResultCode());
        assertEquals("velro01", ShareData.getInstance().getPfData("ACCESS_ID"));
        assertEquals("pass1234!", ShareData.getInstance().getPfData("STORED_MB_PASS"));

        // Leaving My page and coming back makes it show the logged-in member. Each figure is
        // awaited by its text, since the screen fills it in from the server's answers.
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        MemberSteps.tab(main, R.id.mypageFragment);
        MemberSteps.waitForText(() -> MemberSteps.nav(main), "김벨로");
        assertTrue(TestSupport.texts(MemberSteps.nav(main)).contains("3,500원"));
        MemberSteps.waitForText(() -> MemberSteps.nav(main), "2장");
        assertFalse(TestSupport.texts(MemberSteps.nav(main)).contains("로그인/회원가입"));

        // Auto-login: the stored session opens the next start logged in.
        MainActivity again = MemberSteps.relaunch();
        assertTrue(VelrovexApplication.getInstance().isLogin());
        MemberSteps.tab(again, R.id.mypageFragment);
        MemberSteps.waitForText(() -> MemberSteps.nav(again), "velro01@example.com");
    }

    @Test
    public void aWrongPasswordOrAnEmptyIdLogsNobodyIn() {
        MainActivity main = MemberSteps.launch();
        LoginActivity login = MemberSteps.openLogin(main);

        // The wrong password goes to the server, so its refusal is awaited. The id of only spaces
        // gets a different toast, read straight after the tap.
        MemberSteps.submitLogin(login, "velro01", "wrong-pass1");
        TestSupport.waitFor("the server's answer", () -> "아이디 또는 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        MemberSteps.submitLogin(login, "  ", "pass1234!");
        assertEquals("아이디 혹은 비밀번호를 확인하세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(VelrovexApplication.getInstance().isLogin());
    }
}
