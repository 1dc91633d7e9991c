/*
 * Runs one stamp-reward order end to end. The test raises a seeded stamp card to 10 directly in
 * StandInServer's data and opens the card from my page. It then orders the free item through
 * StampDialog, the basket and checkout. Finally it checks the screens, the started activity's
 * extras, and the order and card rows the server holds afterward. card() looks up the card in the
 * stamps table each time it is called, so the test's own write and the later check of the count
 * both go through the same lookup.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.quick.StampDialog;

/** Order the free item of a full stamp card: my page → stamp list → StampDialog → basket → checkout. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h1600dp")
public class StampOrderTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** velro01's card at 경산 바삭치킨 (7/10 in the seed). */
    private static JsonObject card() {
        // Matches mb_idx "1001" and sp_idx "101" as strings and returns the first match. With no
        // match, the loop ends and an AssertionError fails the test.
        for (JsonElement e : StandInServer.data().table("stamps")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("mb_idx").getAsString().equals("1001") && c.get("sp_idx").getAsString().equals("101")) return c;
        }
        throw new AssertionError("no stamp card");
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void orderTheFreeItemOfAFullCard() {
        TestSupport.startServer();
        OrderSteps.online();
        MainActivity main = OrderSteps.startWithAddress();
        // The count is raised to 10 after the app has started, so the stamp list shows the card as
        // 달성완료!.
        card().addProperty("count", 10);

        // Switches the bottom bar to my page; settle lets the fragment change finish before
        // ll_stamp_benefits is looked up.
        OrderSteps.bar(main).setSelectedItemId(R.id.mypageFragment);
        OrderSteps.settle();
        main.findViewById(R.id.ll_stamp_benefits).performClick();
        TestSupport.waitFor("the stamp list", () -> OrderSteps.top(main).getView() != null
                && TestSupport.texts(OrderSteps.top(main).getView()).contains("달성완료!"));
        ListView list = OrderSteps.top(main).requireView().findViewById(R.id.list_stamp);
        // The first row of list_stamp is the full card; its stamp_layout opens StampDialog,
        // checked by type just below.
        list.getChildAt(0).findViewById(R.id.stamp_layout).performClick();
        OrderSteps.settle();
        Dialog stamp = ShadowDialog.getLatestDialog();
        assertTrue(stamp instanceof StampDialog);
        assertTrue(TestSupport.texts(stamp.getWindow().getDecorView()).contains("10개 적립 완료!"));

        // tv_stamp_order opens a confirm popup; its ok puts the free item into the basket.
        TestSupport.tap(stamp.findViewById(R.id.tv_stamp_order));
        OrderSteps.settle();
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok));
        TestSupport.waitFor("the basket", () -> OrderSteps.top(main) instanceof BasketListFragment
                && TestSupport.texts(OrderSteps.top(main).requireView()).contains("후라이드치킨"));
        // Idles 2000 more after the basket shows 후라이드치킨, before its minimum-order line is read.
        TestSupport.idleFor(2000);
        View basket = OrderSteps.top(main).requireView();
        assertTrue(TestSupport.texts(basket).contains("최소주문금액 : 0원"));

        basket.findViewById(R.id.btn_basketview_order).performClick();
        TestSupport.waitFor("checkout", () -> OrderSteps.top(main) instanceof GetOrderFragment && OrderSteps.top(main).getView() != null);
        OrderSteps.settle();
        GetOrderFragment checkout = (GetOrderFragment) OrderSteps.top(main);
        // The order amount is 0원 while the total to pay is 3,000원; the test pays with 만나서 현금 결제.
        assertTrue(TestSupport.texts(checkout.requireView()).contains("주문금액 0원"));
        assertTrue(TestSupport.texts(checkout.requireView()).contains("총 결제금액 3,000원"));
        OrderSteps.pay(checkout, "만나서 현금 결제");

        Intent[] next = new Intent[1];
        // The intent is kept by assigning it inside the condition, because getNextStartedActivity
        // takes the intent off the queue once it is read.
        TestSupport.waitFor("the order done", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(next[0].getBooleanExtra("isSuccessOrder", false));
        JsonObject order = OrderSteps.lastOrder();
        // The stored order must have od_status "1" and od_stemp_amount "16200", and the card's
        // count must be back at 0.
        assertEquals("1", order.get("od_status").getAsString());
        assertEquals("16200", order.get("od_stemp_amount").getAsString());
        assertEquals(0, card().get("count").getAsInt());
    }
}
