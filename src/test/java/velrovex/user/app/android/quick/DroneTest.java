/*
 * Drives the app through a drone order's detail screen and checks the drone map, the camera link
 * and a reorder by drone, all against StandInServer's in-memory tables. Tests edit those tables
 * before or during a run: flying rewrites order 5301's status and pay time so it reads as in
 * flight, and saleStatus flips a store between selling and closed. openDroneOrder must come before
 * droneMap, since the map button only exists on the drone card; drone then reads the moving marker
 * off the map that droneMap returns.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** velro02's drone order (하늘 드론카페, order 5301): its track on the drone map, and the drone's camera while it flies. */
@RunWith(RobolectricTestRunner.class)
public class DroneTest {

    /** velro02's orders tab → the drone order's 주문상세, until its drone card is shown. */
    private static void openDroneOrder(MainActivity main) {
        OrderSteps.login(main, "velro02", "pass5678!");
        OrderSteps.openOrdersTab(main);
        TestSupport.waitFor("the order list", () -> main.findViewById(R.id.btn_order_detail) != null);
        TestSupport.tap(main.findViewById(R.id.btn_order_detail));
        // The card is polled until it is visible, not just present, because the view can be found
        // while hidden; settle then lets pending requests answer before the caller taps anything.
        TestSupport.waitFor("the drone card", () -> main.findViewById(R.id.tv_confirm_map) != null
                && main.findViewById(R.id.tv_confirm_map).getVisibility() == View.VISIBLE);
        OrderSteps.settle();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aDeliveredDroneOrderShowsItsTrackOnTheMap() {
        MainActivity main = OrderSteps.start();
        openDroneOrder(main);
        assertTrue(TestSupport.texts(main).contains("하늘 드론카페"));
        // A delivered order shows no camera link; the flying tests below expect VISIBLE once the
        // pay time has been moved.
        assertEquals(View.GONE, main.findViewById(R.id.tv_confirm_camera).getVisibility());

        List<Overlay> shown = droneMap(main).getOverlays();
        List<LatLng> markers = shown.stream().filter(o -> o instanceof Marker).map(o -> ((Marker) o).getPosition()).collect(Collectors.toList());
        // These are the coordinates OrderSteps.login saves as the member's address, so both
        // markers standing here means the drone has reached the saved address.
        LatLng home = new LatLng(35.8262, 128.7421);
        assertEquals(List.of(home, home), markers);  // the drone has landed at the address
        List<LatLng> track = shown.stream().filter(o -> o instanceof PolylineOverlay).findFirst()
                .map(o -> ((PolylineOverlay) o).getCoords()).get();
        assertEquals(21, track.size());  // a point a minute, 20 minutes from the store
        // The track starts at the store, not the address: from 35.823, 128.748 to 35.8262,
        // 128.7421 over 20 one-minute steps, latitude grows by 0.00016 and longitude shrinks by
        // 0.000295 per step.
        assertEquals(new LatLng(35.823, 128.748), track.get(0));
    }

    @Test
    public void aFlyingDronesCameraPlaysItsStream() {
        MainActivity main = OrderSteps.start();
        // Makes order 5301 read as paid 8 minutes ago and not complete before the detail loads,
        // and that is what makes the camera link visible.
        flying("5301", 8);
        openDroneOrder(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_confirm_camera).getVisibility());

        main.findViewById(R.id.tv_confirm_camera).performClick();
        // Robolectric records the started intent rather than launching the activity, so the camera
        // screen is built by hand from that same intent below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DroneCameraActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rtsp://www.velrovex.com/drone/5301", started.getStringExtra("d_video"));

        DroneCameraActivity camera = Robolectric.buildActivity(DroneCameraActivity.class, started).setup().get();
        assertTrue(TestSupport.texts(camera.getWindow().getDecorView()).contains("실시간 카메라 확인"));
        // The toast is raised by the camera screen as it starts, after its title is on screen.
        assertEquals("네트워크 상황에 따라 영상 재생에 지연이 발생할 수 있습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapFollowsAFlyingDrone() {
        MainActivity main = OrderSteps.start();
        flying("5301", 8);
        openDroneOrder(main);
        NaverMap map = droneMap(main);
        // Linear along the track: 35.823 + 8/20 × 0.0032 = 35.82428.
        assertEquals(35.82428, drone(map).latitude, 1e-6);  // 8 of 20 minutes from the store

        flying("5301", 9);  // a minute later: the map's next mk106 call (every 5 s) brings the new point
        // Polls rather than asserting at once because the marker only moves on the map's next
        // refresh; 35.823 + 9/20 × 0.0032 = 35.82444.
        TestSupport.waitFor("the drone to move", () -> Math.abs(drone(map).latitude - 35.82444) < 1e-6);
        // The same ninth step for longitude: 128.748 − 9/20 × 0.0059 = 128.745345.
        assertEquals(128.745345, drone(map).longitude, 1e-6);
    }

    /**
     * velro02 reorders the drone order; 하늘 드론카페 stops selling as 주문하기 is tapped, so the order
     * is refused; once it sells again, 주문하기 tapped again orders by drone (type 9).
     */
    @Test
    public void aDroneOrderTappedAgainAfterARefusalIsStillByDrone() {
        MainActivity main = OrderSteps.start();
        OrderSteps.login(main, "velro02", "pass5678!");
        OrderSteps.openOrdersTab(main);
        TestSupport.waitFor("the order list", () -> main.findViewById(R.id.btn_reorder) != null);
        TestSupport.tap(main.findViewById(R.id.btn_reorder));
        // The 8,000원 total shows the basket's lines have loaded before the store is closed.
        TestSupport.waitFor("the basket's 8,000원 결제하기", () -> TestSupport.texts(main).contains("8,000원 결제하기"));
        // The basket's view is kept so both taps hit the same order button after the refusal.
        View basket = velrovex.user.app.android.store.OrderSteps.top(main).requireView();
        // Store 109 is closed only now, after the basket is built, so the refusal comes from the
        // 주문하기 tap and not from the reorder.
        saleStatus("109", "CLOSE");
        TestSupport.tap(basket.findViewById(R.id.btn_basketview_order));
        // String.valueOf turns a missing toast into "null", so the poll returns false instead of
        // throwing before any toast appears.
        TestSupport.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("지금은 주문할 수 없는"));
        // Clearing the toast keeps the refusal from satisfying the next wait.
        ShadowToast.reset();
        saleStatus("109", "SALE");
        TestSupport.idleFor(1100);
        TestSupport.tap(basket.findViewById(R.id.btn_basketview_order));
        // Waits for either outcome so a second refusal ends the wait at once; the assertion below
        // carries that toast text as its message.
        TestSupport.waitFor("the checkout or a toast", () -> ShadowToast.getTextOfLatestToast() != null
                || velrovex.user.app.android.store.OrderSteps.top(main) instanceof velrovex.user.app.android.store.GetOrderFragment);
        assertTrue(ShadowToast.getTextOfLatestToast(), velrovex.user.app.android.store.OrderSteps.top(main) instanceof velrovex.user.app.android.store.GetOrderFragment);
        // The stored new order must keep delivery type 9, the drone type, after the retry.
        assertEquals("9", velrovex.user.app.android.store.OrderSteps.lastOrder().get("od_delivery_type").getAsString());
    }

    /**
     * Sets sp_sale_status in place on every store row whose sp_idx matches, so the change holds
     * for the rest of the test; no match leaves the table as it was.
     */
    private static void saleStatus(String spIdx, String status) {
        for (JsonElement e : StandInServer.data().table("stores")) {
            if (e.getAsJsonObject().get("sp_idx").getAsString().equals(spIdx)) e.getAsJsonObject().addProperty("sp_sale_status", status);
        }
    }

    /** The drone card's map button → DroneMapFragment; its map once ready. */
    private static NaverMap droneMap(MainActivity main) {
        TestSupport.tap(main.findViewById(R.id.tv_confirm_map));
        // Waits for the fragment to be resumed, not just added, before its child map fragment is
        // looked up.
        TestSupport.waitFor("the drone map", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DroneMapFragment && f.isResumed()));
        Fragment drone = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DroneMapFragment).findFirst().get();
        // A one-element array lets the getMapAsync callback hand the map out of the lambda; the
        // wait below spins until the callback has fired.
        NaverMap[] map = new NaverMap[1];
        ((MapFragment) drone.getChildFragmentManager().findFragmentById(R.id.naver_map)).getMapAsync(m -> map[0] = m);
        TestSupport.waitFor("the map", () -> map[0] != null);
        OrderSteps.settle();
        return map[0];
    }

    /** Where the drone marker (the last of the two markers put on the map) stands. */
    private static LatLng drone(NaverMap map) {
        // Relies on the drone marker being added after the address marker; with a single marker it
        // returns that one, and with none get throws.
        List<LatLng> markers = map.getOverlays().stream().filter(o -> o instanceof Marker).map(o -> ((Marker) o).getPosition()).collect(Collectors.toList());
        return markers.get(markers.size() - 1);
    }

    /** The stand-in's drone order paid minutesAgo minutes ago: it flies from the store (20 minutes in all). */
    private static void flying(String odIdx, int minutesAgo) {
        // Seoul time in the orders table's date pattern, e.g. 8 minutes before now, so it agrees
        // with the Seoul default time zone that OrderSteps.start sets.
        String paid = LocalDateTime.now(ZoneId.of("Asia/Seoul")).minusMinutes(minutesAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonElement e : StandInServer.data().table("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (!od.get("od_idx").getAsString().equals(odIdx)) continue;
            // Status 1 with no od_complete_date makes the order read as under way instead of
            // delivered; every row with that od_idx is changed, not just the first.
            od.addProperty("od_status", "1");
            od.addProperty("od_paydate", paid);
            od.remove("od_complete_date");
        }
    }
}
