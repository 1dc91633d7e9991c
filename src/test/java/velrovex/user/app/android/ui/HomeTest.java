/*
 * Launches the app through HomeSteps as a guest or as velro01, with or without the 경산 address, and
 * checks what the home tab shows: texts collected from the view tree, visibility of views, the
 * fragment on top and the dialogs Robolectric records. Order tests first place an order with
 * HomeSteps.placeOrder, then pause and resume the activity before looking for the order's card or
 * prompt. Waits poll with the main looper's clock running for up to a minute. The server is
 * started before each test, and the preferences are cleared after it.
 */
package velrovex.user.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.Item.PopupItem;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.center.BannerListFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery;
import velrovex.user.app.android.dialog.DialogBowlRecovery;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogReview;
import velrovex.user.app.android.dialog.PopupDialog;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.PaymentDeliveryMapFragment;
import velrovex.user.app.android.store.StoreViewFragment;

/**
 * The home tab: browsing it with an address, its pop-up notices, the running-order
 * card and what a logged-in resume brings (review prompt, reusable-bowl recovery).
 * The Retrofit calls of the home screen go through OkHttp, which under Conscrypt trusts no
 * certificate store, hence Conscrypt off; the stand-in starts before the application builds its
 * OkHttp client.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // startServer runs before the whole class and again before each test.
        TestSupport.startServer();
    }

    /**
     * ShareData's preferences outlive the test's application: the next application's start
     * (VelrovexApplication.syncUserInfo) would send this test's login to the reset stand-in, be
     * told it is gone and log out the next test's fresh login (mk007 with its new session).
     */
    @After
    public void tearDown() {
        // The app is closed before the preferences are cleared. commit writes synchronously, so
        // the next test's application starts with empty preferences.
        TestSupport.closeApp();
        ShareData.getInstanceSharedPreference(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().clear().commit();
    }

    /**
     * Walks the recorded dialogs from the newest back and returns the latest one of the type that
     * is still showing. A dismissed dialog is skipped, so null means none of that type is on
     * screen.
     */
    private static <D extends Dialog> D showing(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        return null;
    }

    private static List<String> texts(Dialog dialog) {
        return TestSupport.texts(dialog.getWindow().getDecorView());
    }

    /** The pictures of the pop-up's pages, in the order the pager shows them. */
    @SuppressWarnings("unchecked")
    private static List<String> pages(PopupDialog popup) throws Exception {
        // The pages come from the adapter's private field m_items, read by reflection, because the
        // pager itself only exposes a count.
        ViewPager pager = popup.findViewById(R.id.iv_main_banner);
        java.lang.reflect.Field items = pager.getAdapter().getClass().getDeclaredField("m_items");
        items.setAccessible(true);
        List<String> files = new java.util.ArrayList<>();
        for (PopupItem item : (List<PopupItem>) items.get(pager.getAdapter())) {
            // Only the file name after the last slash is kept, so a path ending in /401.jpg gives
            // 401.jpg. A path without a slash gives lastIndexOf -1, plus 1 is 0, and the whole
            // string is kept.
            files.add(item.getPop_file().substring(item.getPop_file().lastIndexOf('/') + 1));
        }
        // The field's list must have as many items as the adapter reports, or the field is not
        // what the pager shows.
        assertEquals(files.size(), pager.getAdapter().getCount());
        return files;
    }

    @Test
    public void withAnAddressHomeShowsCategoriesBannersAndStoreRows() throws Exception {
        // A guest with a stored address: launch(false, true) skips the login.
        MainActivity main = HomeSteps.launch(false, true).get();
        List<String> shown = java.util.Arrays.asList(
                "경산시 중앙로 10", "치킨", "우리동네 할인 가게", "새로 오픈했어요", "인기 맛집", "이용약관");
        // Polls until every one of the six strings is on screen at once, as the sections arrive
        // separately.
        HomeSteps.waitFor("the categories and store rows", () -> TestSupport.texts(main).containsAll(shown));

        List<String> texts = TestSupport.texts(main);
        assertFalse("a guest has no latest orders", texts.contains("최근 주문한 가게"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_banner).getVisibility());
    }

    @Test
    public void aStoreOfTheNewOpenRowOpensItsPage() throws Exception {
        MainActivity main = HomeSteps.launch(false, true).get();
        RecyclerView row = main.findViewById(R.id.newOpen_Store);
        // Both checks are needed: items in the adapter are not yet laid-out children, and
        // getChildAt(0) needs a child.
        HomeSteps.waitFor("the new-open row", () -> row.getAdapter().getItemCount() > 0 && row.getChildCount() > 0);
        // The store name is taken as the first text of the first row, before the tap.
        String name = TestSupport.texts(row.getChildAt(0)).get(0);

        row.getChildAt(0).performClick();
        HomeSteps.waitFor("the store page", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StoreViewFragment));
        StoreViewFragment page = (StoreViewFragment) main.getSupportFragmentManager().findFragmentByTag("StoreViewFragment");
        // The store page gets its title through its arguments, so it must equal the name shown in
        // the row.
        assertEquals(name, page.requireArguments().getString("title"));
    }

    /** The banners' 전체보기, then 지난 이벤트 보기 at the list's end: the ended events (mk059_main_banner_end) follow under their title. */
    @Test
    public void theBannerListShowsTheEndedEventsBelowTheRunningOnes() throws Exception {
        MainActivity main = HomeSteps.launch(false, true).get();
        View all = main.findViewById(R.id.tv_main_banner_pos_fran);
        // A width above zero means the 전체보기 view has been laid out and can take a tap.
        HomeSteps.waitFor("the banners", () -> all.getWidth() > 0);
        TestSupport.tap(all);
        HomeSteps.waitFor("the banner list", () -> main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment) instanceof BannerListFragment);
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment).requireView().findViewById(R.id.rv_bannerlist);
        HomeSteps.waitFor("지난 이벤트 보기 at the list's end", () -> {  // each banner row grows when its picture arrives
            // Each poll scrolls to the last item again, because rows above it still change height.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View picture = rows.getChildAt(i).findViewById(R.id.iv_banner_img);
                // While any visible banner picture has height 0, its row will still grow and move
                // the rows below, so the poll waits.
                if (picture != null && picture.getHeight() == 0) return false;
            }
            return rows.findViewById(R.id.tv_before_event) != null;
        });
        TestSupport.tap(rows.findViewById(R.id.tv_before_event));
        HomeSteps.waitFor("the ended events", () -> TestSupport.texts(rows).contains("지난 이벤트"));
        // 7 items: 1 top, 3 running events, 1 title, 1 ended event and 1 bottom.
        assertEquals("the top, 3 running, the title, the one ended, the bottom", 7, rows.getAdapter().getItemCount());
    }

    @Test
    public void withoutAnAddressThePackingMapAsksForOne() throws Exception {
        // Without an address: the guest launch stores no position at all.
        MainActivity main = HomeSteps.launch(false, false).get();
        TestSupport.idleFor(500);

        main.findViewById(R.id.cl_packing).performClick();
        // The dialog is looked up right after the click with no wait, so it must be shown
        // synchronously.
        DialogCheckPopup ask = showing(DialogCheckPopup.class);
        assertNotNull(ask);
        assertTrue(texts(ask).contains("현재 고객님의 위치를 찾을 수 없습니다."));
    }

    @Test
    public void popUpNoticesOpenOnHomeAndStayClosedForTheDayWhenAsked() throws Exception {
        ActivityController<MainActivity> controller = HomeSteps.launch(true, true);
        HomeSteps.waitFor("the pop-up", () -> showing(PopupDialog.class) != null);

        PopupDialog popup = showing(PopupDialog.class);
        // Two pages, 401.jpg then 402.jpg, for the logged-in member in 경산.
        assertEquals("the notice for all, then the members' coupon of 경산 (not 대구's)",
                java.util.Arrays.asList("401.jpg", "402.jpg"), pages(popup));

        // Checking hide-for-today must close the pop-up at once.
        popup.findViewById(R.id.ckb_popup_hide).performClick();
        assertFalse(popup.isShowing());
        // A second MainActivity is built from the first one's intent. Once its store rows are
        // shown, no pop-up may be showing, as the dismissed one no longer counts in showing.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, controller.getIntent()).setup().get();
        HomeSteps.waitFor("the store rows", () -> TestSupport.texts(again).contains("새로 오픈했어요"));
        assertEquals(null, showing(PopupDialog.class));
    }

    @Test
    public void aLoggedInResumePromptsTheReviewOfTheLastDeliveredOrder() throws Exception {
        HomeSteps.launch(true, true);
        HomeSteps.waitFor("the review prompt", () -> showing(DialogReview.class) != null);

        // strOdIdx is private to DialogReview, so the order the prompt refers to is read by
        // reflection.
        java.lang.reflect.Field order = DialogReview.class.getDeclaredField("strOdIdx");
        order.setAccessible(true);
        // Only velro01's order 5002 may be prompted.
        assertEquals("velro01's order of 2 days ago, not reviewed", "5002", order.get(showing(DialogReview.class)));
    }

    @Test
    public void aRunningOrderShowsOnTheHomeCardAndOpensItsDetail() throws Exception {
        ActivityController<MainActivity> controller = HomeSteps.launch(true, true);
        MainActivity main = controller.get();
        // placeOrder fails the test by itself if the settlement does not answer ok.
        HomeSteps.placeOrder(false);

        // The order is placed after the launch, so the card is only looked for after a pause and
        // resume.
        controller.pause().resume();
        View card = main.findViewById(R.id.cv_order_view);
        HomeSteps.waitFor("the order card", () -> card.getVisibility() == View.VISIBLE);
        List<String> texts = TestSupport.texts(card);
        // The texts go into the failure message to show what the card held instead.
        assertTrue(texts.toString(), texts.contains("엄마손 한식당"));

        card.performClick();
        HomeSteps.waitFor("the order's detail", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentDeliveryMapFragment));
    }

    @Test
    public void theRunningOrderCardOutlivesAMinuteOnAnotherTab() throws Exception {
        ActivityController<MainActivity> controller = HomeSteps.launch(true, true);
        MainActivity main = controller.get();
        HomeSteps.placeOrder(false);
        controller.pause().resume();
        HomeSteps.waitFor("the order card", () -> main.findViewById(R.id.cv_order_view).getVisibility() == View.VISIBLE);

        // the card's countdown counts once a minute; the home tab's view is gone meanwhile
        MemberSteps.tab(main, R.id.mypageFragment);
        TestSupport.idleFor(61000);
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        // findViewById can give null until the home tab's view is back, hence the null check
        // before the visibility check.
        HomeSteps.waitFor("the order card again", () -> main.findViewById(R.id.cv_order_view) != null
                && main.findViewById(R.id.cv_order_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDeliveredReusableBowlOrderOffersItsRecovery() throws Exception {
        ActivityController<MainActivity> controller = HomeSteps.launch(true, true);
        HomeSteps.placeOrder(true);
        // Sets standin.now to the Seoul time two hours ahead, in ISO form without nanoseconds,
        // before the resume. The finally block clears it so later tests do not see it.
        System.setProperty("standin.now", LocalDateTime.now(ZoneId.of("Asia/Seoul")).plusHours(2).withNano(0).toString());
        try {
            controller.pause().resume();
            HomeSteps.waitFor("the bowl prompt", () -> showing(DialogBowlRecovery.class) != null);
            // Tapping the prompt's go button must open the apply dialog straight away, with no
            // wait.
            showing(DialogBowlRecovery.class).findViewById(R.id.tv_bowl_go).performClick();
            DialogApplyBowlRecovery apply = showing(DialogApplyBowlRecovery.class);
            // The address joins placeOrder's od_addr1 and od_addr2 with a comma: 경상북도 경산시 중앙로 10
            // and 101호 give 경상북도 경산시 중앙로 10, 101호.
            assertTrue(texts(apply).toString(), texts(apply).contains("경상북도 경산시 중앙로 10, 101호"));

            apply.findViewById(R.id.tv_accept).performClick();
            // The apply dialog closes once the recovery request has been answered, and the toast
            // confirms it.
            HomeSteps.waitFor("the recovery request", () -> !apply.isShowing());
            assertEquals("회수 신청이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("standin.now");
        }
    }

    @Test
    public void withoutAnAddressTheSearchBarAsksForOne() throws Exception {
        // The search bar behaves like the packing map: without an address it shows the same
        // dialog.
        MainActivity main = HomeSteps.launch(false, false).get();
        TestSupport.idleFor(500);

        main.findViewById(R.id.cl_search).performClick();
        DialogCheckPopup ask = showing(DialogCheckPopup.class);
        assertNotNull(ask);
        assertTrue(texts(ask).contains("현재 고객님의 위치를 찾을 수 없습니다."));
    }
}
