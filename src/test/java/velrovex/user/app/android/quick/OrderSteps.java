package velrovex.user.app.android.quick;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.store.StoreSteps;
import velrovex.user.app.android.util.AddrUtil;

/** The user's steps the order tests share: start, log in, pick the saved address, open the orders tab. */
final class OrderSteps {

    private OrderSteps() {}

    /** The app's start on a phone in Korea (the stand-in's clock is Seoul time) that is online. */
    static MainActivity start() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Seoul"));
        TestSupport.startServer();
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        MainActivity main = TestSupport.launchApp();
        TestSupport.idleFor(1000);
        return main;
    }

    /** Login as MemberManager.doServerLogin does it, then the map screen's "select" on the member's saved address. */
    static void login(MainActivity main, String id, String pw) {
        AtomicBoolean done = new AtomicBoolean();
        MemberManager.getInstance().doServerLogin(main, "1", id, pw, r -> done.set(true));
        TestSupport.waitFor("login", done::get);
        AtomicBoolean addr = new AtomicBoolean();
        AddrUtil util = AddrUtil.getInstance();
        util.setM_bIsSaveAddr(true);
        util.setOnCompleteAdmCdListener((a, b, code) -> addr.set(true));
        util.getCodeByPos(35.8262, 128.7421, 1, "1");
        TestSupport.waitFor("the address", addr::get);
    }

    /** The bottom navigation's orders tab. */
    static void openOrdersTab(MainActivity main) {
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);
        bar.setSelectedItemId(R.id.paymentListFragment);
        settle();
    }

    /** velro01 logged in with the orders tab open. */
    static MainActivity ordersOfVelro01() {
        return ordersOfVelro01(start());
    }

    static MainActivity ordersOfVelro01(MainActivity main) {
        login(main, "velro01", "pass1234!");
        openOrdersTab(main);
        TestSupport.waitFor("the order list", () -> main.findViewById(R.id.btn_order_detail) != null);
        return main;
    }

    /** The "확인" of the last DialogCheckPopup the app showed. */
    static void confirmPopup() {
        android.app.Dialog popup = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof velrovex.user.app.android.dialog.DialogCheckPopup) popup = d;
        }
        if (popup == null) throw new AssertionError("no DialogCheckPopup shown");
        popup.findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        settle();
    }

    /** The order's stored status on the stand-in. */
    static String storedStatus(String odIdx) {
        for (com.google.gson.JsonElement e : StandInServer.data().table("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (od.get("od_idx").getAsString().equals(odIdx)) return od.get("od_status").getAsString();
        }
        return null;
    }

    /** Lets the app's requests answer and the main looper run on. */
    static void settle() {
        StoreSteps.settle();
    }

    /**
     * A copy of velro01's order 5002 (엄마손 한식당, 35 minutes) paid minutesAgo minutes ago on the
     * stand-in's clock: the stand-in moves it on from paid to cooking, rider and delivered. Called
     * again, it moves the same order's pay time.
     */
    static String paidOrder(int minutesAgo) {
        JsonObject od = StandInServer.data().table("orders").get(1).getAsJsonObject().deepCopy();
        String paid = LocalDateTime.now(ZoneId.of("Asia/Seoul")).minusMinutes(minutesAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        od.addProperty("od_idx", "5900");
        od.addProperty("od_num", "202512150000001");
        od.addProperty("od_status", "1");
        od.addProperty("od_regdate", paid);
        od.addProperty("od_paydate", paid);
        od.remove("dor_status");
        od.remove("dor_regdate");
        od.remove("od_complete_date");
        od.remove("review");
        com.google.gson.JsonArray orders = StandInServer.data().table("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("od_idx").getAsString().equals("5900")) orders.remove(i);
        }
        orders.add(od);
        return "5900";
    }
}
