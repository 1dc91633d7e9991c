package velrovex.user.app.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.util.SQLiteHelper;

/** Set the delivery address by keyword search (home address bar → search → map → home). */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    private ActivityController<MainActivity> app;
    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        app = launch();
        main = app.get();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void keywordSearchSetsTheDeliveryAddress() {
        AddressFragment address = openAddressScreen(main);
        ListView results = search(main, address, "중앙로 10");
        assertEquals("경상북도 경산시 중앙로 10 (중방동, 경산센트럴빌딩)", rowText(results, 0, R.id.addr1));

        results.performItemClick(results.getChildAt(0), 0, 0);
        MapViewActivity map = openedMap(app);
        assertEquals("경상북도 경산시 중앙로 10", ((TextView) map.findViewById(R.id.tv_map_address)).getText().toString());
        confirmOnMap(app, map, "3층");

        assertEquals("경산시 중앙로 10", ((TextView) main.findViewById(R.id.tv_address)).getText().toString().trim());
        assertEquals("4729010200", ShareData.getInstance().getPfData("od_bc_code"));
        try (SQLiteDatabase db = new SQLiteHelper(main).getReadableDatabase();
             Cursor c = db.rawQuery("select order_address_detail from order_address_table where order_key_address=?",
                     new String[]{"경상북도 경산시 중앙로 10"})) {
            assertTrue(c.moveToNext());
            assertEquals("3층", c.getString(0));
        }
    }

    /** The system re-creates the app's screen while the search screen is open (a changed setting, say): the app carries on. */
    @Test
    public void searchStillWorksAfterTheScreenIsRecreated() {
        search(main, openAddressScreen(main), "중앙로 10");
        main = app.recreate().get();
        TestSupport.waitFor("the home screen", () -> main.findViewById(R.id.layout_address) != null);
        ListView results = search(main, openAddressScreen(main), "중앙로 10");
        assertEquals("경상북도 경산시 중앙로 10 (중방동, 경산센트럴빌딩)", rowText(results, 0, R.id.addr1));
    }

    @Test
    public void keywordMustHaveTwoLetters() {
        AddressFragment address = openAddressScreen(main);
        TestSupport.tap(address.requireView().findViewById(R.id.iv_search));
        TestSupport.idleFor(100);
        assertTrue(ShadowToast.showedToast("검색어를 입력해 주세요."));

        ((EditText) address.requireView().findViewById(R.id.et_address_seach)).setText("중");
        TestSupport.tap(address.requireView().findViewById(R.id.iv_search));
        TestSupport.idleFor(100);
        assertTrue(ShadowToast.showedToast("검색어는 2자 이상 입력해 주세요."));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AddressSearchFragment"));
    }

    @Test
    public void unknownKeywordListsNothing() {
        ListView results = search(main, openAddressScreen(main), "없는로 99");
        TestSupport.idleFor(500);
        assertEquals(0, results.getAdapter().getCount());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void addressTheGeocoderCannotPlaceIsSetOnTheMap() {
        ListView results = search(main, openAddressScreen(main), "하양로");
        // The geocoder and the address upgrade no longer know the address the user picks (no store stands there).
        StandInServer.data().table("addresses").asList().removeIf(a -> a.toString().contains("하양로"));
        locationOn(35.913, 128.82);

        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent map = startedMap(main);
        assertTrue(ShadowToast.showedToast("지도에서 직접 이동하여 주소를 설정해 주세요."));
        assertTrue(map.getBooleanExtra("gpsEnable", false));
    }

    // ------------------------------------------------------------------ shared by the B tests

    /** TestSupport.launchApp, keeping MainActivity's controller so that it can pause while the map is on top. */
    static ActivityController<MainActivity> launch() {
        Application context = ApplicationProvider.getApplicationContext();
        // A device creates the manifest's providers before the app starts; Robolectric only on first use.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // ShareData keeps its preferences in a static field, which outlives the previous test's application.
        ShareData.getInstanceSharedPreference(context).edit().clear().commit();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        TestSupport.idleFor(1100);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
        TestSupport.idleFor(3000);
        TestSupport.waitFor("the home screen", () -> app.get().findViewById(R.id.layout_address) != null);
        return app;
    }

    /** The user's tap on the home screen's address bar. */
    static AddressFragment openAddressScreen(MainActivity main) {
        main.findViewById(R.id.layout_address).performClick();
        return shown(main, "AddressFragment");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity main, String tag) {
        TestSupport.waitFor(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed();
        });
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the word in the address screen's search box, taps search; the result list of the search screen. */
    static ListView search(MainActivity main, Fragment screen, String word) {
        ((EditText) screen.requireView().findViewById(R.id.et_address_seach)).setText(word);
        TestSupport.tap(screen.requireView().findViewById(R.id.iv_search));
        AddressSearchFragment found = shown(main, "AddressSearchFragment");
        ListView list = found.requireView().findViewById(R.id.list_address);
        TestSupport.waitFor("the search answer", () -> list.getAdapter() != null);
        TestSupport.idleFor(100);
        return list;
    }

    static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The device's location: on, with this last known position. */
    public static void locationOn(double lat, double lng) {
        Application context = ApplicationProvider.getApplicationContext();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** The map screen the app started, with MainActivity paused beneath it; waits for the address under the pin. */
    static MapViewActivity openedMap(ActivityController<MainActivity> app) {
        Intent intent = startedMap(app.get());
        app.pause().stop();
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        TestSupport.idleFor(200); // the map's one-shot look at the last known location, 0.1 s after asking
        TextView address = map.findViewById(R.id.tv_map_address);
        TestSupport.waitFor("the address under the pin", () -> address.getText().length() > 0);
        return map;
    }

    /** The intent of the map screen the app starts next (other screens it starts are passed over). */
    static Intent startedMap(MainActivity main) {
        Intent[] map = new Intent[1];
        TestSupport.waitFor("the map", () -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MapViewActivity.class.getName())) {
                    map[0] = next;
                    return true;
                }
                if (next.getComponent() != null && next.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
                    // TedPermission's own screen: with the permissions granted it only reports them and closes.
                    Robolectric.buildActivity(TedPermissionActivity.class, next).setup();
                } else {
                    System.out.println("started before the map: " + next);
                }
            }
            return false;
        });
        return map[0];
    }

    /** Enters the detail address, taps confirm and hands the map's result back to MainActivity, which resumes. */
    static void confirmOnMap(ActivityController<MainActivity> app, MapViewActivity map, String detail) {
        ((EditText) map.findViewById(R.id.et_map_address2)).setText(detail);
        map.findViewById(R.id.btn_map_select_location).performClick();
        TestSupport.waitFor("the map to close", map::isFinishing);
        shadowOf(app.get()).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        app.restart().resume();
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
    }
}
