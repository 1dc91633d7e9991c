/*
 * Orders one 후라이드치킨 from 경산 바삭치킨 and pays part of it with a gift card. The test opens the
 * gift-card list from the checkout row, picks the first card and returns to the same checkout
 * fragment. It then checks the saved card index, the total lowered by 10,000, and the gift amount
 * the server recorded once a pay method is chosen. setUp starts the server before each test and
 * tearDown closes the app afterwards.
 */
package velrovex.user.app.android.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.store.MenuViewActivity;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.OrderSteps;
import velrovex.user.app.android.store.StoreViewFragment;

/** Pay with gift cards at checkout: the checkout's 상품권 row → GiftUseListFragment → back with the amount. */
@RunWith(RobolectricTestRunner.class)
public class GiftUseTest {

    @Before
    public void setUp() {
        // The later steps, and OrderSteps.lastOrder at the end, read what this server received and
        // stored.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aReceivedGiftCardPaysPartOfTheOrder() {
        MainActivity main = OrderSteps.startWithAddress();
        StoreViewFragment store = OrderSteps.openStore(main, "경산 바삭치킨");
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        // The basket button finishes MenuViewActivity once the line is added. Waiting for that,
        // and then for the static basket count to reach 1, makes checkout start from exactly one
        // line.
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> velrovex.user.app.android.constant.Define.g_nBasketCount == 1);
        GetOrderFragment checkout = OrderSteps.toCheckout(main, store);

        TextView total = checkout.requireView().findViewById(R.id.tv_get_order_total_price);
        // Keeps only the digits of the shown total, so a text such as "총 결제금액 18,000원" becomes
        // 18000.
        int before = Integer.parseInt(total.getText().toString().replaceAll("[^0-9]", ""));
        View row = checkout.requireView().findViewById(R.id.ll_dialog_gift_card);
        // The row must be shown before it is tapped, so a checkout that hides it fails here rather
        // than in the wait below.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        TestSupport.waitFor("gift cards", () -> OrderSteps.top(main) instanceof GiftUseListFragment);
        OrderSteps.settle();
        // settle has let the list fill, so its rows exist before their texts are read.
        RecyclerView list = OrderSteps.top(main).requireView().findViewById(R.id.rv_use_list);
        assertTrue(TestSupport.texts(list).toString(), TestSupport.texts(list).contains("1만원권"));
        // The first row is the card that gets used. With 1만원권 listed, the expected discount below
        // is 10000.
        list.getChildAt(0).performClick();
        OrderSteps.settle();
        OrderSteps.top(main).requireView().findViewById(R.id.btn_start_transaction).performClick();
        // Comparing with == checks that the same checkout fragment instance is on top again, not a
        // new one.
        TestSupport.waitFor("back at checkout", () -> OrderSteps.top(main) == checkout);
        assertEquals("7101", GiftUseListFragment.Constants.getSavedGiftGlIdx(main));
        // The total is expected to drop by exactly the card's 10000, with the same grouping
        // format. For example, 18000 before becomes "총 결제금액 8,000원".
        assertEquals("총 결제금액 " + String.format("%,d", before - 10000) + "원", total.getText().toString());

        // The pay method is picked after the card; with a card in use, payment on delivery is refused.
        OrderSteps.pay(checkout, "신용카드 결제");
        // od_pay_type appears on the stored order only once the order is settled, so the gift
        // amount is read after that.
        TestSupport.waitFor("the order settled", () -> OrderSteps.lastOrder().has("od_pay_type"));
        assertEquals("10000", OrderSteps.lastOrder().get("od_gift_point_amount").getAsString());
    }
}
