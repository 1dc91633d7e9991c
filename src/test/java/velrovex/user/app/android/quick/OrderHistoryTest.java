/*
 * Checks the orders tab: its service tabs and velro01's past orders, a store-name link that opens
 * that store, and a guest being sent to log in. aRowsStoreNameOpensTheStore appends a rewritten
 * copy of an order to StandInServer's orders table before the list loads, so the new row shows
 * alongside the seeded ones.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.store.StoreViewFragment;

/** The orders tab lists the member's orders by service. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void ordersTabListsThePastOrdersWithTheirStores() {
        MainActivity main = OrderSteps.ordersOfVelro01();

        List<String> texts = TestSupport.texts(main);
        // All four service tabs must be labelled, whichever one is selected.
        assertTrue(texts.toString(), texts.containsAll(List.of("배달/포장", "전통시장", "로컬상품", "로컬푸드")));
        assertTrue(texts.toString(), texts.contains("엄마손 한식당"));
        assertTrue(texts.toString(), texts.contains("경산 바삭치킨"));
        assertTrue(texts.toString(), texts.contains("배달 완료"));
        // 5002 has no review yet, 5001 has one
        assertTrue(texts.toString(), texts.contains("리뷰 쓰기") && texts.contains("리뷰 수정"));
    }

    /** The store name on a 배달/포장 row (a 홍콩반점 경산점 order, a store in operation) touched: that store's page. */
    @Test
    public void aRowsStoreNameOpensTheStore() {
        MainActivity main = OrderSteps.start();
        JsonArray orders = StandInServer.data().table("orders");
        // deepCopy leaves the seeded order 5002 unchanged while the copy's store and menu ids are
        // rewritten.
        JsonObject od = orders.get(1).getAsJsonObject().deepCopy();  // velro01's 5002 (delivered), copied as a 짜장면 of 홍콩반점 경산점 (104)
        od.addProperty("od_idx", "5950");
        od.addProperty("sp_idx", "104");
        JsonObject line = od.getAsJsonArray("items").get(0).getAsJsonObject();
        line.addProperty("sm_idx", "10401");
        // Replaces only the first option id of the first line, to match the new menu.
        line.getAsJsonArray("ssb_idx").set(0, new JsonPrimitive("1040101"));
        // Appended before the list opens, so the first load already includes order 5950.
        orders.add(od);
        OrderSteps.ordersOfVelro01(main);

        View[] title = new View[1];
        // The array lets the lambda keep the view it found; the id check skips any other view
        // showing the same name.
        TestSupport.waitFor("the 홍콩반점 경산점 row", () -> (title[0] = velrovex.user.app.android.store.OrderSteps.find(main.getWindow().getDecorView(), "홍콩반점 경산점")) != null
                && title[0].getId() == R.id.text_shop_title);
        TestSupport.tap(title[0]);
        TestSupport.waitFor("the store's page", () -> {
            List<Fragment> shown = main.getSupportFragmentManager().getFragments();
            Fragment top = shown.get(shown.size() - 1);
            // The spIdx argument ties the page to store 104; the empty default keeps a missing
            // argument from throwing.
            return top instanceof StoreViewFragment && top.getView() != null && top.requireArguments().getString("spIdx", "").equals("104")
                    && TestSupport.texts(top.requireView()).contains("홍콩반점 경산점");
        });
    }

    @Test
    public void ordersTabAsksAGuestToLogIn() {
        MainActivity main = OrderSteps.start();
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);

        // A guest who selects the orders tab is not let through.
        bar.setSelectedItemId(R.id.paymentListFragment);
        OrderSteps.settle();

        // The bar stays on the intro tab while a dialog asks the guest to log in.
        assertEquals(R.id.introFranchiseFragment, bar.getSelectedItemId());
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> asked = TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.containsAll(List.of("로그인 중인 사용자만\n이용가능 합니다.", "로그인")));
    }
}
