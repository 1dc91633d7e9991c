package velrovex.user.app.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.PaymentMarketFragment;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.OrderSteps;

/** H4 a market product into the basket, H5 the market basket and its order: velro01 in Gyeongsan, 경산공설시장. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {

    private MarketMainActivity market;

    /** The market's shops sell from 08:00 to 21:00: the stand-in's clock is set to noon, Korea time. */
    @Before
    public void start() {
        System.setProperty("standin.now", java.time.LocalDate.now(java.time.ZoneId.of("Asia/Seoul")) + "T12:00:00");
        TestSupport.startServer();
    }

    @After
    public void clock() {
        System.clearProperty("standin.now");
    }

    @Test
    public void aProductGoesIntoTheMarketBasket() {
        Fragment shop = openShop("공설 정육점");
        tapProduct(shop, "한우 불고기 500g");
        Fragment product = MarketTest.shown(market, "MarketMenuViewFragment");
        assertTrue(TestSupport.texts(product.requireView()).containsAll(List.of("한우 불고기 500g", "필수", "18,000원 담기", "최소 주문금액 10,000원")));

        product.requireView().findViewById(R.id.btn_go_basket).performClick();
        TestSupport.waitFor("the product screen to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMenuViewFragment") == null);
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        TextView count = shop.requireView().findViewById(R.id.tv_basket_count);
        TestSupport.waitFor("the basket count", () -> count.getText().length() > 0);
        assertEquals("1", count.getText().toString());
        assertEquals("18,000원", ((TextView) shop.requireView().findViewById(R.id.tv_basket_price)).getText().toString());
        assertEquals("20101", basketLine().get("sm_idx").getAsString());
    }

    @Test
    public void theMarketBasketIsOrdered() {
        Fragment basket = basketWith("공설 정육점", "한우 불고기 500g");
        assertTrue(TestSupport.texts(basket.requireView()).containsAll(List.of("공설 정육점", "한우 불고기 500g", "최소주문금액 : 10,000원", "18,000원 결제하기")));
        acceptPrice(basket);

        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        GetOrderFragment checkout = (GetOrderFragment) MarketTest.shown(market, "GetOrderFragment");
        assertTrue(TestSupport.texts(checkout.requireView()).containsAll(List.of("공설 정육점", "주문금액 18,000원", "총 결제금액 20,000원")));
        OrderSteps.pay(checkout, "만나서 현금 결제");
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the order done", () -> (next[0] = shadowOf(market).getNextStartedActivity()) != null);
        assertTrue(next[0].getBooleanExtra("isSuccessOrder", false) && next[0].getBooleanExtra("isMarket", false));
        JsonObject order = OrderSteps.lastOrder();
        assertEquals(List.of("201", "1", "4"), List.of(order.get("sp_idx").getAsString(), order.get("od_status").getAsString(), order.get("od_pay_type").getAsString()));

        // MainActivity opens the order list on its 전통시장 tab, where the new order stands first.
        MainActivity orders = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Fragment[] tab = new Fragment[1];
        TestSupport.waitFor("the market orders", () -> (tab[0] = marketOrders(orders)) != null
                && TestSupport.texts(tab[0].requireView()).containsAll(List.of("공설 정육점", "주문 접수중")));
        assertTrue(TestSupport.texts(tab[0].requireView()).toString().contains("한우 불고기 500g  20,000원"));
    }

    /** Ordering waits for every line's price to be accepted (mkm005_order_price_confirm), then for the market's minimum. */
    @Test
    public void aBasketIsOrderedOnlyAcceptedAndAboveTheMarketMinimum() {
        Fragment basket = basketWith("엄마손 반찬", "김치 1kg");
        int orders = StandInServer.data().table("orders").size();
        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        TestSupport.waitFor("the refusal", () -> "구매 확정 완료 이후 결제가 가능합니다.".equals(ShadowToast.getTextOfLatestToast()));

        acceptPrice(basket);
        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        TestSupport.waitFor("the refusal", () -> "최소 주문 금액보다 적습니다.".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.idleFor(500);
        assertNull(market.getSupportFragmentManager().findFragmentByTag("GetOrderFragment"));
        assertEquals(orders, StandInServer.data().table("orders").size());
    }

    // ------------------------------------------------------------------ steps

    /** velro01 logs in, sets the address in Gyeongsan, enters 경산공설시장 and opens the best shop named. */
    private Fragment openShop(String name) {
        MainActivity main = MarketTest.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        MarketTest.setAddress(main, "중앙로 10");
        market = Robolectric.buildActivity(MarketMainActivity.class, new Intent(main, MarketMainActivity.class)).setup().get();
        RecyclerView markets = market.findViewById(R.id.rv_market);
        TestSupport.waitFor("the markets", () -> markets.getAdapter() != null && markets.getChildCount() > 0);
        MarketTest.chooseFirstMarket(market);
        RecyclerView best = market.findViewById(R.id.rv_best_market);
        for (int i = 0; i < best.getChildCount(); i++) {
            if (TestSupport.texts(best.getChildAt(i)).contains(name)) best.getChildAt(i).findViewById(R.id.ll_market).performClick();
        }
        Fragment shop = MarketTest.shown(market, "MarketViewFragment");
        RecyclerView menu = shop.requireView().findViewById(R.id.rv_storeMenu);
        TestSupport.waitFor("the menu rows", () -> menu.getChildCount() > 0);
        return shop;
    }

    /** A tap on the shop's menu row showing the product. */
    private static void tapProduct(Fragment shop, String name) {
        RecyclerView menu = shop.requireView().findViewById(R.id.rv_storeMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i).findViewById(R.id.ll_child);
            if (TestSupport.texts(child).contains(name)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + TestSupport.texts(menu));
    }

    /** The product put into the basket (H4), then the shop's basket button: the market basket with its line. */
    private Fragment basketWith(String shopName, String product) {
        Fragment shop = openShop(shopName);
        tapProduct(shop, product);
        MarketTest.shown(market, "MarketMenuViewFragment").requireView().findViewById(R.id.btn_go_basket).performClick();
        TestSupport.waitFor("the product screen to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMenuViewFragment") == null);
        TestSupport.waitFor("the basket count", () -> ((TextView) shop.requireView().findViewById(R.id.tv_basket_count)).getText().length() > 0);
        shop.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        Fragment basket = MarketTest.shown(market, "MarketBasketFragment");
        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        TestSupport.waitFor("the basket lines", () -> lines.getChildCount() > 0);
        return basket;
    }

    /** The line's "가격 확인": the stand-in records the accepted price (sb_market_status 3), the basket reloads. */
    private static void acceptPrice(Fragment basket) {
        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        lines.getChildAt(0).findViewById(R.id.tv_accept).performClick();
        TestSupport.waitFor("the price accepted", () -> basketLine().has("sb_market_status") && basketLine().get("sb_market_status").getAsString().equals("3"));
        TestSupport.idleFor(500);
    }

    /** velro01's (mb_idx 1001) first basket line at the stand-in. */
    private static JsonObject basketLine() {
        return StandInServer.data().basketOf("1001").get(0);
    }

    /** The resumed 전통시장 page of the order list, wherever the tabs hold it. */
    private static Fragment marketOrders(MainActivity main) {
        return find(main.getSupportFragmentManager());
    }

    private static Fragment find(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PaymentMarketFragment && f.isResumed() && f.getView() != null) return f;
            Fragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
