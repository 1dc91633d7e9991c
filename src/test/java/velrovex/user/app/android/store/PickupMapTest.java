/*
 * Drives the launch path under Robolectric: a fresh device, IntroActivity, then the MainActivity
 * built from the intent it starts. From there the tests go from the home's pickup tile to the
 * pickup map, its store list, and the list's sort and category dialogs. The helpers build on each
 * other. launch seeds the device and returns the activity that openList needs. rows reads the list
 * fragment, and dialog reads the newest shown dialog. Each step waits with StoreSteps.waitFor
 * instead of assuming a screen is ready, because fragments, cards and rows appear only after the
 * click that asks for them.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.map.PackingMapViewFragment;
import velrovex.user.app.android.map.PackingStoreListFragment;
import velrovex.user.app.android.mypage.AddressSearchTest;

/**
 * The home's 포장 tile → the pickup map (PackingMapViewFragment on the Naver map stand-in) with
 * the pickup stores around the saved address (mk081 menu_type 6), their list, its sort and
 * category filters, and a store's page.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PickupMapTest {

    /**
     * Runs once before any test of the class; setUp repeats the same start before each test.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // Starts the server again before every test, in addition to the class-level call in
        // server().
        TestSupport.startServer();
    }

    /** ShareData's preferences outlive the test's application (filters kept under packing_*). */
    @After
    public void tearDown() {
        // Closes the app first, then wipes ShareData's preferences through the application
        // context. commit() writes synchronously, so the next test's launch starts with empty
        // preferences.
        TestSupport.closeApp();
        ShareData.getInstanceSharedPreference(ApplicationProvider.getApplicationContext()).edit().clear().commit();
    }

    /** A fresh online device with the address 경산시 중앙로 10 picked earlier, then the launcher. */
    private static MainActivity launch() throws Exception {
        // The address and network are set on the fresh device before any activity is built, so
        // IntroActivity sees them on its first run.
        Application app = TestSupport.freshDevice();
        StoreSteps.addressAndNetwork();
        // Both permissions are granted before IntroActivity is built, so its first run already
        // holds them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // IntroActivity starts from the package's own launcher intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // Idles long enough for IntroActivity to start its next activity. That intent is read back
        // from shadowOf(intro), and MainActivity is built from it, so MainActivity carries
        // whatever extras IntroActivity put on it.
        TestSupport.idleFor(1100);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
    }

    /** Home → 포장 tile → the map with its store cards → 목록 → the list of the same stores. */
    private static PackingStoreListFragment openList(MainActivity main) {
        // waitFor polls the condition until it holds; cl_packing exists only once the home has
        // inflated.
        StoreSteps.waitFor("the home", () -> main.findViewById(R.id.cl_packing) != null);
        main.findViewById(R.id.cl_packing).performClick();
        // The top fragment changes after the click, not during it, so its view is read only after
        // this wait.
        StoreSteps.waitFor("the pickup map", () -> StoreSteps.top(main) instanceof PackingMapViewFragment);
        View map = StoreSteps.top(main).requireView();
        ViewPager cards = map.findViewById(R.id.vp_menu_list);
        // 목록 is pressed only once the card pager has an adapter with at least one page. With zero
        // cards the wait keeps polling instead of opening an empty list.
        StoreSteps.waitFor("the store cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        map.findViewById(R.id.ll_menu_list).performClick();
        StoreSteps.waitFor("the store list", () -> StoreSteps.top(main) instanceof PackingStoreListFragment);
        // The cast holds because the wait above returns only once the top fragment is a
        // PackingStoreListFragment.
        return (PackingStoreListFragment) StoreSteps.top(main);
    }

    private static List<String> rows(Fragment list) {
        // Collects, through TestSupport.texts, the texts of rv_packing_store's row views; the
        // tests search this list for store names.
        RecyclerView rv = list.requireView().findViewById(R.id.rv_packing_store);
        return TestSupport.texts(rv);
    }

    /**
     * Takes the last entry of ShadowDialog's shown list, the dialog opened most recently. With no
     * dialog shown, the index is -1 and get throws.
     */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void pickupStoresNearTheAddressAreListedSortedAndOpen() throws Exception {
        MainActivity main = launch();
        PackingStoreListFragment list = openList(main);
        // Waits for 카페 라온, then checks that 범어 스시 is absent: only stores around the saved address
        // are listed.
        StoreSteps.waitFor("the rows", () -> rows(list).contains("카페 라온"));
        assertFalse("outside the address's area", rows(list).contains("범어 스시"));
        RecyclerView rv = list.requireView().findViewById(R.id.rv_packing_store);
        // getChildAt(0) is the first attached row; with the default sort it must be 경산 바삭치킨, the
        // nearest.
        assertTrue("nearest first", TestSupport.texts(rv.getChildAt(0)).contains("경산 바삭치킨"));

        // ll_range_standard opens the sort dialog, which dialog() then returns.
        list.requireView().findViewById(R.id.ll_range_standard).performClick();
        StoreSteps.settle(); // the dialog reports the current sort as it opens (a reload)
        // ll_order picks 주문 많은 순. The first row then becomes 엄마손 한식당, and the list's header
        // carries the sort's label.
        dialog().findViewById(R.id.ll_order).performClick();
        StoreSteps.waitFor("the most ordered first", () -> TestSupport.texts(rv.getChildAt(0)).contains("엄마손 한식당"));
        assertTrue(TestSupport.texts(list.requireView()).contains("주문 많은 순"));

        // Opening the first row passes its store id under STOREIDX; under this sort that row's id
        // is "103".
        rv.getChildAt(0).performClick();
        StoreSteps.waitFor("the store page", () -> StoreSteps.top(main) instanceof StoreViewFragment);
        assertEquals("103", StoreSteps.top(main).requireArguments().getString("STOREIDX"));
    }

    @Test
    public void aCategoryWithNoPickupStoreNearbyShowsTheEmptyView() throws Exception {
        MainActivity main = launch();
        PackingStoreListFragment list = openList(main);

        // ll_menu opens the category dialog; its rv_menu is read from the newest dialog.
        list.requireView().findViewById(R.id.ll_menu).performClick();
        RecyclerView menu = dialog().findViewById(R.id.rv_menu);
        StoreSteps.waitFor("the categories", () -> TestSupport.texts(menu).contains("일식"));
        StoreSteps.settle(); // the dialog reports 전체 as it fills (a reload)
        // Scans the category rows for 일식 and clicks that row's tv_menu. If no row holds 일식,
        // nothing is clicked and the empty-view wait below never holds.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TestSupport.texts(menu.getChildAt(i)).contains("일식")) menu.getChildAt(i).findViewById(R.id.tv_menu).performClick();
        }
        // With no 일식 pickup store near the address, ll_view_empty becomes VISIBLE and the list's
        // RecyclerView is GONE.
        View empty = list.requireView().findViewById(R.id.ll_view_empty);
        StoreSteps.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.requireView().findViewById(R.id.rv_packing_store).getVisibility());
    }

    /** The map's 현위치 (the 현위치 word picture at its own size) moves the map to the device's position. */
    @Test
    public void theLocationSignMovesTheMapToTheDevice() throws Exception {
        MainActivity main = launch();
        StoreSteps.waitFor("the home", () -> main.findViewById(R.id.cl_packing) != null);
        TestSupport.tap(main.findViewById(R.id.cl_packing));
        StoreSteps.waitFor("the pickup map", () -> StoreSteps.top(main) instanceof PackingMapViewFragment);
        Fragment page = StoreSteps.top(main);
        ViewPager cards = page.requireView().findViewById(R.id.vp_menu_list);
        StoreSteps.waitFor("the store cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        // A one-element array lets the callback assign the map, since a lambda may capture only
        // effectively final locals.
        NaverMap[] map = new NaverMap[1];
        ((MapFragment) page.getChildFragmentManager().findFragmentById(R.id.nmv_map)).getMapAsync(m -> map[0] = m);
        // getMapAsync hands over the NaverMap later, so the test waits for the callback before
        // reading the camera.
        StoreSteps.waitFor("the map", () -> map[0] != null);

        ImageView sign = page.requireView().findViewById(R.id.iv_set_location);
        // getCreatedFromResId ties the drawable shown by iv_set_location to ic_black_gps.
        assertEquals("the 현위치 word picture", R.drawable.ic_black_gps, shadowOf(sign.getDrawable()).getCreatedFromResId());
        // The content width (the width less the left and right padding) must be at least the
        // drawable's intrinsic width. For example, a 48-wide view with 8 padding on each side
        // leaves 32, enough for a 32-wide drawable.
        assertTrue("at its own size", sign.getWidth() - sign.getPaddingLeft() - sign.getPaddingRight() >= sign.getDrawable().getIntrinsicWidth());
        // The device position is set before the tap, so the map has these coordinates to move to.
        AddressSearchTest.locationOn(35.8400, 128.7500);
        TestSupport.tap(sign);
        // LatLng.equals compares with the camera's target, so the map must reach exactly these
        // coordinates, not just a point near them.
        StoreSteps.waitFor("the map at the device", () -> new LatLng(35.8400, 128.7500).equals(map[0].getCameraPosition().target));
    }
}
