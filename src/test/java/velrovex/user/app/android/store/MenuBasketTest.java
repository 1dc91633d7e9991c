package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.util.WebViewActivity;

/** Add a menu with its options to the basket; view and edit the basket. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h1600dp")
public class MenuBasketTest {

    /**
     * Rebuilt in setUp for every test: the logged-in home activity that holds the fragments.
     */
    private MainActivity main;
    /**
     * The store page that setUp opens; most tests open menus from it and return to it.
     */
    private StoreViewFragment store;

    /**
     * Runs once for the class; setUp also calls TestSupport.startServer before each test.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The device must report internet before the app launches, because Robolectric's default
        // network has no capabilities.
        OrderSteps.online();
        main = OrderSteps.startWithAddress();
        store = OrderSteps.openStore(main, "경산 바삭치킨");
    }

    @After
    public void tearDown() {
        // Define.g_nBasketCount is static and outlives the app, so it is reset here;
        // requiredGroupAllSoldOut expects it to start at 0.
        TestSupport.closeApp();
        Define.resetBasket();
    }

    @Test
    public void addMenuWithOptions() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        // The menu page shows its option group, so the option rows are loaded before a choice is
        // clicked.
        assertTrue(TestSupport.texts(menu).contains("소스 선택"));
        // 16,200원 meets the store's 15,000원 minimum, so the minimum-order row is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_min_check).getVisibility());
        // The cola option raises the button's price from 16,200원 to 17,700원, so the option costs
        // 1,500원.
        OrderSteps.clickText(menu.getWindow().getDecorView(), "콜라 500ml");
        assertEquals("17,700원 담기", ((TextView) menu.findViewById(R.id.btn_menuview_go_basket)).getText().toString());
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        // The menu activity finishing shows that the add was accepted; the toast is checked only
        // after that.
        TestSupport.waitFor("added", menu::isFinishing);
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        // The counter updates after the server answers, so the test waits for it rather than
        // asserting it at once.
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
    }

    @Test
    public void editBasketQuantity() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        // The store page's basket button pushes BasketListFragment, and the test waits until it is
        // the top fragment.
        store.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        TestSupport.waitFor("basket", () -> OrderSteps.top(main) instanceof BasketListFragment);
        BasketListFragment basket = (BasketListFragment) OrderSteps.top(main);
        TestSupport.waitFor("the basket's line", () -> TestSupport.texts(basket.requireView()).contains("후라이드치킨"));
        // One tap on plus makes two of the same line: 2 × 16,200원 = 32,400원.
        TestSupport.tap(basket.requireView().findViewById(R.id.btn_basket_row_plus));
        // Either the order button's text or any other text on the page containing 32,400 counts as
        // the new total.
        TestSupport.waitFor("two of it", () -> TestSupport.texts(basket.requireView()).contains("32,400원 결제하기")
                || TestSupport.texts(basket.requireView()).toString().contains("32,400"));

        // the line's options changed in the option sheet (mk042_basket_change)
        TestSupport.tap(basket.requireView().findViewById(R.id.txt_option_change));
        // The array gives the lambda a holder it can write to, so the sheet found during the wait
        // can be used afterwards.
        Fragment[] sheet = new Fragment[1];
        TestSupport.waitFor("the option sheet", () -> (sheet[0] = sheet()) != null && TestSupport.texts(sheet[0].requireView()).contains("콜라 500ml"));
        OrderSteps.clickText(sheet[0].requireView(), "콜라 500ml");
        // The option sheet's add button has the same id as the one on the menu page.
        TestSupport.tap(sheet[0].requireView().findViewById(R.id.btn_menuview_go_basket));
        TestSupport.waitFor("the line with its new option", () -> TestSupport.texts(basket.requireView()).toString().contains("콜라 500ml"));
    }

    /**
     * 전체삭제 confirmed on a slow network: the basket goes back after half a second, before the
     * deletion's answer (mk045) comes; that answer then finds the store page shown and the basket
     * emptied.
     */
    @Test
    public void theWholeBasketIsDeleted() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        Fragment basket = OrderSteps.toBasket(main, store);
        TestSupport.tap(basket.requireView().findViewById(R.id.tv_basket_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        // Half a second passes so that the basket goes back before the deletion's answer arrives,
        // which is the order this test is about.
        TestSupport.idleFor(500);
        TestSupport.waitFor("the store page", () -> OrderSteps.top(main) == store);
        TestSupport.waitFor("the deletion", () -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The server must be quiet for more than 300 ms before its basket is read, so the
        // deletion's answer has been handled.
        TestSupport.waitFor("the answers", () -> StandInServer.quietMillis() > 300);
        assertTrue(StandInServer.data().basketOf("1001").isEmpty());
        // The store page is still resumed after the late answer, and it was not popped.
        assertTrue(store.isResumed());
    }

    /** The basket emptied on another device after the store page counted its line: the empty basket's 메뉴 추가 gives a notice. */
    @Test
    public void addMenuOnABasketEmptiedElsewhere() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        // The server's basket is emptied directly, while the client's count stays at 1.
        StandInServer.data().basketOf("1001").clear();
        store.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        TestSupport.waitFor("basket", () -> OrderSteps.top(main) instanceof BasketListFragment);
        BasketListFragment basket = (BasketListFragment) OrderSteps.top(main);
        // The basket's view may not exist yet, so getView is checked first; a hidden list means
        // the basket was loaded as empty.
        TestSupport.waitFor("the empty basket", () -> basket.getView() != null
                && basket.requireView().findViewById(R.id.list_basketview_v2).getVisibility() == View.GONE);
        TestSupport.tap(basket.requireView().findViewById(R.id.btn_basketview_add));
        assertEquals("데이터를 불러오는 중입니다.", ShadowToast.getTextOfLatestToast());
    }

    /** The basket offers the store's add-ons (mk043 cert_menu); one tapped opens its options, 담기 adds it as a line (mk042). */
    @Test
    public void anAddOnFromTheTogetherListGoesIntoTheBasket() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        store.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        TestSupport.waitFor("basket", () -> OrderSteps.top(main) instanceof BasketListFragment);
        BasketListFragment basket = (BasketListFragment) OrderSteps.top(main);
        RecyclerView together = basket.requireView().findViewById(R.id.rv_together_order);
        // The list must be shown and hold exactly two add-ons before its texts are compared.
        TestSupport.waitFor("the together list", () -> together.isShown() && together.getChildCount() == 2);
        assertTrue(TestSupport.texts(together).containsAll(java.util.List.of("순살 후라이드", "19,000원", "반반치킨", "19,500원")));

        OrderSteps.clickText(together, "반반치킨");
        Fragment[] sheet = new Fragment[1];
        TestSupport.waitFor("the option sheet", () -> (sheet[0] = sheet()) != null && TestSupport.texts(sheet[0].requireView()).contains("두마리"));
        assertTrue(TestSupport.texts(sheet[0].requireView()).containsAll(java.util.List.of("반반치킨", "음료 추가", "19,500원 담기")));
        // Choosing 두마리 raises the price from 19,500원 to 36,000원, and the basket total becomes
        // 16,200 + 36,000 = 52,200원.
        OrderSteps.clickText(sheet[0].requireView(), "두마리");
        assertTrue(TestSupport.texts(sheet[0].requireView()).contains("36,000원 담기"));
        TestSupport.tap(sheet[0].requireView().findViewById(R.id.btn_menuview_go_basket));
        TestSupport.waitFor("the add-on in the basket", () -> TestSupport.texts(basket.requireView()).contains("52,200원 결제하기"));
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        // The add-on is the second line, index 1, after the fried chicken added first.
        assertEquals("10104", StandInServer.data().basketOf("1001").get(1).get("sm_idx").getAsString());
        // Once an add-on is in the basket, the together list no longer offers it.
        TestSupport.waitFor("the list without it", () -> !TestSupport.texts(together).contains("반반치킨"));
    }

    /** A member not yet verified as adult taps the beer: 성인인증 opens the page, which answers "not adult"; the page says so and closes. */
    @Test
    public void aMinorsAdultCheckSaysSoAndCloses() throws Exception {
        velrovex.user.app.android.member.MemberSteps.member("velro01").addProperty("mb_adult", "N");
        MemberManager.getInstance().getUpdateUserInfoA(main);
        TestSupport.waitFor("the member's info", () -> "N".equals(MemberManager.getInstance().getUserinfo().getMb_adult()));
        OrderSteps.menuRow(store, "생맥주 500cc").performClick();
        // Settling lets the adult-check dialog open after the tap on the row.
        OrderSteps.settle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("성인인증 후 주문이 가능한 메뉴입니다."));
        TestSupport.tap(ask.findViewById(R.id.tv_dialog_check_popup_ok));
        // Robolectric only records started activities, so the recorded intent is used to build the
        // web page by hand.
        android.content.Intent page = shadowOf(main).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The page's bridge is the JavaScript interface that the activity registered under
        // "velrovex" on its WebView.
        WebViewActivity.velrovex_2 bridge = (WebViewActivity.velrovex_2)
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getJavascriptInterface("velrovex");
        // the page calls its bridge on the WebView's own thread
        Thread script = new Thread(() -> bridge.window_pay_result("ok", "", "{\"data\":{\"adult\":\"N\"}}"));
        script.start();
        // join makes the bridge call complete before the idle, so any main-looper work it queued
        // runs before the toast and finish are checked.
        script.join();
        TestSupport.idleFor(500);
        assertEquals("성인만 구매하실 수 있습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    /** A basket of beer alone, ordered for 포장: the 50% alcohol rule blocks only delivery, so the checkout opens. */
    @Test
    public void beerAloneIsOrderedForPickup() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "생맥주 500cc");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        Fragment basket = OrderSteps.toBasket(main, store);
        RecyclerView types = basket.requireView().findViewById(R.id.basket_order_state);
        TestSupport.tap(OrderSteps.find(types, "포장"));
        TestSupport.tap(basket.requireView().findViewById(R.id.btn_basketview_order));
        TestSupport.waitFor("the checkout", () -> OrderSteps.top(main) instanceof GetOrderFragment);
        assertEquals("2", OrderSteps.lastOrder().get("od_delivery_type").getAsString());
    }

    /** The order button tapped on a slow network, before the basket's lines are in: once they are in, a tap orders. */
    @Test
    public void orderTappedBeforeTheBasketLoads() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        // This is assigned inside the synchronized block and used after the block releases the
        // server.
        Fragment basket;
        // the stand-in answers nothing while its data is held: the basket's lines are still on their way
        synchronized (StandInServer.data()) {
            store.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
            TestSupport.waitFor("basket", () -> OrderSteps.top(main) instanceof BasketListFragment);
            basket = OrderSteps.top(main);
            basket.requireView().findViewById(R.id.btn_basketview_order).performClick();
        }
        // Once the server is released, the lines arrive and the order button shows the total.
        TestSupport.waitFor("the basket's total", () -> ((TextView) basket.requireView()
                .findViewById(R.id.btn_basketview_order)).getText().toString().endsWith("원 결제하기"));
        // More than a second passes between the early tap and the second tap, after which the
        // order goes through.
        TestSupport.idleFor(1100);
        TestSupport.tap(basket.requireView().findViewById(R.id.btn_basketview_order));
        TestSupport.waitFor("the checkout", () -> OrderSteps.top(main) instanceof GetOrderFragment);
    }

    /**
     * Returns the option-change sheet only once its view exists, and null otherwise, so waitFor
     * can poll it until the sheet appears.
     */
    private Fragment sheet() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet && f.getView() != null) return f;
        }
        return null;
    }

    /** A menu of another store than the basket's is asked about before the add. */
    @Test
    public void anotherStoresBasket() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);
        // Two back presses leave the store page and then the store list, which returns the app to
        // the home.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.waitFor("the store list", () -> OrderSteps.top(main) instanceof StoreListFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.waitFor("the home", () -> !(OrderSteps.top(main) instanceof StoreListFragment));
        // More than a second passes on the home before the second store is opened.
        TestSupport.idleFor(1100);
        StoreViewFragment pizza = StoreSteps.openStore(main, "피자", "피자나라 경산점");
        MenuViewActivity other = OrderSteps.openMenu(main, pizza, "페퍼로니 피자");
        other.findViewById(R.id.btn_menuview_go_basket).performClick();
        OrderSteps.settle();
        // The DialogBasket dialog asks about the other store's basket, and the menu page stays
        // open, so nothing was added yet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof velrovex.user.app.android.dialog.DialogBasket);
        assertTrue(!other.isFinishing());
    }

    /** A radio group whose items are all sold out has nothing checked: the add is refused. */
    @Test
    public void requiredGroupAllSoldOut() {
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "치킨 음료세트");
        // The required set-drink group is shown, but every item in it is sold out, so no item is
        // checked.
        assertTrue(TestSupport.texts(menu).contains("세트 음료 선택"));
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        OrderSteps.settle();
        assertEquals("필수메뉴를 선택해 주세요", ShadowToast.getTextOfLatestToast());
        assertTrue(!menu.isFinishing());
        // The refused add leaves the counter at the 0 that tearDown reset it to.
        assertEquals(0, Define.g_nBasketCount);
    }
}
