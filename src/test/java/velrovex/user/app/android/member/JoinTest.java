/*
 * Drives member sign-up through the login activity against the server TestSupport starts: agreeing
 * to terms, filling the join form, phone identification and the server's record of the new member.
 * setUp leaves each test on the join terms step. identify plays the identification page: it builds
 * the WebViewActivity the login started, calls that activity's JavaScript bridge and hands the
 * page's result back to the login activity. One test follows a terms link to its page. Another
 * takes the under-14 path through a guardian's identification, account choice and consent, and
 * then the child logs in.
 */
package velrovex.user.app.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.util.WebViewActivity;

/** Join as a member from the login form (terms, form, phone identification, done). */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    /**
     * The login activity MemberSteps.openLogin built; the tests and both helpers look up every
     * step's views on it.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.startServer();
        login = MemberSteps.openLogin(MemberSteps.launch());
        // The join button is tapped after the id/password form's button. Each 300 ms idle lets the
        // step just opened build its views before the next lookup.
        login.findViewById(R.id.btn_login_normal).performClick();
        TestSupport.idleFor(300);
        login.findViewById(R.id.btn_login_join).performClick();
        TestSupport.idleFor(300);
    }

    /**
     * Only fills the field; the form's checks run when a button is tapped, as the mismatched
     * passwords below show.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The identification page's answer, as it calls the page's bridge when the person is identified. */
    private void identify(String phone, String adult3) {
        login.findViewById(R.id.btn_join2_hp).performClick();
        // Robolectric records the started intent instead of starting it, so the page is built by
        // hand from that intent.
        Intent page = shadowOf(login).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebViewActivity.velrovex_2 bridge = (WebViewActivity.velrovex_2)
                shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("velrovex");
        // Answers as a successful identification whose data carries the phone, adult3 and a name.
        // In these tests n leads to a plain join and y to the under-14 guardian notice.
        bridge.window_pay_result("ok", "", "{\"data\":{\"phone_no\":\"" + phone + "\",\"adult3\":\"" + adult3 + "\",\"user_name\":\"신규회원\"}}");
        TestSupport.idleFor(100);
        assertTrue(web.isFinishing());
        // The page has finished with a result; this delivers it to the login activity as the
        // system would.
        shadowOf(login).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        TestSupport.idleFor(100);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void joinWithTermsFormAndIdentifiedPhone() {
        // Next with nothing agreed is refused; ll_member_all then agrees to every item at once.
        login.findViewById(R.id.btn_member_next).performClick();
        assertEquals("필수 항목에 동의하셔야 합니다.", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ll_member_all).performClick();
        login.findViewById(R.id.btn_member_next).performClick();
        TestSupport.idleFor(300);

        type(R.id.et_join2_id, "velro01");
        type(R.id.et_join2_name, "신규회원");
        // The passwords differ on purpose, so the first join tap below is refused by the password
        // check.
        type(R.id.et_join2_pw1, "newpass1!");
        type(R.id.et_join2_pw2, "newpass2!");
        type(R.id.et_join2_email, "newbie@example.com");
        identify("01090001234", "n");
        assertEquals("01090001234", ((EditText) login.findViewById(R.id.et_join2_hp)).getText().toString());

        login.findViewById(R.id.btn_member_join).performClick();
        // Read straight after the tap, unlike the id check below, which waits for the server's
        // answer.
        assertEquals("비밀번호를 확인하여 주세요.", ShadowToast.getTextOfLatestToast());

        type(R.id.et_join2_pw2, "newpass1!");
        login.findViewById(R.id.btn_member_join).performClick();
        // The server already holds velro01 (LoginTest logs in with it), so the id check refuses
        // it.
        TestSupport.waitFor("the id check", () -> "이미 사용 중인 아이디입니다.".equals(ShadowToast.getTextOfLatestToast()));

        // Only the id changes; the other fields and the identified phone stay, so this tap joins.
        type(R.id.et_join2_id, "newbie01");
        login.findViewById(R.id.btn_member_join).performClick();
        // Checked on the server's side too: the record found by mb_id must carry the phone from
        // identification in mb_hp.
        TestSupport.waitFor("the join", () -> TestSupport.texts(login).contains("회원가입이 완료되었습니다."));
        assertNotNull(MemberSteps.member("newbie01"));
        assertEquals("01090001234", MemberSteps.member("newbie01").get("mb_hp").getAsString());
    }

    /** A terms link opens its own terms: 위치기반서비스 (ts_type u5), the page its web view loads. */
    @Test
    public void theLocationTermsLinkOpensItsOwnTerms() throws Exception {
        TestSupport.tap(login.findViewById(R.id.btn_location_service));
        TestSupport.idleFor(300);
        assertTrue(TestSupport.texts(login).contains("위치기반서비스 이용약관"));
        // Robolectric's web view does not load pages; the test fetches the URL it was given.
        String url = shadowOf((WebView) login.findViewById(R.id.webview_agreement)).getLastLoadedUrl();
        // The URL is the assertion's message, so a failure shows which page came back.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(url, new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>위치기반서비스 이용약관</h3>"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the terms title's text at its real width, as on a phone
    public void underFourteenTheGuardiansAccountIsChosenAndTheMemberJoins() {
        login.findViewById(R.id.ll_member_all).performClick();
        login.findViewById(R.id.btn_member_next).performClick();
        TestSupport.idleFor(300);
        type(R.id.et_join2_id, "kid01");
        type(R.id.et_join2_name, "어린이");
        type(R.id.et_join2_pw1, "kidpass1!");
        type(R.id.et_join2_pw2, "kidpass1!");
        type(R.id.et_join2_email, "kid@example.com");
        identify("01077778888", "y");
        // With adult3 y the join tap does not create kid01; it shows the notice asking for a
        // guardian.
        login.findViewById(R.id.btn_member_join).performClick();
        TestSupport.waitFor("the guardian notice", () -> TestSupport.texts(login).contains("만 14세 미만 회원은 법정대리인 동의 및 계정 연동이 필요합니다."));
        // This opens the guardian's terms step, whose next is refused until every item is agreed.
        // At that point the server still holds no kid01.
        login.findViewById(R.id.btn_member_login).performClick();
        TestSupport.idleFor(300);
        login.findViewById(R.id.btn_next).performClick();
        assertEquals("필수 항목에 동의하셔야 합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, MemberSteps.member("kid01"));
        login.findViewById(R.id.ll_member_all).performClick();
        login.findViewById(R.id.btn_next).performClick();
        TestSupport.idleFor(300);

        // the guardian (velro02): name, birth and the identified phone, then 다음 (mk094)
        type(R.id.et_name, "이수진");
        type(R.id.et_birth, "1995/11/02");
        // Same bridge as identify, but the answer has birth_day instead of adult3, and the page is
        // not checked for finishing.
        login.findViewById(R.id.btn_hp).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ((WebViewActivity.velrovex_2) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("velrovex"))
                .window_pay_result("ok", "", "{\"data\":{\"phone_no\":\"01087654321\",\"user_name\":\"이수진\",\"birth_day\":\"19951102\"}}");
        shadowOf(login).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        TestSupport.idleFor(100);
        // The list is looked up on every poll, since the screen holding rv_parents_list may not
        // exist when the wait starts.
        login.findViewById(R.id.btn_member).performClick();
        TestSupport.waitFor("the guardian's accounts", () -> login.findViewById(R.id.rv_parents_list) != null
                && ((RecyclerView) login.findViewById(R.id.rv_parents_list)).getChildCount() > 0);
        // Each row shows the account's last access as the server records it in mb_nowlogin.
        assertTrue(TestSupport.texts(login).contains("마지막 접속일 : " + MemberSteps.member("velro02").get("mb_nowlogin").getAsString()));

        ((RecyclerView) login.findViewById(R.id.rv_parents_list)).getChildAt(0).findViewById(R.id.cl_root).performClick();
        login.findViewById(R.id.btn_member).performClick();
        // the consent's 보기 of the under-14 location terms: on this 320 px wide screen the long title
        // stands clear of the back button's box; 뒤로 returns to the guardian's accounts
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_member_child));
        TestSupport.idleFor(300);
        // The screen the consent's view button opened; it must be the under-14 location consent.
        TextView title = login.findViewById(R.id.tv_title05_title);
        assertEquals("만 14세 미만 위치정보 이용 동의", title.getText().toString());
        View back = ((View) title.getParent()).findViewById(R.id.btn_title05_back);
        // Index 0 holds x. For example, a back button at x 0 that is 48 px wide needs the title at
        // x 48 or more.
        int[] backAt = new int[2], titleAt = new int[2];
        back.getLocationInWindow(backAt);
        title.getLocationInWindow(titleAt);
        assertTrue("the title's box from " + titleAt[0] + " px, 뒤로's to " + (backAt[0] + back.getWidth()), titleAt[0] >= backAt[0] + back.getWidth());
        // Back returns to the accounts list, so btn_member opens the consent dialog again; that
        // dialog is read anew as the latest.
        TestSupport.tap(back);
        TestSupport.idleFor(300);
        login.findViewById(R.id.btn_member).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Agreeing in the dialog completes the join; agent_mb_idx 1002 is the mb_idx
        // LogoutLeaveTest links to velro02.
        consent.findViewById(R.id.ll_member_all).performClick();
        consent.findViewById(R.id.btn_next).performClick();
        TestSupport.waitFor("the join", () -> TestSupport.texts(login).contains("회원가입이 완료되었습니다."));
        assertEquals("1002", MemberSteps.member("kid01").get("agent_mb_idx").getAsString());

        // The new child account then logs in with its own password; the login activity finishing
        // marks success.
        login.findViewById(R.id.btn_member_login).performClick();
        TestSupport.idleFor(300);
        MemberSteps.submitLogin(login, "kid01", "kidpass1!");
        TestSupport.waitFor("the login", login::isFinishing);
    }
}
