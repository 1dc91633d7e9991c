/*
 * Robolectric tests of choosing a delivery address on MapViewActivity and checking what the main
 * screen keeps from it. Each test launches MainActivity through AddressSearchTest helpers and
 * reaches the map in one of two ways: the map button, which starts from a set device position, or
 * a search result. It reads the map's two address labels, then confirms with a detail address and
 * checks the main screen's address text and the "od_bc_code" value in ShareData. Two tests cover
 * refusals: GPS switched off, and confirming with no detail address. The server is started before
 * each launch, and the app is closed after every test.
 */
package velrovex.user.app.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.map.MapViewActivity;

/** Use the device's current position, or a pin moved on the map, as the delivery address. */
@RunWith(RobolectricTestRunner.class)
public class CurrentPositionTest {

    /**
     * The controller is kept, not only the activity, because openedMap and confirmOnMap take it as
     * their first argument.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        app = AddressSearchTest.launch();
        main = app.get();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void currentPositionBecomesTheAddress() {
        // The device position is set before the map button is clicked, so the map has a place to
        // show when it opens.
        AddressSearchTest.locationOn(35.8196, 128.7378);
        AddressFragment address = AddressSearchTest.openAddressScreen(main);
        address.requireView().findViewById(R.id.btn_main_map).performClick();

        MapViewActivity map = AddressSearchTest.openedMap(app);
        // The same position is shown twice, as a road-name address and as a lot-number address.
        assertEquals("경상북도 경산시 삼성현로 5", text(map, R.id.tv_map_address));
        assertEquals("경상북도 경산시 삼남동 88-2", text(map, R.id.tv_map_jibun));
        AddressSearchTest.confirmOnMap(app, map, "101호");

        // The main screen drops the province: the map's "경상북도 경산시 삼성현로 5" becomes "경산시 삼성현로 5",
        // and the detail "101호" is not part of this text. trim() removes surrounding whitespace
        // before the comparison.
        assertEquals("경산시 삼성현로 5", ((TextView) main.findViewById(R.id.tv_address)).getText().toString().trim());
        // Each position gives its own code: this one gives 4729010100 and the pin test gives
        // 4729010200. Checking the code shows that the stored value follows the chosen place.
        assertEquals("4729010100", ShareData.getInstance().getPfData("od_bc_code"));
    }

    @Test
    public void pinMovedOnTheMapBecomesTheAddress() {
        // Clicking the first search result opens the map at that result, so the map starts on 중앙로
        // 10 without a device position.
        ListView results = AddressSearchTest.search(main, AddressSearchTest.openAddressScreen(main), "중앙로 10");
        results.performItemClick(results.getChildAt(0), 0, 0);
        MapViewActivity map = AddressSearchTest.openedMap(app);
        assertEquals("경상북도 경산시 중앙로 10", text(map, R.id.tv_map_address));

        // About 120 m north-east, where 중앙로 22 stands: the map follows the finger down and left.
        drag(map, -56, 126);
        // The label changes after the drag ends and not at once, so the test polls until it reads
        // 중앙로 22.
        TestSupport.waitFor("the address under the moved pin", () -> text(map, R.id.tv_map_address).equals("경상북도 경산시 중앙로 22"));
        AddressSearchTest.confirmOnMap(app, map, "5층");

        assertEquals("경산시 중앙로 22", ((TextView) main.findViewById(R.id.tv_address)).getText().toString().trim());
        assertEquals("4729010200", ShareData.getInstance().getPfData("od_bc_code"));
    }

    @Test
    public void gpsOffAsksToTurnItOn() {
        AddressSearchTest.locationOn(35.8196, 128.7378);
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Location stays on through locationOn, and only the GPS provider is switched off on the
        // shadow LocationManager, so the GPS check is what refuses here.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        AddressSearchTest.openAddressScreen(main).requireView().findViewById(R.id.btn_main_map).performClick();
        // The first activity started after the click is the permission request. Building
        // TedPermissionActivity from that same intent plays the request out.
        Intent asks = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(TedPermissionActivity.class, asks).setup(); // location granted: it answers and closes
        // Idling lets the queued toast and the next activity start run before they are checked.
        TestSupport.idleFor(100);
        assertTrue(ShadowToast.showedToast("GPS를 활성화 해주세요."));
        // After the toast, the next started activity is the system's location settings screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next.getAction());
    }

    @Test
    public void mapNeedsADetailAddress() {
        AddressSearchTest.locationOn(35.8196, 128.7378);
        AddressSearchTest.openAddressScreen(main).requireView().findViewById(R.id.btn_main_map).performClick();
        MapViewActivity map = AddressSearchTest.openedMap(app);

        // Select is clicked without typing any detail address.
        map.findViewById(R.id.btn_map_select_location).performClick();
        TestSupport.idleFor(100);
        assertTrue(ShadowToast.showedToast("상세주소를 입력해주세요"));
        // The refusal keeps the map open, and no code is stored. The getPfData default of "" makes
        // the empty case testable.
        assertFalse(map.isFinishing());
        assertTrue(ShareData.getInstance().getPfData("od_bc_code", "").isEmpty());
    }

    /**
     * Reads a label of the map as a plain string, for comparison with the expected address.
     */
    private static String text(MapViewActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    /** A finger drag on the map view by (dx, dy) pixels, in a few moves. */
    private static void drag(MapViewActivity map, float dx, float dy) {
        // Touches go straight to the map view's first child, the surface that handles gestures,
        // and not to the container.
        View surface = ((ViewGroup) map.findViewById(R.id.nmv_map)).getChildAt(0);
        // All events share the down time t. Event times advance 16 ms per move, and the finger
        // lifts at t + 80.
        long t = SystemClock.uptimeMillis();
        float x = 160, y = 160;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are four moves at quarter steps. For (-56, 126) from (160, 160) they reach (146,
        // 191.5), (132, 223), (118, 254.5) and (104, 286), and the finger lifts at (104, 286).
        for (int i = 1; i <= 4; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
