/*
 * Robolectric tests that drive the market shopping flow against StandInServer. They cover login,
 * entering a market, opening a shop, adding products, editing and deleting basket lines, accepting
 * prices, checkout and the order list. Each test pins StandInServer's clock through the
 * standin.now system property before the server starts and clears it after the app closes. The
 * private steps build on one another: openShop stores the market activity in the market field,
 * later lookups by tag read that field, and basketWith chains openShop, tapProduct and the basket
 * button into a basket with one line. Assertions check both on-screen texts and the server's
 * basket and order records.
 */
package velrovex.user.app.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.dialog.MenuSearchDialog;
import velrovex.user.app.android.market.store.MarketMenuViewFragment;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.PaymentMarketFragment;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.OrderSteps;

/** A market product into the basket, the market basket and its order: velro01 in Gyeongsan, 경산공설시장. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {

    /**
     * The market activity of the running test. openShop sets it, and the process-restart test
     * replaces it with a rebuilt activity. Any step that looks up fragments by tag reads it, so
     * openShop has to run before those steps.
     */
    private MarketMainActivity market;

    /** The market's shops sell from 08:00 to 21:00: the stand-in's clock is set to noon, Korea time. */
    @Before
    public void start() {
        // The date is taken in the Seoul zone so the pinned noon is a Korean local time whatever
        // the host zone is. The property is set before startServer and cleared after closeApp, so
        // later test classes do not inherit this clock.
        System.setProperty("standin.now", java.time.LocalDate.now(java.time.ZoneId.of("Asia/Seoul")) + "T12:00:00");
        TestSupport.startServer();
    }

    @After
    public void clock() {
        TestSupport.closeApp();
        System.clearProperty("standin.now");
    }

    @Test
    public void aProductGoesIntoTheMarketBasket() {
        Fragment shop = openShop("공설 정육점");
        tapProduct(shop, "한우 불고기 500g");
        Fragment product = MarketTest.shown(market, "MarketMenuViewFragment");
        // the product and its options answer after the screen opens (mk044)
        TestSupport.waitFor("the product", () -> TestSupport.texts(product.requireView()).containsAll(List.of("한우 불고기 500g", "필수", "18,000원 담기", "최소 주문금액 10,000원")));

        product.requireView().findViewById(R.id.btn_go_basket).performClick();
        // The product screen removes itself after the basket call. Waiting for its tag to vanish
        // comes before the toast, count and price are read.
        TestSupport.waitFor("the product screen to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMenuViewFragment") == null);
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        TextView count = shop.requireView().findViewById(R.id.tv_basket_count);
        // The count text stays empty until the shop refreshes its basket summary. The wait is on
        // any non-empty text, and only after that is it required to read 1.
        TestSupport.waitFor("the basket count", () -> count.getText().length() > 0);
        assertEquals("1", count.getText().toString());
        assertEquals("18,000원", ((TextView) shop.requireView().findViewById(R.id.tv_basket_price)).getText().toString());
        // The first basket line of member 1001 at StandInServer must carry this product's sm_idx.
        assertEquals("20101", basketLine().get("sm_idx").getAsString());
    }

    /** 담기, then 뒤로 before the basket answers: the line is added, and the shop page stays, not closed by the late answer. */
    @Test
    public void leavingTheProductBeforeTheBasketAnswersKeepsTheShop() {
        Fragment shop = openShop("공설 정육점");
        tapProduct(shop, "한우 불고기 500g");
        Fragment product = MarketTest.shown(market, "MarketMenuViewFragment");
        TestSupport.waitFor("the product", () -> TestSupport.texts(product.requireView()).contains("18,000원 담기"));
        product.requireView().findViewById(R.id.btn_go_basket).performClick();
        // Back is pressed right after the click, before the looper runs, so the basket answer
        // comes back after the product screen is already gone.
        market.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.waitFor("the basket's answer", () -> "장바구니에 상품이 등록되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The extra idle gives any late close triggered by that answer a chance to run before the
        // shop is checked as still resumed.
        TestSupport.idleFor(500);
        assertTrue("the shop page", shop.isResumed());
    }

    /**
     * The product screen shown when the app goes to the background and the system ends its
     * process: back in the app, the market shell restores the screen, which shows the same product.
     */
    @Test
    public void theProductScreenComesBackAfterTheProcessEnded() throws Exception {
        Fragment shop = openShop("공설 정육점");
        tapProduct(shop, "한우 불고기 500g");
        Fragment product = MarketTest.shown(market, "MarketMenuViewFragment");
        TestSupport.waitFor("the product", () -> TestSupport.texts(product.requireView()).contains("한우 불고기 500g"));
        // Pause, stop and save-instance-state follow the order the system uses before it ends a
        // backgrounded process. The filled Bundle is what the new activity is built from.
        android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(market);
        instrumentation.callActivityOnStop(market);
        Bundle saved = new Bundle();
        instrumentation.callActivityOnSaveInstanceState(market, saved);
        // the new process: the screen's class starts with its static objects unset
        for (java.lang.reflect.Field field : MarketMenuViewFragment.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // The rebuilt activity gets the old intent plus the saved Bundle. It replaces the market
        // field, so the following lookup by tag finds the restored product screen in it.
        market = Robolectric.buildActivity(MarketMainActivity.class, market.getIntent()).setup(saved).get();
        Fragment again = MarketTest.shown(market, "MarketMenuViewFragment");
        TestSupport.waitFor("the product again", () -> TestSupport.texts(again.requireView()).containsAll(List.of("한우 불고기 500g", "18,000원 담기")));
    }

    @Test
    public void theMarketBasketIsOrdered() {
        Fragment basket = basketWith("공설 정육점", "한우 불고기 500g");
        // The basket must show the shop, product and minimum, and its pay button must carry the
        // 18,000원 line total.
        assertTrue(TestSupport.texts(basket.requireView()).containsAll(List.of("공설 정육점", "한우 불고기 500g", "최소주문금액 : 10,000원", "18,000원 결제하기")));
        assertTrue("the shop's picture", ((android.widget.ImageView) basket.requireView().findViewById(R.id.iv_store_img)).getDrawable() != null);
        // Ordering is refused until the line's price is accepted, which the minimum test shows, so
        // acceptance comes before the order click.
        acceptPrice(basket);

        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        GetOrderFragment checkout = (GetOrderFragment) MarketTest.shown(market, "GetOrderFragment");
        // The checkout total of 20,000원 is 2,000원 above the 18,000원 order amount. The two-shop
        // order shows the same gap, 24,000원 against 26,000원.
        assertTrue(TestSupport.texts(checkout.requireView()).containsAll(List.of("공설 정육점", "주문금액 18,000원", "총 결제금액 20,000원")));
        OrderSteps.pay(checkout, "만나서 현금 결제");
        Intent[] next = new Intent[1];
        // The started activity is read inside the polling lambda and kept in the array, so the
        // test holds the intent that the poll found.
        TestSupport.waitFor("the order done", () -> (next[0] = shadowOf(market).getNextStartedActivity()) != null);
        // The intent must carry both isSuccessOrder and isMarket as true; a missing extra reads as
        // false and fails.
        assertTrue(next[0].getBooleanExtra("isSuccessOrder", false) && next[0].getBooleanExtra("isMarket", false));
        JsonObject order = OrderSteps.lastOrder();
        // The last order at StandInServer must have sp_idx 201, od_status 1 and od_pay_type 4.
        // They are compared as one list so a failure shows all three.
        assertEquals(List.of("201", "1", "4"), List.of(order.get("sp_idx").getAsString(), order.get("od_status").getAsString(), order.get("od_pay_type").getAsString()));

        // MainActivity opens the order list on its 전통시장 tab, where the new order stands first.
        MainActivity orders = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The order result intent is replayed into a new MainActivity. The market orders page is
        // searched for again on each poll, since the tabs may attach it after setup.
        Fragment[] tab = new Fragment[1];
        TestSupport.waitFor("the market orders", () -> (tab[0] = marketOrders(orders)) != null
                && TestSupport.texts(tab[0].requireView()).containsAll(List.of("공설 정육점", "주문 접수중")));
        // The row joins the product name and the total with two spaces, and the total is the
        // 20,000원 charged, not the 18,000원 order amount.
        assertTrue(TestSupport.texts(tab[0].requireView()).toString().contains("한우 불고기 500g  20,000원"));
        // the row's shop box (the shop in operation): the shop's page
        TestSupport.tap(tab[0].requireView().findViewById(R.id.cl_info));
        // Tapping the row's shop box must put MarketViewFragment on top with a view showing the
        // shop's name.
        TestSupport.waitFor("the shop's page", () -> OrderSteps.top(orders) instanceof MarketViewFragment && OrderSteps.top(orders).getView() != null
                && TestSupport.texts(OrderSteps.top(orders).requireView()).contains("공설 정육점"));
    }

    /**
     * One basket for the shops of one market: 돼지 삼겹살 600g of 공설 정육점, its 뒤로 (the word at its own size) back
     * to the market page, then 김치 1kg of 엄마손 반찬 (added without asking); each line under its shop's header, each price accepted (가격 확인), then by touch the
     * checkout and the order confirm's 주문하기: one order with both lines, shown on the orders tab 전통시장.
     */
    @Test
    public void theShopsOfOneMarketAreOrderedFromOneBasket() {
        Fragment meat = openShop("공설 정육점");
        addByTouch(meat, "돼지 삼겹살 600g");
        android.widget.ImageView back = meat.requireView().findViewById(R.id.btn_title04_back);
        // The icon's content width is the view width minus left and right padding, and it must be
        // at least the drawable's intrinsic width. For example, a 48 px view with 12 px padding on
        // each side leaves 24 px, which just fits a 24 px icon.
        assertTrue("뒤로 at its own size", back.getWidth() - back.getPaddingLeft() - back.getPaddingRight() >= back.getDrawable().getIntrinsicWidth());
        TestSupport.tap(back);
        // tapBestShop reads rv_best_market from the market activity, so the market page must be
        // resumed again before the second shop is tapped.
        TestSupport.waitFor("the market's page", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMainFragment").isResumed());
        Fragment sides = tapBestShop("엄마손 반찬");
        // Resetting the toast record makes the next assertion see the toast from this second add,
        // not the one left from the first.
        ShadowToast.reset();
        addByTouch(sides, "김치 1kg");
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        // A count of 2 means one line from each shop sits in the same basket.
        TestSupport.waitFor("both lines counted", () -> "2".equals(((TextView) sides.requireView().findViewById(R.id.tv_basket_count)).getText().toString()));

        TestSupport.tap(sides.requireView().findViewById(R.id.btn_storeview_go_basket));
        Fragment basket = MarketTest.shown(market, "MarketBasketFragment");
        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        // Exactly two rows must be laid out, and each must show its own shop header with the title
        // of its shop.
        TestSupport.waitFor("both lines", () -> lines.getChildCount() == 2);
        for (int i = 0; i < 2; i++) assertTrue("a shop header on line " + i, lines.getChildAt(i).findViewById(R.id.ll_shop_title).isShown());
        assertEquals(List.of("공설 정육점", "엄마손 반찬"), List.of(
                ((TextView) lines.getChildAt(0).findViewById(R.id.tv_basketview_title)).getText().toString(),
                ((TextView) lines.getChildAt(1).findViewById(R.id.tv_basketview_title)).getText().toString()));
        // The pay button's 24,000원 is 15,000원 for the pork plus 9,000원 for the kimchi.
        assertTrue(TestSupport.texts(basket.requireView()).containsAll(List.of("돼지 삼겹살 600g", "김치 1kg", "24,000원 결제하기")));
        for (int i = 0; i < 2; i++) {
            // The i-th server line is paired with the i-th row on screen, and the wait polls that
            // line until its sb_market_status reads 3.
            JsonObject line = StandInServer.data().basketOf("1001").get(i);
            TestSupport.tap(lines.getChildAt(i).findViewById(R.id.tv_accept));
            TestSupport.waitFor("the price accepted", () -> line.has("sb_market_status") && line.get("sb_market_status").getAsString().equals("3"));
            // The idle lets the basket reload after each acceptance settle before the next row is
            // tapped or the order is placed.
            TestSupport.idleFor(500);
        }

        TestSupport.tap(basket.requireView().findViewById(R.id.btn_basketview_order));
        GetOrderFragment checkout = (GetOrderFragment) MarketTest.shown(market, "GetOrderFragment");
        View page = checkout.requireView();
        assertTrue(TestSupport.texts(page).toString(), TestSupport.texts(page).containsAll(List.of("주문금액 24,000원", "총 결제금액 26,000원")));
        // Pay methods appear after the checkout opens, so the cash option is searched for until it
        // is found and only then tapped.
        TestSupport.waitFor("the pay methods", () -> OrderSteps.find(page, "만나서 현금 결제") != null);
        TestSupport.tap(OrderSteps.find(page, "만나서 현금 결제"));
        TestSupport.tap(page.findViewById(R.id.btn_order_payment));
        // The confirm dialog counts only once it is showing and its decor view includes 주문하기. Its
        // tv_ok then places the order.
        TestSupport.waitFor("the order confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("주문하기"));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the order done", () -> (next[0] = shadowOf(market).getNextStartedActivity()) != null);
        JsonObject order = OrderSteps.lastOrder();
        assertEquals(List.of("201", "1", "4"), List.of(order.get("sp_idx").getAsString(), order.get("od_status").getAsString(), order.get("od_pay_type").getAsString()));
        com.google.gson.JsonArray items = order.getAsJsonArray("items");
        // Both lines go into a single order, in basket order: the pork with sm_idx 20102, then the
        // kimchi with 20202.
        assertEquals(2, items.size());
        assertEquals(List.of("20102", "20202"), List.of(items.get(0).getAsJsonObject().get("sm_idx").getAsString(), items.get(1).getAsJsonObject().get("sm_idx").getAsString()));
        // Placing the order must leave member 1001's basket at StandInServer empty.
        assertTrue(StandInServer.data().basketOf("1001").isEmpty());

        MainActivity orders = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Fragment[] tab = new Fragment[1];
        TestSupport.waitFor("the market orders", () -> (tab[0] = marketOrders(orders)) != null
                && TestSupport.texts(tab[0].requireView()).containsAll(List.of("공설 정육점", "주문 접수중")));
        // With two lines, the order row shows the first product followed by 외 1개 and the 26,000원
        // total.
        assertTrue(TestSupport.texts(tab[0].requireView()).toString().contains("돼지 삼겹살 600g 외 1개  26,000원"));
    }

    /** The shop's 메뉴 검색 (MenuSearchDialog): 김 typed lists 김치 1kg, a touch on it opens the product. */
    @Test
    public void theMenuSearchFindsAProductAndOpensIt() {
        Fragment shop = openShop("엄마손 반찬");
        TestSupport.tap(shop.requireView().findViewById(R.id.btn_menu_search2));
        // The dialog is recognised by its class through Robolectric's latest dialog, and it must
        // be showing before its views are used.
        TestSupport.waitFor("the search", () -> ShadowDialog.getLatestDialog() instanceof MenuSearchDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_search_menu)).setText("김");
        RecyclerView found = search.findViewById(R.id.rv_search_list);
        TestSupport.waitFor("the found products", () -> found.getChildCount() > 0);
        assertTrue(TestSupport.texts(found).contains("김치 1kg"));

        // The first result row is tapped. The product screen must then show 김치 1kg, and the search
        // dialog must be closed.
        TestSupport.tap(found.getChildAt(0).findViewById(R.id.ll_child));
        Fragment product = MarketTest.shown(market, "MarketMenuViewFragment");
        TestSupport.waitFor("the product", () -> TestSupport.texts(product.requireView()).contains("김치 1kg"));
        assertTrue(!search.isShowing());
    }

    /** Ordering waits for every line's price to be accepted (mkm005_order_price_confirm), then for the market's minimum. */
    @Test
    public void aBasketIsOrderedOnlyAcceptedAndAboveTheMarketMinimum() {
        Fragment basket = basketWith("엄마손 반찬", "김치 1kg");
        // The order table size is recorded so the end can show that neither refused attempt added
        // an order row.
        int orders = StandInServer.data().table("orders").size();
        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        // First refusal: the line's price has not been accepted yet.
        TestSupport.waitFor("the refusal", () -> "구매 확정 완료 이후 결제가 가능합니다.".equals(ShadowToast.getTextOfLatestToast()));

        acceptPrice(basket);
        basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        // Second refusal, after acceptance: the single 9,000원 kimchi line stays under the minimum
        // order amount.
        TestSupport.waitFor("the refusal", () -> "최소 주문 금액보다 적습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The idle lets any navigation the click posted run before the test checks that no
        // checkout fragment exists.
        TestSupport.idleFor(500);
        assertNull(market.getSupportFragmentManager().findFragmentByTag("GetOrderFragment"));
        assertEquals(orders, StandInServer.data().table("orders").size());
    }

    /** 옵션 변경: the sheet shows the line's options; another one chosen and confirmed (mk042_basket_change) changes the line and the total. */
    @Test
    public void anOptionOfABasketLineIsChanged() {
        Fragment basket = basketWith("공설 정육점", "돼지 삼겹살 600g");
        // The default option 구이용 adds 0원, so the basket total equals the pork's 15,000원.
        assertTrue(TestSupport.texts(basket.requireView()).containsAll(List.of("- 구이용 :0원", "15,000원 결제하기")));

        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        TestSupport.tap(lines.getChildAt(0).findViewById(R.id.txt_option_change));
        Fragment[] sheet = new Fragment[1];
        TestSupport.waitFor("the option sheet", () -> (sheet[0] = optionSheet()) != null
                && TestSupport.texts(sheet[0].requireView()).contains("찌개용"));
        assertTrue(TestSupport.texts(sheet[0].requireView()).containsAll(List.of("돼지 삼겹살 600g", "손질 방법", "15,000원 담기")));
        // The sheet preselects the line's current option, 구이용, in its radio button.
        assertTrue(((android.widget.RadioButton) optionRow(sheet[0].requireView(), "구이용").findViewById(R.id.rb_menuview_menus)).isChecked());

        chooseOption(sheet[0].requireView(), "찌개용");
        // Choosing 찌개용 at 1,000원 raises the sheet's button from 15,000원 to 16,000원 before anything
        // is sent.
        assertTrue(TestSupport.texts(sheet[0].requireView()).contains("16,000원 담기"));
        sheet[0].requireView().findViewById(R.id.btn_menuview_go_basket).performClick();
        // The basket reloads after the change, so its pay button moves to 16,000원 and the line
        // shows the new option with its price.
        TestSupport.waitFor("the line changed", () -> TestSupport.texts(basket.requireView()).contains("16,000원 결제하기"));
        assertTrue(TestSupport.texts(basket.requireView()).contains("- 찌개용 :1,000원"));
        // The line's ssb_idx now holds the two option ids, compared as the JSON text of the array.
        assertEquals("[\"2010201\",\"2019002\"]", basketLine().get("ssb_idx").toString());
    }

    /** The basket offers the shop's add-ons (mk043 cert_menu); one tapped opens its options, 담기 adds it as a line (mk042). */
    @Test
    public void anAddOnFromTheTogetherListGoesIntoTheBasket() {
        Fragment basket = basketWith("공설 정육점", "한우 불고기 500g");
        RecyclerView together = basket.requireView().findViewById(R.id.rv_together_order);
        // The together list must be visible with exactly one row before that row's texts are
        // checked.
        TestSupport.waitFor("the together list", () -> together.isShown() && together.getChildCount() == 1);
        assertTrue(TestSupport.texts(together).containsAll(List.of("돼지 삼겹살 600g", "15,000원")));

        OrderSteps.clickText(together, "돼지 삼겹살 600g");
        Fragment[] sheet = new Fragment[1];
        TestSupport.waitFor("the option sheet", () -> (sheet[0] = optionSheet()) != null
                && TestSupport.texts(sheet[0].requireView()).contains("찌개용"));
        assertTrue(TestSupport.texts(sheet[0].requireView()).containsAll(List.of("돼지 삼겹살 600g", "손질 방법", "15,000원 담기")));
        chooseOption(sheet[0].requireView(), "찌개용");
        assertTrue(TestSupport.texts(sheet[0].requireView()).contains("16,000원 담기"));
        sheet[0].requireView().findViewById(R.id.btn_menuview_go_basket).performClick();
        // 34,000원 is the 18,000원 bulgogi line plus the 16,000원 pork with 찌개용.
        TestSupport.waitFor("the add-on in the basket", () -> TestSupport.texts(basket.requireView()).contains("34,000원 결제하기"));
        assertTrue(TestSupport.texts(basket.requireView()).contains("- 찌개용 :1,000원"));
        // The add-on becomes the second server line, at index 1, with the same two option ids as a
        // changed line.
        assertEquals("[\"2010201\",\"2019002\"]", StandInServer.data().basketOf("1001").get(1).get("ssb_idx").toString());
        // Once the pork is in the basket, the together list must hide.
        TestSupport.waitFor("the list without it", () -> !together.isShown());
    }

    /**
     * By touch: the basket's 뒤로 leaves it for the shop; with a second line, the 삭제 that stands in for −
     * on a count-1 line (mk045) removes that line and keeps the other; the last line's 삭제 empties the
     * basket, which closes. Both buttons show their word's picture.
     */
    @Test
    public void aBasketLineIsDeleted() {
        Fragment basket = basketWith("공설 정육점", "한우 불고기 500g");
        android.widget.ImageView back = basket.requireView().findViewById(R.id.iv_back);
        assertTrue("뒤로 has its picture", back.getDrawable() != null);
        TestSupport.tap(back);
        // The back tap must remove the basket fragment and leave the shop page under it resumed,
        // which the second add depends on.
        TestSupport.waitFor("the basket to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketBasketFragment") == null);
        Fragment shop = market.getSupportFragmentManager().findFragmentByTag("MarketViewFragment");
        assertTrue(shop.isResumed());

        addByTouch(shop, "돼지 삼겹살 600g");
        TestSupport.tap(shop.requireView().findViewById(R.id.btn_storeview_go_basket));
        Fragment again = MarketTest.shown(market, "MarketBasketFragment");
        RecyclerView lines = again.requireView().findViewById(R.id.list_basketview_v2);
        TestSupport.waitFor("both lines", () -> lines.getChildCount() == 2);
        android.widget.ImageButton delete = lines.getChildAt(0).findViewById(R.id.btn_basket_row_del);
        // A line with count 1 shows the delete button in place of the minus button.
        assertTrue("a count-1 line shows 삭제, not −", delete.isShown() && !lines.getChildAt(0).findViewById(R.id.btn_basket_row_minus).isShown());
        assertTrue("삭제 has its picture", delete.getDrawable() != null);
        TestSupport.tap(delete);
        TestSupport.waitFor("the line removed", () -> lines.getChildCount() == 1 && !TestSupport.texts(lines).contains("한우 불고기 500g"));
        assertTrue(TestSupport.texts(lines).contains("돼지 삼겹살 600g"));
        assertEquals(1, StandInServer.data().basketOf("1001").size());
        // Deleting row 0 removed the bulgogi, so the remaining first server line is the pork with
        // sm_idx 20102.
        assertEquals("20102", basketLine().get("sm_idx").getAsString());

        TestSupport.tap(lines.getChildAt(0).findViewById(R.id.btn_basket_row_del));
        // Deleting the only remaining line closes the basket. The deletion toast follows, the
        // server basket is empty and the shop is still resumed.
        TestSupport.waitFor("the basket to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketBasketFragment") == null);
        TestSupport.waitFor("the deletion", () -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.data().basketOf("1001").isEmpty());
        assertTrue(shop.isResumed());
    }

    /**
     * By touch: 전체삭제, then the question's 취소 keeps the basket; 전체삭제 again and 확인 delete every
     * line (mk045), the basket closes once and its reload's answer (mk043, empty) leaves the shop shown.
     */
    @Test
    public void theWholeBasketIsDeletedOnlyWhenConfirmed() {
        Fragment basket = basketWith("공설 정육점", "한우 불고기 500g");
        Fragment shop = market.getSupportFragmentManager().findFragmentByTag("MarketViewFragment");
        TestSupport.tap(basket.requireView().findViewById(R.id.tv_basket_delete));
        // Cancel on the question dialog must leave both the server basket and the basket screen as
        // they were.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_cancel2));
        // The wait lasts until StandInServer.quietMillis() is above 300, giving any request the
        // cancel might send time to arrive before the basket is counted.
        TestSupport.waitFor("the answers", () -> StandInServer.quietMillis() > 300);
        assertEquals(1, StandInServer.data().basketOf("1001").size());
        assertTrue(basket.isResumed());

        TestSupport.tap(basket.requireView().findViewById(R.id.tv_basket_delete));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok));
        TestSupport.waitFor("the basket to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketBasketFragment") == null);
        TestSupport.waitFor("the deletion", () -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for quiet again after the toast lets the empty reload answer arrive before the
        // shop is checked as resumed.
        TestSupport.waitFor("the reload's answer", () -> StandInServer.quietMillis() > 300);
        assertTrue(StandInServer.data().basketOf("1001").isEmpty());
        assertTrue(shop.isResumed());
    }

    /** + 더 담으러 가기 pressed as the basket opens, before its lines answer (mk043): the market's first screen. */
    @Test
    public void addingMoreBeforeTheBasketLoadsOpensTheMarket() {
        Fragment shop = openShop("공설 정육점");
        addByTouch(shop, "한우 불고기 500g");
        // performClick followed by executePendingTransactions attaches the basket fragment without
        // running the looper, so its lines have not answered yet and the list has no rows.
        shop.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        market.getSupportFragmentManager().executePendingTransactions();
        Fragment basket = market.getSupportFragmentManager().findFragmentByTag("MarketBasketFragment");
        assertEquals(0, ((RecyclerView) basket.requireView().findViewById(R.id.list_basketview_v2)).getChildCount());

        // Add more is pressed while the basket is still empty. The intro screen must show, and
        // once the late answers stop, no basket fragment may remain.
        basket.requireView().findViewById(R.id.btn_basketview_add).performClick();
        MarketTest.shown(market, "MarketIntroFragment");
        TestSupport.waitFor("the answers", () -> StandInServer.quietMillis() > 300);
        assertNull(market.getSupportFragmentManager().findFragmentByTag("MarketBasketFragment"));
    }

    // ------------------------------------------------------------------ steps

    /** velro01 logs in, sets the address in Gyeongsan, enters 경산공설시장 and opens the best shop named. */
    private Fragment openShop(String name) {
        // Each call launches a fresh MainActivity, logs in and sets the address before entering
        // the market. The entered market activity goes into the field the other steps read.
        MainActivity main = MarketTest.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        MarketTest.setAddress(main, "중앙로 10");
        market = MarketTest.enterMarket(main);
        MarketTest.chooseFirstMarket(market);
        return tapBestShop(name);
    }

    /** A touch on the market page's best shop named: the shop with its menu. */
    private Fragment tapBestShop(String name) {
        RecyclerView best = market.findViewById(R.id.rv_best_market);
        // Only laid-out rows are checked, and every row whose texts contain the name is tapped;
        // the loop does not stop at the first match.
        for (int i = 0; i < best.getChildCount(); i++) {
            if (TestSupport.texts(best.getChildAt(i)).contains(name)) TestSupport.tap(best.getChildAt(i).findViewById(R.id.ll_market));
        }
        Fragment shop = MarketTest.shown(market, "MarketViewFragment");
        RecyclerView menu = shop.requireView().findViewById(R.id.rv_storeMenu);
        // The shop is returned only once its menu has laid-out rows, which tapProduct needs.
        TestSupport.waitFor("the menu rows", () -> menu.getChildCount() > 0);
        return shop;
    }

    /** A touch on the shop's menu row showing the product. */
    private static void tapProduct(Fragment shop, String name) {
        RecyclerView menu = shop.requireView().findViewById(R.id.rv_storeMenu);
        // Only rows currently laid out are searched. A product that is not among them fails with
        // the menu's texts in the message.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i).findViewById(R.id.ll_child);
            if (TestSupport.texts(child).contains(name)) {
                TestSupport.tap(child);
                return;
            }
        }
        throw new AssertionError(name + " not in " + TestSupport.texts(menu));
    }

    /** By touch: the product's menu row, then its 담기; the product screen closes and the shop counts the basket. */
    private void addByTouch(Fragment shop, String product) {
        tapProduct(shop, product);
        Fragment page = MarketTest.shown(market, "MarketMenuViewFragment");
        TestSupport.waitFor("the product", () -> TestSupport.texts(page.requireView()).contains(product));
        // Unlike basketWith, 담기 goes through TestSupport.tap here rather than performClick.
        TestSupport.tap(page.requireView().findViewById(R.id.btn_go_basket));
        TestSupport.waitFor("the product screen to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMenuViewFragment") == null);
        // A non-empty basket count shows the shop has refreshed after the add. The caller gets
        // control only then.
        TestSupport.waitFor("the basket count", () -> ((TextView) shop.requireView().findViewById(R.id.tv_basket_count)).getText().length() > 0);
    }

    /** The product put into the basket, then the shop's basket button: the market basket with its line. */
    private Fragment basketWith(String shopName, String product) {
        Fragment shop = openShop(shopName);
        tapProduct(shop, product);
        // The product screen is fetched by tag and its 담기 clicked at once, without waiting for the
        // product's texts.
        MarketTest.shown(market, "MarketMenuViewFragment").requireView().findViewById(R.id.btn_go_basket).performClick();
        TestSupport.waitFor("the product screen to close", () -> market.getSupportFragmentManager().findFragmentByTag("MarketMenuViewFragment") == null);
        TestSupport.waitFor("the basket count", () -> ((TextView) shop.requireView().findViewById(R.id.tv_basket_count)).getText().length() > 0);
        // The basket button is clicked only after the count shows, so the basket opens with the
        // new line stored.
        shop.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        Fragment basket = MarketTest.shown(market, "MarketBasketFragment");
        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        // The basket is returned once at least one row is laid out.
        TestSupport.waitFor("the basket lines", () -> lines.getChildCount() > 0);
        return basket;
    }

    /** The line's "가격 확인": the stand-in records the accepted price (sb_market_status 3), the basket reloads. */
    private static void acceptPrice(Fragment basket) {
        RecyclerView lines = basket.requireView().findViewById(R.id.list_basketview_v2);
        lines.getChildAt(0).findViewById(R.id.tv_accept).performClick();
        // The has check keeps the status from being read before the server line has that field;
        // the wait ends when it reads 3.
        TestSupport.waitFor("the price accepted", () -> basketLine().has("sb_market_status") && basketLine().get("sb_market_status").getAsString().equals("3"));
        // The idle lets the reload after acceptance settle before the caller clicks order.
        TestSupport.idleFor(500);
    }

    /** The option sheet (OptionChageMarketBottomSheet) shown over the market. */
    private Fragment optionSheet() {
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            // The first sheet of that class that has a view is returned. Null means the sheet is
            // not attached yet, which the callers' polls allow.
            if (f instanceof velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet && f.getView() != null) return f;
        }
        return null;
    }

    /** The sheet's option row showing that name. */
    private static View optionRow(View sheet, String name) {
        // Options sit in one ListView per group under ll_menuview_menus_root. Every group is
        // searched, and the first laid-out row whose texts include the name is returned.
        android.view.ViewGroup groups = sheet.findViewById(R.id.ll_menuview_menus_root);
        for (int g = 0; g < groups.getChildCount(); g++) {
            android.widget.ListView options = groups.getChildAt(g).findViewById(R.id.list_menuview_menus);
            for (int i = 0; i < options.getChildCount(); i++) {
                if (TestSupport.texts(options.getChildAt(i)).contains(name)) return options.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + TestSupport.texts(sheet));
    }

    /** A tap on that option row. */
    private static void chooseOption(View sheet, String name) {
        View row = optionRow(sheet, name);
        // ListView.performItemClick needs the row's adapter position, which is taken from the row
        // view. The same position is also passed as the item id.
        android.widget.ListView options = (android.widget.ListView) row.getParent();
        int position = options.getPositionForView(row);
        options.performItemClick(row, position, position);
        // The short idle lets the sheet update its price button before the caller reads it.
        TestSupport.idleFor(200);
    }

    /** velro01's (mb_idx 1001) first basket line at the stand-in. */
    private static JsonObject basketLine() {
        return StandInServer.data().basketOf("1001").get(0);
    }

    /** The resumed 전통시장 page of the order list, wherever the tabs hold it. */
    private static Fragment marketOrders(MainActivity main) {
        // The search starts at the activity's fragment manager and descends through child
        // managers.
        return find(main.getSupportFragmentManager());
    }

    /**
     * Fragments are searched depth-first, each one's child manager before its next sibling, so the
     * page is found at any nesting depth. The first resumed PaymentMarketFragment with a view is
     * returned, and null if none qualifies.
     */
    private static Fragment find(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PaymentMarketFragment && f.isResumed() && f.getView() != null) return f;
            Fragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
