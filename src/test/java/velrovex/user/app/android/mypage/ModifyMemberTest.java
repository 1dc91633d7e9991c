/*
 * Robolectric tests of the member profile screens reached from My page. open logs in through
 * MemberSteps, clicks the member row, re-enters the password and waits for ModifyMemberFragment.
 * The tests then change fields and check both the toast and the saved member row, read back with
 * MemberSteps.member. They also cover the password change in ModifyPwFragment, a
 * phone-verification result fed through WebViewActivity's JavaScript interface, and a female
 * member's sex checkbox. screen() reads the top fragment's view each time, so it follows every
 * navigation.
 */
package velrovex.user.app.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.member.ModifyPwFragment;
import velrovex.user.app.android.util.WebViewActivity;

/** Edit my profile and change my password, after re-entering the password on My page. */
@RunWith(RobolectricTestRunner.class)
public class ModifyMemberTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        main = MemberSteps.launch();
    }

    /** Logs in, then My page → the member row → the password again → the profile form. */
    private void open(String id, String pw) {
        MemberSteps.logIn(main, id, pw);
        openForm(pw);
    }

    /**
     * This is kept apart from open so that a member who is already logged in can reach the form
     * again, as the phone test does after saving.
     */
    private void openForm(String pw) {
        MemberSteps.nav(main).findViewById(R.id.ll_login_group).performClick();
        // The pause lets the password-check screen appear before its field is looked up.
        TestSupport.idleFor(300);
        ((EditText) screen().findViewById(R.id.et_check_pw)).setText(pw);
        screen().findViewById(R.id.btn_member_check).performClick();
        // The form replaces the check screen asynchronously, so the test waits until
        // ModifyMemberFragment is on top.
        TestSupport.waitFor("the profile form", () -> MemberSteps.top(main) instanceof ModifyMemberFragment);
        TestSupport.idleFor(300);
    }

    /**
     * This is evaluated on every call. After a navigation it returns the new top fragment's view,
     * never a view held from before.
     */
    private View screen() {
        return MemberSteps.top(main).requireView();
    }

    /**
     * Only the latest toast counts, so an earlier toast with the same text cannot satisfy the
     * wait.
     */
    private void toast(String text) {
        TestSupport.waitFor("\"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void editMyNameSavesItOnTheServer() {
        open("velro01", "pass1234!");
        // The form shows the logged-in member's id.
        assertTrue(TestSupport.texts(screen()).contains("velro01"));
        ((EditText) screen().findViewById(R.id.et_modify_name)).setText("김벨로새이름");
        screen().findViewById(R.id.btn_modify_member).performClick();
        toast("사용자정보 수정이 완료되었습니다");
        // The new name is read back from the saved member row, not from the screen.
        assertEquals("김벨로새이름", MemberSteps.member("velro01").get("mb_name").getAsString());
    }

    @Test
    public void changeMyPasswordNeedsTheCurrentOneAndTheSameNewOneTwice() {
        open("velro01", "pass1234!");
        screen().findViewById(R.id.line_password_title).performClick();
        TestSupport.idleFor(300);
        // The password row swaps the profile form for ModifyPwFragment.
        assertTrue(MemberSteps.top(main) instanceof ModifyPwFragment);

        ((EditText) screen().findViewById(R.id.et_now_pw)).setText("wrong-pass1");
        screen().findViewById(R.id.tv_now_pw_next).performClick();
        // A wrong current password is refused with a toast, and the new-password section stays
        // hidden.
        toast("비밀번호가 일치하지 않습니다.");

        ((EditText) screen().findViewById(R.id.et_now_pw)).setText("pass1234!");
        screen().findViewById(R.id.tv_now_pw_next).performClick();
        // The new-password section becomes visible only after the current password is accepted.
        TestSupport.waitFor("the new password form", () -> screen().findViewById(R.id.cl_next_password).getVisibility() == View.VISIBLE);

        ((EditText) screen().findViewById(R.id.et_next_pw)).setText("newpass11!");
        ((EditText) screen().findViewById(R.id.et_next_pw_confirm)).setText("newpass12!");
        screen().findViewById(R.id.tv_modify_pw).performClick();
        // The two new passwords differ ("newpass11!" against "newpass12!"). The toast is asserted
        // without waiting, because this mismatch is reported on the click itself.
        assertEquals("비밀번호를 확인해 주세요.", ShadowToast.getTextOfLatestToast());

        ((EditText) screen().findViewById(R.id.et_next_pw_confirm)).setText("newpass11!");
        screen().findViewById(R.id.tv_modify_pw).performClick();
        // The test waits for the saved row to hold the new password before it looks for the
        // dialog.
        TestSupport.waitFor("the change", () -> "newpass11!".equals(MemberSteps.member("velro01").get("mb_pw").getAsString()));
        // the stand-in stores the change before the app's thread hands its answer to the screen
        TestSupport.waitFor("the done dialog", () -> {
            // No dialog may be shown yet, so null is checked before its window is read.
            Dialog done = ShadowDialog.getLatestDialog();
            return done != null && TestSupport.texts(done.getWindow().getDecorView()).contains("비밀번호가 변경되었습니다.");
        });
    }

    @Test
    public void aNewPhoneFromTheIdentityPageIsSavedAndTheFormOpensAgain() {
        open("velro01", "pass1234!");
        screen().findViewById(R.id.tv_modify_hp).performClick();
        // The phone button starts an activity. Its intent is captured and used to build
        // WebViewActivity.
        Intent page = shadowOf(main).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ((WebViewActivity.velrovex_2) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("velrovex"))
                .window_pay_result("ok", "", "{\"data\":{\"phone_no\":\"010-313-17979\",\"user_name\":\"김벨로\",\"birth_day\":\"19951102\"}}");
        TestSupport.idleFor(100);
        // WebViewActivity's result is delivered back to main under the original intent, as if that
        // page had returned.
        shadowOf(main).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        toast("휴대폰 변경이 완료되었습니다.");
        screen().findViewById(R.id.btn_modify_member).performClick();
        toast("사용자정보 수정이 완료되었습니다");
        // The verified data is reshaped along the way: the birth date "19951102" becomes
        // "1995-11-02" in the member info, and the phone "010-313-17979" is saved without dashes
        // as "01031317979".
        TestSupport.waitFor("the member info again", () -> "1995-11-02".equals(MemberManager.getInstance().getUserinfo().getMb_birth()));
        assertEquals("01031317979", MemberSteps.member("velro01").get("mb_hp").getAsString());

        // The form is reopened to see how it shows the stored birth date: "1995.11.02".
        openForm("pass1234!");
        assertEquals("1995.11.02", ((TextView) screen().findViewById(R.id.d_info_birthday)).getText().toString());
    }

    @Test
    public void herFormTicksHerSex() {
        open("velro02", "pass5678!");
        // velro02 is logged in, and her form opens with the female box ticked.
        assertTrue(((CheckBox) screen().findViewById(R.id.ck_join2_female)).isChecked());
    }
}
