/*
 * Exercises a store's page and its info screen through the app's Views. Each test launches a fresh
 * app through StoreSteps, logs in when asked, and walks Home, category and store card. It then
 * taps views and waits on screen text, toasts, dialogs, started intents or map overlays. One test
 * first edits the server's stores table so the page shows that data. tearDown closes the app after
 * every test.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** A store's page from its card, its info and call, favourite, coupon, share. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreViewTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Assigned by each test before use; the screen reads and the started-intent checks go through
     * it.
     */
    private MainActivity main;

    /**
     * login true signs the seed member in first, which the favourite and coupon tests need; false
     * stays a guest.
     */
    private StoreViewFragment openChickenStore(boolean login) {
        main = StoreSteps.launchApp();
        if (login) StoreSteps.login(main, "velro01", "pass1234!");
        return StoreSteps.openStore(main, "치킨", "경산 바삭치킨");
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void storeCardOpensItsPageWithTheMenu() {
        StoreViewFragment store = openChickenStore(false);
        String screen = StoreSteps.screen(main);
        assertTrue(screen, screen.contains("경산 바삭치킨"));
        assertTrue(screen, screen.contains("후라이드치킨"));
        assertTrue(screen, screen.contains("18,000원 16,200원"));
        assertTrue(screen, screen.contains("최소주문금액 : 15,000원"));
        assertTrue(screen, screen.contains("식약처 위생인증"));
        // it offers no 바로배달: the row stays hidden, not empty
        assertFalse(StoreSteps.view(store.requireView(), R.id.layout_rocket_delivery).isShown());
    }

    @Test
    public void deliveryAndPickupAreBothToChoose() {
        main = StoreSteps.launchApp();
        StoreViewFragment store = StoreSteps.openStore(main, "피자", "피자나라 경산점");
        View page = store.requireView();
        // neither 배달 잘하는 가게 nor 다회용기 (seed good_delivery N, sp_use_bowl N)
        assertFalse(StoreSteps.view(page, R.id.ll_good_delivery).isShown() || StoreSteps.view(page, R.id.ll_recycle_bowl).isShown());
        assertTrue(StoreSteps.view(page, R.id.ll_delivery_type).isShown());
        assertFalse(StoreSteps.view(page, R.id.ll_drone_type).isShown());
        // Switching to pickup changes the minimum order text, so the wait runs on that text and
        // the page has redrawn before ll_packing_info is checked.
        TestSupport.tap(StoreSteps.view(page, R.id.ll_packing_type));
        StoreSteps.waitFor("the pickup side", () -> StoreSteps.screen(main).contains("최소주문금액 없음"));
        assertTrue(StoreSteps.view(page, R.id.ll_packing_info).isShown());
        // its 가게정보: no grade (seed food_service null), no 위생인증
        TestSupport.tap(page.findViewById(R.id.tv_original_move));
        // The info fragment is on top before its texts are filled, so the wait also needs its
        // phone number.
        StoreSteps.waitFor("the store info", () -> StoreSteps.top(main) instanceof StoreViewFragment_setCeopr2 && StoreSteps.screen(main).contains("053-811-0102"));
        assertFalse(StoreSteps.screen(main), StoreSteps.screen(main).contains("위생인증"));
    }

    @Test
    public void aStoreShowsItsGoodDeliveryAndReusableBowlLabels() {
        main = StoreSteps.launchApp();
        StoreViewFragment store = StoreSteps.openStore(main, "한식", "엄마손 한식당");
        List<String> labels = TestSupport.texts(StoreSteps.view(store.requireView(), R.id.ll_shop_label_container));
        // containsAll ignores order and any further labels in the container.
        assertTrue(labels.toString(), labels.containsAll(List.of("배달 잘하는 가게", "다회용기")));
    }

    @Test
    public void storeInfoShowsPhoneHoursAreasAndCallOpensTheDialer() {
        StoreViewFragment store = openChickenStore(false);
        TestSupport.tap(store.requireView().findViewById(R.id.tv_original_move));
        StoreSteps.waitFor("the store info", () -> StoreSteps.top(main) instanceof StoreViewFragment_setCeopr2);
        StoreSteps.waitFor("the info texts", () -> StoreSteps.screen(main).contains("053-811-0101"));
        String info = StoreSteps.screen(main);
        assertTrue(info, info.contains("00:00~24:00"));
        assertTrue(info, info.contains("삼남동, 정평동"));

        // The phone click starts a dial intent, read back from the application's started-activity
        // record with the number as a tel: URI.
        StoreSteps.top(main).requireView().findViewById(R.id.tv_storeview_phone).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:053-811-0101", dial.getDataString());
    }

    /** Two night fees of the same amount keep the order the store gives them. */
    @Test
    public void nightFeesOfOneAmountKeepTheirOrder() {
        // Edits store 101 before the app loads it: two fees for days 5 and 6, with the same hours
        // and the same price 1000, so only the given order separates them.
        for (com.google.gson.JsonElement e : velrovex.stub.server.StandInServer.data().table("stores")) {
            com.google.gson.JsonObject st = e.getAsJsonObject();
            if (st.get("sp_idx").getAsString().equals("101")) {
                com.google.gson.JsonArray fees = new com.google.gson.JsonArray();
                for (String day : new String[] {"5", "6"}) {
                    com.google.gson.JsonObject fee = new com.google.gson.JsonObject();
                    fee.addProperty("shf_yoil", day);
                    fee.addProperty("shf_start", "22:00");
                    fee.addProperty("shf_end", "24:00");
                    fee.addProperty("shf_price", "1000");
                    fees.add(fee);
                }
                st.add("hour_fee", fees);
            }
        }
        StoreViewFragment store = openChickenStore(false);
        TestSupport.tap(store.requireView().findViewById(R.id.tv_original_move));
        // Days 5 and 6 show as 금요일 and 토요일; once 토요일 appears, 금요일 must come earlier in the screen
        // text.
        StoreSteps.waitFor("the night fees", () -> StoreSteps.screen(main).contains("토요일"));
        String info = StoreSteps.screen(main);
        assertTrue(info, info.indexOf("금요일") < info.indexOf("토요일"));
    }

    @Test
    public void storeInfoMapKeepsOneMarkerWhenTheAppIsLeftAndReturnedTo() {
        StoreViewFragment store = openChickenStore(false);
        TestSupport.tap(store.requireView().findViewById(R.id.tv_original_move));
        StoreSteps.waitFor("the store info", () -> StoreSteps.top(main) instanceof StoreViewFragment_setCeopr2);
        Fragment info = StoreSteps.top(main);
        // The map is a child fragment inside the info view, so both the view and that fragment
        // must exist before the map is requested.
        StoreSteps.waitFor("the info map", () -> info.getView() != null && info.getChildFragmentManager().findFragmentById(R.id.tv_storeview_mapview) != null);
        NaverMap[] map = new NaverMap[1];
        ((MapFragment) info.getChildFragmentManager().findFragmentById(R.id.tv_storeview_mapview)).getMapAsync(m -> map[0] = m);
        // getMapAsync calls back later, so map[0] is polled until the store's single marker is on
        // it.
        StoreSteps.waitFor("the store's marker", () -> map[0] != null && map[0].getOverlays().size() == 1);

        // left for another app and back, as OrderSteps does after the map
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        StoreSteps.settle();
        // Resuming must not add a second marker.
        assertEquals(1, map[0].getOverlays().size());
    }

    @Test
    public void favouriteTogglesForAMember() {
        StoreViewFragment store = openChickenStore(true);
        // count stays the same TextView, so each wait reads its latest text: 88 rises to 89 on the
        // first tap and falls back on the second.
        TextView count = store.requireView().findViewById(R.id.tv_like_shop);
        StoreSteps.view(store.requireView(), R.id.btn_title04_favorite2).performClick();
        StoreSteps.waitFor("the favourite", () -> "89".contentEquals(count.getText()));

        StoreSteps.view(store.requireView(), R.id.btn_title04_favorite2).performClick();
        StoreSteps.waitFor("the favourite removed", () -> "88".contentEquals(count.getText()));
    }

    @Test
    public void couponDownloadsForAMember() {
        StoreViewFragment store = openChickenStore(true);
        StoreSteps.view(store.requireView(), R.id.layout_coupons).performClick();
        // The download toast is waited on before a dialog from the coupon tap is required.
        StoreSteps.waitFor("the coupon", () -> "쿠폰을 다운로드 하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertNotNull(coupons);
    }

    @Test
    public void couponWithoutLoginAsksToLogIn() {
        StoreViewFragment store = openChickenStore(false);
        StoreSteps.view(store.requireView(), R.id.layout_coupons).performClick();
        // As a guest the tap shows a dialog mentioning 로그인 and downloads nothing; settle lets it
        // come up first.
        StoreSteps.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(String.join("\n", TestSupport.texts(dialog.getWindow().getDecorView())).contains("로그인"));
    }

    @Test
    public void shareOpensTheShareSheetWithTheStoreLink() {
        Application app = ApplicationProvider.getApplicationContext();
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.Share";
        // Registers one activity for text/plain ACTION_SEND so the share intent has a target; the
        // wait below also stops on a toast, whose text then becomes the failure message.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        StoreViewFragment store = openChickenStore(false);
        // Drains intents started during launch and navigation so the next one read comes from the
        // share tap.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        StoreSteps.view(store.requireView(), R.id.btn_share2).performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        StoreSteps.waitFor("the share sheet", () -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the text intent in EXTRA_INTENT, and its text must contain the store's
        // id 101.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("101"));
    }
}
