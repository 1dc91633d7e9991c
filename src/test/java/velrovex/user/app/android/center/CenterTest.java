/*
 * Walks My page's help entries against the server's seed data: the notice list and its detail
 * page, the separate event list, the FAQ's category tab and search, the terms web page, and the
 * member's chat page with its base64 payload, HTTPS URL, mixed-content setting and JavaScript
 * result bridge. Each test starts logged out on the My page tab, so a test that needs a member
 * logs in first.
 */
package velrovex.user.app.android.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.util.ChannelTalkWebViewActivity;

/** Notices and events, the FAQ, the 1:1 chat page, the terms, from My page. */
@RunWith(RobolectricTestRunner.class)
public class CenterTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        main = MemberSteps.launch();
        MemberSteps.tab(main, R.id.mypageFragment);
    }

    /**
     * Clicks a row of the navigation view, runs the clock 500 ms for the fragment change, and
     * returns the view of whichever fragment is then on top.
     */
    private View open(int id) {
        MemberSteps.nav(main).findViewById(id).performClick();
        TestSupport.idleFor(500);
        return MemberSteps.top(main).requireView();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aNoticeOpensFromTheListAndEventsHaveTheirOwn() {
        View list = open(R.id.ll_notice);
        MemberSteps.waitForText(() -> list, "서비스 점검 안내");
        // An event title must not appear among the notices, which shows the two are listed apart.
        assertFalse(TestSupport.texts(list).contains("배달비 할인 이벤트"));
        ListView rows = list.findViewById(R.id.list_board);
        // performItemClick on row 0 fires the list's item listener as a tap on the first notice
        // would.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        TestSupport.idleFor(500);
        View notice = MemberSteps.top(main).requireView();
        assertTrue(MemberSteps.top(main) instanceof BoardViewFragment);
        MemberSteps.waitForText(() -> notice, "더 나은 서비스를 위해 점검을 진행합니다.");
        assertTrue(TestSupport.texts(notice).contains("서비스 점검 안내"));
        // Two pops leave the notice and then the list, so the events row on My page can be clicked
        // next.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.getSupportFragmentManager().popBackStackImmediate();

        View events = open(R.id.ll_event_check);
        MemberSteps.waitForText(() -> events, "배달비 할인 이벤트");
        assertTrue(TestSupport.texts(events).contains("이벤트"));
    }

    @Test
    public void theFaqFiltersByTabAndBySearch() {
        View faq = open(R.id.ll_faq);
        MemberSteps.waitForText(() -> faq, "주문을 취소하고 싶어요.");
        assertTrue(TestSupport.texts(faq).contains("결제 수단은 무엇이 있나요?"));

        faq.findViewById(R.id.btn_faq_cate2).performClick();
        // The filtered list is only known to have arrived once the order question has gone from
        // it.
        TestSupport.waitFor("the 결제문의 tab", () -> !TestSupport.texts(faq).contains("주문을 취소하고 싶어요."));
        assertTrue(TestSupport.texts(faq).contains("결제 수단은 무엇이 있나요?"));

        EditText search = faq.findViewById(R.id.et_faq_search);
        search.setText("비밀번호");
        // Only Enter's ACTION_UP is dispatched, and that alone must start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        MemberSteps.waitForText(() -> faq, "비밀번호를 잊어버렸어요.");
        assertFalse(TestSupport.texts(faq).contains("결제 수단은 무엇이 있나요?"));
    }

    @Test
    public void termsAndTheChatPageOpenTheirWebPages() {
        View terms = open(R.id.ll_terms_of_service);
        assertTrue(TestSupport.texts(terms).contains("이용약관"));
        String url = shadowOf((WebView) terms.findViewById(R.id.webview_agreement)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
        main.getSupportFragmentManager().popBackStackImmediate();

        // The chat row needs a member, so the login comes only after the terms, which open without
        // one.
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.nav(main).findViewById(R.id.ll_one_to_one_inquiry).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("velrovex.user.app.android.util.ChannelTalkWebViewActivity", chat.getComponent().getClassName());
        String page = chat.getStringExtra("url");
        // The payload is everything after "payload="; 8 is the length of that prefix, so decoding
        // starts at the first character after it.
        String payload = new String(Base64.decode(page.substring(page.indexOf("payload=") + 8), Base64.DEFAULT));
        assertTrue(page, page.contains("ai_chat.php"));
        // mb_idx is matched as a quoted string, so the JSON must carry it as "1001", not as a bare
        // number.
        assertTrue(payload, payload.contains("\"mb_idx\":\"1001\""));
    }

    @Test
    public void theChatPageLoadsItsHttpsPageAndBlocksPlainHttpContent() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.nav(main).findViewById(R.id.ll_one_to_one_inquiry).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();

        ChannelTalkWebViewActivity page = Robolectric.buildActivity(ChannelTalkWebViewActivity.class, chat).setup().get();
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(chat.getStringExtra("url"), url);
        assertTrue(url, url.startsWith("https://"));
        // MIXED_CONTENT_NEVER_ALLOW keeps the HTTPS page from loading any plain-http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void theChatPageStaysOpenWhenItsPageReportsAnotherResult() throws Exception {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.nav(main).findViewById(R.id.ll_one_to_one_inquiry).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();

        ChannelTalkWebViewActivity page = Robolectric.buildActivity(ChannelTalkWebViewActivity.class, chat).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ChannelTalkWebViewActivity.PayResultBridge bridge = (ChannelTalkWebViewActivity.PayResultBridge) shadowOf(web).getJavascriptInterface("velrovex");
        // The bridge is called on a thread of its own, as a page's script calls it off the main
        // thread; join makes sure the call has returned before the looper runs anything it posted.
        Thread script = new Thread(() -> bridge.window_pay_result("close", "", "{}"));
        script.start();
        script.join();
        // 500 ms lets a posted finish run, so a page that did close would already be finishing at
        // the assertion.
        TestSupport.idleFor(500);
        assertFalse(page.isFinishing());
    }
}
