package velrovex.user.app.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestOrderInsert;
import velrovex.user.app.android.http.request.RequestOrderUpdate;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.member.MemberManager;

/** What a returning user brings to the home screen: a delivery address picked earlier, a login. */
final class HomeSteps {

    private HomeSteps() {}

    /**
     * The stand-in's 경산시 중앙로 10 (중방동), stored under the keys that AddrUtil saves when the
     * user confirms an address on the map (coordinates, region code, the three address forms).
     */
    static void pickAddress() throws Exception {
        double lat = 35.8251, lng = 128.7415;
        String code = "4729010200";
        ShareData data = ShareData.getInstance();
        data.savePfData("od_latitude", String.valueOf(lat));
        data.savePfData("od_longitude", String.valueOf(lng));
        data.savePfData("od_bc_code", code);
        data.savePfData("Latitude", String.valueOf(lat));
        data.savePfData("Longitude", String.valueOf(lng));
        data.savePfData("bc_code", code);
        data.savePfData("address_type", "0");
        GPSInfo.getInstance().setPosition(lat, lng);
        JSONObject delivery = new JSONObject();
        delivery.put("jibunAddr", "중방동");
        delivery.put("roadAddr", "경상북도 경산시 중앙로 10");
        delivery.put("jumunAddr", "경상북도 경산시 중방동 123-4");
        data.saveDeliveryData(delivery);
        data.saveAdmCd(code);
    }

    /**
     * TestSupport.launchApp's tap for a returning user: a fresh online device, then what the user
     * did in an earlier session (log in, pick an address), then the launcher's IntroActivity and
     * the MainActivity it starts. Returns MainActivity's controller, to pause and resume it.
     */
    static ActivityController<MainActivity> launch(boolean logIn, boolean address) throws Exception {
        Application app = TestSupport.freshDevice();
        if (logIn) logIn("velro01", "pass1234!");
        if (address) pickAddress();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        TestSupport.idleFor(1100);
        Intent next = shadowOf(intro).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The login form's call: MemberManager.doServerLogin, then the member's info. */
    static void logIn(String id, String pw) {
        AtomicBoolean done = new AtomicBoolean();
        MemberManager.getInstance().doServerLogin(ApplicationProvider.getApplicationContext(), "1", id, pw, r -> done.set(true));
        TestSupport.waitFor("login of " + id, done::get);
    }

    /** Sends one of the app's requests and waits for its answer on the main thread. */
    static JSONObject call(Request<JSONObject> request) {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        request.setOnHttpResponseListener((r, o) -> answer.set(o))
                .setOnHttpResponseErrorListener((r, e) -> answer.set(new JSONObject()));
        request.send(ApplicationProvider.getApplicationContext());
        TestSupport.waitFor(request.getClass().getSimpleName(), () -> answer.get() != null);
        return answer.get();
    }

    /**
     * What checkout sends for a delivery paid on receipt (pay type 3) of two 엄마손 한식당 menus (a store taking reusable
     * bowls): basket line (mk042), order (mk047), settlement (mk048).
     */
    static String placeOrder(boolean bowl) {
        RequestAddBasket basket = new RequestAddBasket(ApplicationProvider.getApplicationContext());
        basket.setSp_idx("103");
        basket.setSm_idx("10301");
        basket.setSsb_idx("1030101");
        basket.setSb_cnt("2");
        JSONObject line = call(basket);
        RequestOrderInsert insert = new RequestOrderInsert(ApplicationProvider.getApplicationContext());
        insert.setSb_idx(line.optString("sb_idx"));
        insert.setOd_lat("35.8251");
        insert.setOd_lng("128.7415");
        insert.setOd_delivery_type("1");
        JSONObject order = call(insert);
        RequestOrderUpdate update = new RequestOrderUpdate(ApplicationProvider.getApplicationContext());
        update.setOd_num(order.optString("od_num"));
        update.setOd_addr1("경상북도 경산시 중앙로 10");
        update.setOd_addr2("101호");
        update.setOd_addr3("경상북도 경산시 중방동 123-4");
        update.setOd_zip("38599");
        update.setOd_hp("01012345678");
        update.setOd_pay_type("3");
        update.setOd_point_amount("0");
        update.setCpl_idx("");
        update.setOd_lat("35.8251");
        update.setOd_lng("128.7415");
        update.setBc_code("4729010200");
        update.setOd_msg("");
        update.setOd_rider_memo("");
        update.setOd_use_bowl(bowl ? "Y" : "N");
        JSONObject paid = call(update);
        if (!"ok".equals(paid.optString("result"))) throw new AssertionError("order not settled: " + paid);
        return order.optString("od_idx");
    }

    /** TestSupport.waitFor with the main looper's clock running on: the home loads its sections with delays. */
    static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            TestSupport.idleFor(100);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.fail("timed out waiting for " + what);
    }
}
