/*
 * Robolectric tests of the My page hub. A guest sees the login entry and the app version. A
 * logged-in member's push and marketing checkboxes store the choice in the saved member row, and
 * marketing also shows a toast and changes the FlareLane subscription. setUp only starts the
 * server; each test launches the app itself.
 */
package velrovex.user.app.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.flarelane.FlareLane;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberSteps;

/** The My page hub; the push and marketing switches. */
@RunWith(RobolectricTestRunner.class)
public class MypageTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void myPageShowsAGuestTheLoginAndTheVersion() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.tab(main, R.id.mypageFragment);
        List<String> out = TestSupport.texts(MemberSteps.nav(main));
        // A guest sees the combined login/sign-up entry, a check button and the version label.
        assertTrue(out.contains("로그인/회원가입"));
        assertTrue(out.contains("확인하기"));
        assertTrue(out.contains("1.2.101"));
    }

    @Test
    public void theSwitchesStoreTheChoiceOnTheServerAndInFlareLane() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        View page = MemberSteps.nav(main);
        CheckBox push = page.findViewById(R.id.ckb_config_push);
        CheckBox marketing = page.findViewById(R.id.ckb_config_marketing);
        // The test waits until the stored settings have reached the screen, and push starts out
        // checked.
        TestSupport.waitFor("the stored settings", push::isChecked);

        push.performClick();
        // One click turns push off, which the member row stores as "0".
        TestSupport.waitFor("push off", () -> "0".equals(MemberSteps.member("velro01").get("mb_push").getAsString()));

        // The starting state of marketing is read instead of assumed, and every expectation below
        // follows from it. If it was checked, the click stores "0", shows "수신거부 되었습니다" and leaves
        // FlareLane unsubscribed.
        boolean before = marketing.isChecked();
        marketing.performClick();
        // Both possible answers begin with "수신", so one wait covers either direction.
        TestSupport.waitFor("the marketing answer", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("수신"));
        assertEquals(before ? "0" : "1", MemberSteps.member("velro01").get("mb_marketing").getAsString());
        assertEquals(before ? "수신거부 되었습니다" : "수신동의 되었습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(!before, FlareLane.isSubscribed());
    }
}
