/*
 * Taps the Kakao or Naver button on the login activity, each service's client holding the account
 * the test registers. A new account must be asked for its sign-up details in DialogSnsRegInfo and
 * stay logged out. With no Kakao account at all, the login must fail with a toast and leave the
 * screen open.
 */
package velrovex.user.app.android.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;
import com.nhn.android.naverlogin.OAuthLogin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.dialog.DialogSnsRegInfo;

/** Start with Kakao or Naver; an account the app has not seen is asked for its sign-up details. */
@RunWith(RobolectricTestRunner.class)
public class SnsLoginTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Both clients start each test with no account, and each test registers only the one it
        // needs. The Kakao failure test relies on that empty state.
        UserApiClient.registerAccount(null);
        OAuthLogin.registerAccount(null);
        login = MemberSteps.openLogin(MemberSteps.launch());
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aNewKakaoAccountIsAskedForItsSignUpDetails() {
        UserApiClient.registerAccount(new User(4242L, new Account("kakao@example.com", new Profile(""), "0101")));
        login.findViewById(R.id.btn_login_kakao).performClick();
        TestSupport.waitFor("the sign-up details", () -> ShadowDialog.getLatestDialog() instanceof DialogSnsRegInfo);
        assertFalse(VelrovexApplication.getInstance().isLogin());
    }

    @Test
    public void aNewNaverAccountIsAskedForItsSignUpDetails() throws Exception {
        OAuthLogin.registerAccount(new JSONObject().put("id", "naver-77").put("email", "naver@example.com").put("profile_image", ""));
        login.findViewById(R.id.btn_login_naver).performClick();
        // For Naver the wait also requires the dialog to be showing, not only to be the latest one
        // created.
        TestSupport.waitFor("the sign-up details", () -> ShadowDialog.getLatestDialog() instanceof DialogSnsRegInfo
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(VelrovexApplication.getInstance().isLogin());
    }

    @Test
    public void withNoKakaoAccountTheLoginFails() {
        login.findViewById(R.id.btn_login_kakao).performClick();
        // With no Kakao account the failure toast is awaited; the login activity must stay open
        // and nobody be logged in.
        TestSupport.waitFor("the failure", () -> "카카오 로그인 실패".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(!VelrovexApplication.getInstance().isLogin());
    }
}
