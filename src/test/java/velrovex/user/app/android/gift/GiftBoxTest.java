/*
 * Walks the gift box as a logged-in member against the server's gifts table. openGiftBox logs in
 * through MemberManager, switches to the My page tab and opens the gift list fragment. register
 * types a number into the CouponInputDialog sheet and confirms it. gift looks up a row in the
 * table so tests can check the effects on the server. The list's two tab pages are found by the
 * tags f0 (received) and f1 (sent). Tests that need a registered gift register SEED_GIFT as
 * velro01 themselves, then open the box again as velro02 to look at the sent side.
 */
package velrovex.user.app.android.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.dialog.CouponInputDialog;
import velrovex.user.app.android.member.MemberManager;

/** My gift box (received, sent, details, hide, cancel); register a gift number. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {

    /** velro01's phone holds this unregistered gift of velro02's (이수진) order 7001. */
    private static final String SEED_GIFT = "482913057716";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    /** Launch, log in, My page tab, "선물함". */
    private static Fragment openGiftBox(String id, String pw) {
        // One second of idle lets the first screen settle before logging in.
        MainActivity main = TestSupport.launchApp();
        TestSupport.idleFor(1000);
        // Logs in through MemberManager directly, not through the login screen. The result
        // callback is ignored, so success is judged only by the wait below, which needs both the
        // login flag and loaded user info.
        MemberManager.getInstance().doServerLogin(main, "1", id, pw, r -> {});
        TestSupport.waitFor("login", () -> VelrovexApplication.instance.isLogin() && MemberManager.getInstance().getUserinfo() != null);
        BottomNavigationView bar = main.findViewById(R.id.navigation_bottom_main);
        bar.setSelectedItemId(R.id.mypageFragment);
        TestSupport.idleFor(500);
        // ll_gift is searched on the activity's whole view tree, so the My page tab must already
        // be shown; that is why the idle after switching tabs comes first.
        main.findViewById(R.id.ll_gift).performClick();
        TestSupport.waitFor("the gift box", () -> main.getSupportFragmentManager().findFragmentByTag("GiftListFragment") != null);
        TestSupport.idleFor(500);
        // The returned fragment holds both tab pages in its child fragment manager.
        return main.getSupportFragmentManager().findFragmentByTag("GiftListFragment");
    }

    private static JsonObject gift(String cpNo) {
        // Returns the first row whose cp_no matches, or null. Callers dereference the result at
        // once, so a missing row fails with NullPointerException.
        for (JsonElement e : StandInServer.data().table("gifts")) {
            if (e.getAsJsonObject().get("cp_no").getAsString().equals(cpNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The gift box's "상품권 등록": the number sheet, then "등록" in the confirmation. */
    private static void register(Fragment box, String number) {
        // The sheet is looked up in the box's child fragment manager by its tag, after an idle
        // lets it be added.
        box.requireView().findViewById(R.id.btn_register_gift_number).performClick();
        TestSupport.idleFor(500);
        CouponInputDialog sheet = (CouponInputDialog) box.getChildFragmentManager().findFragmentByTag("CouponInputDialog");
        ((EditText) sheet.getDialog().findViewById(R.id.et_gift_number)).setText(number);
        // Submitting the number opens a separate confirmation dialog. It is taken as the latest
        // shown dialog, and its ok button completes the registration.
        sheet.getDialog().findViewById(R.id.btn_start_transaction).performClick();
        TestSupport.idleFor(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
    }

    @Test
    public void theReceivedGiftShowsItsDetailAndCanBeHidden() {
        Fragment box = openGiftBox("velro01", "pass1234!");
        // f0 is the received tab's page, present as soon as the box opens.
        Fragment received = box.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = received.requireView().findViewById(R.id.rv_received_list);
        // Requires both a non-empty adapter and the sender's name from the seed data, so the rows
        // are bound and not merely counted.
        TestSupport.waitFor("received gifts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && TestSupport.texts(list).contains("from. 이수진"));
        // The list's texts serve as the assertion message on failure.
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("1만원권"));
        // the filters: 등록완료 (nothing left on it) hides the unused gift, 등록가능 shows it again
        TestSupport.tap(list.findViewById(R.id.toggle_register_success));
        // Checks both the empty message and the gift's absence, so a row still left on screen
        // fails the wait.
        TestSupport.waitFor("no registered gift", () -> TestSupport.texts(list).contains("받은 선물이 없습니다.") && !TestSupport.texts(list).contains("1만원권"));
        TestSupport.tap(list.findViewById(R.id.toggle_register_possible));
        TestSupport.waitFor("the usable gift", () -> TestSupport.texts(list).contains("1만원권"));

        // findViewById clicks the first row found in the list.
        list.findViewById(R.id.layout_parent).performClick();
        MainActivity main = (MainActivity) box.requireActivity();
        TestSupport.waitFor("gift detail", () -> main.getSupportFragmentManager().findFragmentByTag("GiftReceivedDetailFragment") != null);
        TestSupport.idleFor(500);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("GiftReceivedDetailFragment");
        // The detail must show the amount, the gift number itself, the usable state and the
        // sender's name.
        assertTrue(TestSupport.texts(detail.requireView()).containsAll(java.util.List.of("1만원권", SEED_GIFT, "사용 가능", "이수진")));

        // Hiding is checked on the server: the row's gl_receiver_show must become N.
        detail.requireView().findViewById(R.id.btn_gift_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("hidden", () -> "N".equals(gift(SEED_GIFT).get("gl_receiver_show").getAsString()));
    }

    /** 등록완료, then the 보낸 선물 tab and back: the received list reloads with every gift, and 전체 is the filter lit. */
    @Test
    public void theReloadedReceivedListLightsTheFilterItShows() {
        Fragment box = openGiftBox("velro01", "pass1234!");
        // The adapter can be null at first, which the wait below allows for.
        RecyclerView list = box.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_received_list);
        TestSupport.waitFor("received gifts", () -> list.getAdapter() != null && TestSupport.texts(list).contains("1만원권"));
        TestSupport.tap(list.findViewById(R.id.toggle_register_success));
        TestSupport.waitFor("no registered gift", () -> TestSupport.texts(list).contains("받은 선물이 없습니다."));

        TabLayout tabs = box.requireView().findViewById(R.id.layout_tab);
        // Going to tab 1 and back to tab 0 is what makes the received page reload. The 500 ms idle
        // lets the first switch settle before the second.
        TestSupport.tap(tabs.getTabAt(1).view);
        TestSupport.idleFor(500);
        TestSupport.tap(tabs.getTabAt(0).view);
        TestSupport.waitFor("the reloaded gifts", () -> TestSupport.texts(list).contains("1만원권"));
        // The lit filter has white text and the others #a8abaf. Comparing both shows that 전체 is
        // lit and 등록완료 no longer is.
        assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.toggle_all)).getCurrentTextColor());
        assertEquals(Color.parseColor("#a8abaf"), ((TextView) list.findViewById(R.id.toggle_register_success)).getCurrentTextColor());
    }

    @Test
    public void registeringAGiftNumberMakesItTheMembers() {
        Fragment box = openGiftBox("velro01", "pass1234!");
        // gl_from_mb_idx turns to 1001 once the registration reaches the server; that is velro01's
        // member id.
        register(box, SEED_GIFT);
        TestSupport.waitFor("registered", () -> "1001".equals(gift(SEED_GIFT).get("gl_from_mb_idx").getAsString()));
        // The toast is waited for on its own, after the server write has been seen.
        TestSupport.waitFor("the toast", () -> "등록 되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 보낸 선물's 등록대기, then the 받은 선물 tab and back: the sent list reloads with every gift, and 전체 is the filter lit. */
    @Test
    public void theReloadedSentListLightsTheFilterItShows() {
        // Registering as velro01 comes first, so that velro02's 등록대기 filter below ends up empty.
        register(openGiftBox("velro01", "pass1234!"), SEED_GIFT);
        TestSupport.waitFor("registered", () -> "1001".equals(gift(SEED_GIFT).get("gl_from_mb_idx").getAsString()));
        // Opens the app again and logs in as velro02, the sender of SEED_GIFT according to the
        // field's note.
        Fragment box = openGiftBox("velro02", "pass5678!");
        TabLayout tabs = box.requireView().findViewById(R.id.layout_tab);
        TestSupport.tap(tabs.getTabAt(1).view);
        // The f1 page is looked up only after the sent tab has been tapped.
        RecyclerView list = box.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv_sent_list);
        // Waits for a bound row, not just an adapter, so the filter taps below act on a filled
        // list.
        TestSupport.waitFor("sent gifts", () -> list.getAdapter() != null && list.findViewById(R.id.layout_parent) != null);
        TestSupport.tap(list.findViewById(R.id.toggle_register_wait));
        TestSupport.waitFor("none waiting", () -> TestSupport.texts(list).contains("등록 대기 중인 선물이 없습니다."));

        TestSupport.tap(tabs.getTabAt(0).view);
        TestSupport.idleFor(500);
        TestSupport.tap(tabs.getTabAt(1).view);
        // The reload is seen when a row reappears after the 등록대기 filter had emptied the list.
        TestSupport.waitFor("the reloaded gifts", () -> list.findViewById(R.id.layout_parent) != null);
        assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.toggle_all)).getCurrentTextColor());
        // Same colour check as for the received list: 전체 is lit and 등록대기 is grey.
        assertEquals(Color.parseColor("#a8abaf"), ((TextView) list.findViewById(R.id.toggle_register_wait)).getCurrentTextColor());
    }

    @Test
    public void aSentGiftCanBeCancelledOnlyUntilItIsRegistered() {
        register(openGiftBox("velro01", "pass1234!"), SEED_GIFT);
        TestSupport.waitFor("registered", () -> "1001".equals(gift(SEED_GIFT).get("gl_from_mb_idx").getAsString()));
        Fragment box = openGiftBox("velro02", "pass5678!");
        TestSupport.tap(((TabLayout) box.requireView().findViewById(R.id.layout_tab)).getTabAt(1).view);
        Fragment sent = box.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = sent.requireView().findViewById(R.id.rv_sent_list);
        // Both a positive item count and a bound row are required before the filters are used.
        TestSupport.waitFor("sent gifts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewById(R.id.layout_parent) != null);
        // registered by its receiver: no longer under 등록대기, under 등록완료
        TestSupport.tap(list.findViewById(R.id.toggle_register_wait));
        TestSupport.waitFor("none waiting", () -> TestSupport.texts(list).contains("등록 대기 중인 선물이 없습니다."));
        // The wait above showed the gift left 등록대기; 등록완료 must now list it so it can be opened.
        TestSupport.tap(list.findViewById(R.id.toggle_register_success));
        TestSupport.waitFor("the registered gift", () -> list.findViewById(R.id.layout_parent) != null);
        list.findViewById(R.id.layout_parent).performClick();
        MainActivity main = (MainActivity) box.requireActivity();
        TestSupport.waitFor("sent detail", () -> main.getSupportFragmentManager().findFragmentByTag("GiftSentDetailFragment") != null);
        TestSupport.idleFor(500);
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag("GiftSentDetailFragment");
        // For a registered gift, the cancel button is GONE, which means it also takes no layout
        // space.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.btn_gift_cancel).getVisibility());
    }
}
