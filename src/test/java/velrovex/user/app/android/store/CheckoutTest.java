/*
 * Robolectric tests of ordering and payment on a 360x1600 dp screen. Before each test the server
 * is started, OrderSteps goes online and the app opens with an address. Most tests then use
 * addMenu and OrderSteps.toCheckout to reach GetOrderFragment with one menu in the basket. Results
 * are read from OrderSteps.lastOrder and from toasts, dialogs and started intents through
 * Robolectric shadows. The pay page, OrderWebViewActivity, is driven without running any script:
 * bridge finds its WebView's JavaScript interface, and the tests call window_pay_result on it by
 * reflection. Several tests edit store or order rows in the server data first, to set up tip
 * changes, reservations and past requests.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** Check out, pay on the payment page, the registered pay method page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    /**
     * main is set in setUp for every test; store is set by addMenu and reused by checkout and by
     * the basket steps.
     */
    private MainActivity main;
    private StoreViewFragment store;

    @BeforeClass
    public static void server() {
        // StandInServer.start runs once for the class, while TestSupport.startServer runs again
        // before every test.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        OrderSteps.online();
        main = OrderSteps.startWithAddress();
    }

    private GetOrderFragment checkout() {
        addMenu();
        return OrderSteps.toCheckout(main, store);
    }

    /**
     * The menu activity finishing signals that the item was added. The global basket count must
     * then reach exactly 1 before any test moves on to the basket or checkout.
     */
    private void addMenu() {
        store = OrderSteps.openStore(main, "경산 바삭치킨");
        MenuViewActivity menu = OrderSteps.openMenu(main, store, "후라이드치킨");
        menu.findViewById(R.id.btn_menuview_go_basket).performClick();
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> velrovex.user.app.android.constant.Define.g_nBasketCount == 1);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    /** 1,000 of the member's points used (DialogPointSelect) and the store's coupon (DialogNewCouponSelect), then paid on delivery. */
    @Test
    public void payOnDelivery() {
        // The checkout opens with cash on delivery listed and the order amount for one fried
        // chicken.
        GetOrderFragment checkout = checkout();
        assertTrue(TestSupport.texts(checkout.requireView()).contains("만나서 현금 결제"));
        assertTrue(TestSupport.texts(checkout.requireView()).contains("주문금액 16,200원"));
        TestSupport.tap(checkout.requireView().findViewById(R.id.ll_dialog_point));
        Dialog points = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) points.findViewById(R.id.et_dialog_point_text)).setText("1000");
        TestSupport.tap(points.findViewById(R.id.ib_dialog_point_use));
        assertFalse(points.isShowing());
        assertTrue(TestSupport.texts(checkout.requireView()).contains("-1,000P"));
        assertFalse(applyCoupon(checkout, "바삭치킨 회원 1,000원 할인").isShowing());
        assertTrue(TestSupport.texts(checkout.requireView()).contains("-1,000원"));
        OrderSteps.pay(checkout, "만나서 현금 결제");
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes the intent from the queue, so it must be stored when it is first seen.
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the order done", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(next[0].getBooleanExtra("isSuccessOrder", false));
        // The stored order must be placed with pay type 4, the same value
        // everyPayMethodShownAt320dp expects for cash on delivery, with 1000 in points, a 1000
        // coupon discount and coupon 6103.
        assertEquals("1", OrderSteps.lastOrder().get("od_status").getAsString());
        assertEquals("4", OrderSteps.lastOrder().get("od_pay_type").getAsString());
        assertEquals("1000", OrderSteps.lastOrder().get("od_point_amount").getAsString());
        assertEquals("1000", OrderSteps.lastOrder().get("od_coupon_amount").getAsString());
        assertEquals("6103", OrderSteps.lastOrder().get("cpl_idx").getAsString());
    }

    /** At 320 dp wide the pay grid shows all its rows: 만나서 현금 결제, its last method, is touched without a drag inside it. */
    @Test
    @Config(qualifiers = "w320dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's texts at their real heights, as on a phone
    public void everyPayMethodShownAt320dp() {
        GetOrderFragment checkout = checkout();
        // find returns null when the text is not in the grid, and the assertion message then lists
        // what the grid does show.
        android.view.View cash = OrderSteps.find(checkout.requireView(), "만나서 현금 결제");
        assertTrue("the grid shows " + TestSupport.texts(checkout.requireView().findViewById(R.id.rv_basic_payment)), cash != null);
        TestSupport.tap(cash);
        assertEquals(4, checkout.getPayType());
    }

    /** 만나서 카드 결제, then a Velrovex coupon (첫 주문 2,000원): the on-site choice is undone with the code's message. */
    @Test
    public void couponUndoesPayOnDelivery() {
        GetOrderFragment checkout = checkout();
        TestSupport.tap(OrderSteps.find(checkout.requireView(), "만나서 카드 결제"));
        // The coupon is applied after choosing on-site card payment. The toast explains the
        // conflict, and pressing pay then asks for a pay method, which shows the on-site choice
        // was cleared.
        applyCoupon(checkout, "첫 주문 2,000원 할인");
        assertEquals("현장결제에서는 쿠폰을 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(checkout.requireView().findViewById(R.id.btn_order_payment));
        assertEquals("결제수단을 선택해주세요.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The basket's tip list (DialogDeliveryPrice) closes by its button; the store's tip changed after
     * the order was made: DialogDeliveryChange, then pay with the new tip.
     */
    @Test
    public void deliveryTipChanged() {
        addMenu();
        android.view.View basket = OrderSteps.toBasket(main, store).requireView();
        TestSupport.tap(basket.findViewById(R.id.tv_delivery_price_detail));
        Dialog tips = ShadowDialog.getLatestDialog();
        // Before the change, the tip dialog must list the store's 1,500 tip step and close by its
        // OK button.
        assertTrue(TestSupport.texts(tips.getWindow().getDecorView()).contains("+1,500원"));
        TestSupport.tap(tips.findViewById(R.id.d_ok));
        assertFalse(tips.isShowing());
        GetOrderFragment checkout = OrderSteps.order(main);
        // After the order is made, store 101 loses its amount-based tips and gets a flat 4500 tip,
        // so the server reports a changed tip when the order is paid.
        for (com.google.gson.JsonElement e : StandInServer.data().table("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("sp_idx").getAsString().equals("101")) {
                st.add("order_amount_tip", new com.google.gson.JsonArray());
                st.addProperty("delivery_tip", "4500");
            }
        }
        OrderSteps.pay(checkout, "만나서 현금 결제");
        // the stand-in's "change" answer comes on the app's threads, the dialog after it
        TestSupport.waitFor("the tip change", () -> TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("* 변경 후: 4,500원"));
        Dialog change = ShadowDialog.getLatestDialog();
        TestSupport.tap(change.findViewById(R.id.d_delivery_change_ok));
        TestSupport.waitFor("the order paid", () -> "1".equals(OrderSteps.lastOrder().get("od_status").getAsString()));
        // Once the change is accepted, the order must be stored with the new 4500 delivery amount.
        assertEquals("4500", OrderSteps.lastOrder().get("od_delivery_amount").getAsString());
    }

    /** A card order goes to the pay page; the page's bridge reports "ok" → the order list. */
    @Test
    public void payOnThePage() throws Exception {
        GetOrderFragment checkout = checkout();
        OrderSteps.pay(checkout, "신용카드 결제");
        Intent page = startedPage();
        // The pay page intent must carry a pay URL built from the order number.
        assertTrue(page.getStringExtra("od_pay_url").contains("order_pay.php?od_num="));
        ActivityController<OrderWebViewActivity> c = Robolectric.buildActivity(OrderWebViewActivity.class, page).setup();
        OrderSteps.settle();
        Object bridge = bridge(c.get());
        // The bridge is called as the page would call it, with "ok", a message and the last
        // order's od_idx; the web activity must then finish.
        bridge.getClass().getMethod("window_pay_result", String.class, String.class, String.class)
                .invoke(bridge, "ok", "결제가 완료되었습니다.", OrderSteps.lastOrder().get("od_idx").getAsString());
        OrderSteps.settle();
        assertTrue(c.get().isFinishing());
        c.destroy();
        // The follow-up intent is read from the web activity's own shadow, because that activity
        // started MainActivity with the success flag.
        Intent done = shadowOf(c.get()).getNextStartedActivity();
        assertTrue(done.getBooleanExtra("isSuccessOrder", false));
        assertEquals(MainActivity.class.getName(), done.getComponent().getClassName());
    }

    /** A card order's pay page left by its back button: 배달/포장 shows no blank row for the unsettled order. */
    @Test
    public void payPageLeftLeavesNoBlankOrderRow() {
        addMenu();
        // The order is confirmed by card from the basket; the pay page is then left by its back
        // button, and the order must stay at status 0.
        Dialog confirm = OrderSteps.confirmByTouch(main, OrderSteps.toBasket(main, store).requireView(), "신용카드 결제");
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        OrderWebViewActivity web = Robolectric.buildActivity(OrderWebViewActivity.class, startedPage()).setup().get();
        OrderSteps.settle();
        TestSupport.tap(web.findViewById(R.id.btn_title05_back));
        assertTrue(web.isFinishing());
        assertEquals("0", OrderSteps.lastOrder().get("od_status").getAsString());
        // back from the checkout, the basket, the store and its list to the home
        for (int i = 0; i < 6 && !(OrderSteps.top(main) instanceof velrovex.user.app.android.MainNavFragment); i++) {
            main.getOnBackPressedDispatcher().onBackPressed();
            OrderSteps.settle();
        }
        TestSupport.tap(main.findViewById(R.id.paymentListFragment));
        TabLayout tabs = main.findViewById(R.id.tab_history);
        assertEquals("배달/포장", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        TestSupport.waitFor("the order rows", () -> main.findViewById(R.id.rv_order_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order_list)).getChildCount() > 0);
        OrderSteps.settle();
        RecyclerView rows = main.findViewById(R.id.rv_order_list);
        View first = rows.getChildAt(0);
        String shown = TestSupport.texts(first).toString();
        // The first row must be a complete order: a store name, an order time and a price ending
        // in the currency unit.
        assertEquals(shown, "엄마손 한식당", ((TextView) first.findViewById(R.id.text_shop_title)).getText().toString());
        assertTrue(shown, ((TextView) first.findViewById(R.id.text_order_time)).length() > 0);
        assertTrue(shown, ((TextView) first.findViewById(R.id.text_final_price)).getText().toString().endsWith("원"));
        // Every visible row must have a store title, so no row is blank for the unsettled card
        // order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(TestSupport.texts(rows.getChildAt(i)).toString(), ((TextView) rows.getChildAt(i).findViewById(R.id.text_shop_title)).length() > 0);
        }
    }

    /** The page reports "cancel": it closes with the message, the order stays unpaid. */
    @Test
    public void paymentCancelledOnThePage() throws Exception {
        GetOrderFragment checkout = checkout();
        OrderSteps.pay(checkout, "카카오페이");
        Intent page = startedPage();
        OrderWebViewActivity web = Robolectric.buildActivity(OrderWebViewActivity.class, page).setup().get();
        Object bridge = bridge(web);
        // A "cancel" result with an empty od_idx must close the page, show the message as a toast
        // and leave the order at status 0.
        bridge.getClass().getMethod("window_pay_result", String.class, String.class, String.class)
                .invoke(bridge, "cancel", "결제가 취소되었습니다.", "");
        OrderSteps.settle();
        assertTrue(web.isFinishing());
        assertEquals("결제가 취소되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", OrderSteps.lastOrder().get("od_status").getAsString());
    }

    /** My page → 먹깨비페이 opens the registration page of the member. */
    @Test
    public void registeredPayMethodPage() {
        // The pay-method entry on my page must start OrderWebViewActivity with a URL carrying the
        // member's mb_idx, and its WebView must load that page.
        OrderSteps.bar(main).setSelectedItemId(R.id.mypageFragment);
        OrderSteps.settle();
        main.findViewById(R.id.ll_velrovex_pay_list).performClick();
        OrderSteps.settle();
        Intent page = startedPage();
        assertEquals(OrderWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("od_pay_url").contains("velrovex_pay_chk.php?mb_idx=1001"));
        OrderWebViewActivity web = Robolectric.buildActivity(OrderWebViewActivity.class, page).setup().get();
        OrderSteps.settle();
        WebView view = findWebView(web.getWindow().getDecorView());
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("velrovex_pay_chk.php"));
    }

    /** The page's JavaScript bridge "velrovex", called as the page would (no script runs here). */
    static Object bridge(OrderWebViewActivity web) {
        // Returns whatever object the page's WebView registered under that interface name.
        return shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("velrovex");
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when there is none.
     */
    static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The activity the checkout started (the pay page), once its answer has come. */
    private Intent startedPage() {
        // Polls until main has started an activity, then returns that intent, which is already
        // removed from the shadow's queue.
        Intent[] page = new Intent[1];
        TestSupport.waitFor("the pay page", () -> (page[0] = shadowOf(main).getNextStartedActivity()) != null);
        return page[0];
    }

    /** 배달예약 (a store with the fourth sp_delivery_type flag): tomorrow 19:30 in DialogReservation, shown on confirm, stored with the order. */
    @Test
    public void deliveryReservation() {
        // Store 101's sp_delivery_type is set to a value with the fourth flag on, which makes the
        // reservation tile available.
        for (com.google.gson.JsonElement e : StandInServer.data().table("stores")) {
            if (e.getAsJsonObject().get("sp_idx").getAsString().equals("101")) e.getAsJsonObject().addProperty("sp_delivery_type", "11010");
        }
        GetOrderFragment checkout = checkout();
        androidx.recyclerview.widget.RecyclerView tiles = checkout.requireView().findViewById(R.id.rv_get_order_state);
        // The tile is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a position that has no bound view.
        tiles.scrollToPosition(2);
        OrderSteps.settle();
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_payment_group).performClick();
        OrderSteps.settle();
        Dialog reservation = ShadowDialog.getLatestDialog();
        // The date is tomorrow on the device calendar. Calendar months and DatePickerDialog months
        // are both zero-based, so the value passes across unchanged.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 1);
        // The reservation dialog opens its pickers on touch-up, so the local tap sends a full
        // touch instead of calling performClick.
        tap(reservation.findViewById(R.id.re_date));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tap(reservation.findViewById(R.id.re_time));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        reservation.findViewById(R.id.btn_reservation_ok).performClick();
        OrderSteps.settle();
        String when = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.KOREA).format(day.getTime());
        OrderSteps.clickText(checkout.requireView(), "만나서 현금 결제");
        checkout.requireView().findViewById(R.id.btn_order_payment).performClick();
        OrderSteps.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text is rebuilt from the yyyy-MM-dd string: characters 0-3 give the year,
        // 5-6 the month and 8 onward the day, followed by the fixed 19:30 wording.
        String shown = when.substring(0, 4) + "년 " + when.substring(5, 7) + "월 " + when.substring(8) + "일 오후 19시 30분";
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).toString(), TestSupport.texts(confirm.getWindow().getDecorView()).contains(shown));
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        TestSupport.waitFor("the order paid", () -> "1".equals(OrderSteps.lastOrder().get("od_status").getAsString()));
        // The order must be stored with the date and 19:30, and delivery type 4.
        assertEquals(when + " 19:30", OrderSteps.lastOrder().get("od_reservation_date").getAsString());
        assertEquals("4", OrderSteps.lastOrder().get("od_delivery_type").getAsString());
    }

    /** 배달예약 tapped and its DialogReservation left by the back key: paying asks for the date again instead of confirming a blank reservation. */
    @Test
    public void reservationLeftByBackAsksForTheDateOnPay() {
        for (com.google.gson.JsonElement e : StandInServer.data().table("stores")) {
            if (e.getAsJsonObject().get("sp_idx").getAsString().equals("101")) e.getAsJsonObject().addProperty("sp_delivery_type", "11010");
        }
        GetOrderFragment checkout = checkout();
        RecyclerView tiles = checkout.requireView().findViewById(R.id.rv_get_order_state);
        tiles.scrollToPosition(2);
        OrderSteps.settle();
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_payment_group).performClick();
        OrderSteps.settle();
        // The reservation dialog is closed with back before any date is chosen; paying must then
        // show the reservation dialog again.
        ShadowDialog.getLatestDialog().onBackPressed();
        OrderSteps.settle();
        OrderSteps.clickText(checkout.requireView(), "만나서 현금 결제");
        checkout.requireView().findViewById(R.id.btn_order_payment).performClick();
        OrderSteps.settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing() && shown.findViewById(R.id.btn_reservation_ok) != null);
    }

    /** 요청사항: the second recent request picked, the third deleted; the list shown again keeps the second picked. */
    @Test
    public void ownerRequestKeptAfterDelete() {
        // Orders 5001 and 5101 get request texts, so the request dialog has recent requests to
        // list; the test expects three rows.
        for (com.google.gson.JsonElement e : StandInServer.data().table("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (od.get("od_idx").getAsString().equals("5001")) od.addProperty("od_msg", "문 앞에 놓아주세요");
            if (od.get("od_idx").getAsString().equals("5101")) od.addProperty("od_msg", "벨은 누르지 말아주세요");
        }
        GetOrderFragment checkout = checkout();
        TestSupport.tap(checkout.requireView().findViewById(R.id.ll_od_ceo_msg_group));
        Dialog request = ShadowDialog.getLatestDialog();
        android.view.ViewGroup rows = request.findViewById(R.id.ll_recent_requests_container);
        assertEquals(3, rows.getChildCount());
        String second = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_request_text)).getText().toString();
        // The second row is picked and the third deleted; after the list shrinks to two rows, the
        // field and the checkbox must still point to the second request.
        TestSupport.tap(rows.getChildAt(1).findViewById(R.id.tv_request_text));
        TestSupport.tap(rows.getChildAt(2).findViewById(R.id.iv_delete));
        TestSupport.waitFor("the row deleted", () -> rows.getChildCount() == 2);
        assertEquals(second, ((TextView) request.findViewById(R.id.et_store_request)).getText().toString());
        assertFalse(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.cb_request)).isChecked());
        assertTrue(((android.widget.CheckBox) rows.getChildAt(1).findViewById(R.id.cb_request)).isChecked());
    }

    /** A finger lifted on the view (DialogReservation opens its pickers on ACTION_UP). */
    private static void tap(android.view.View v) {
        // Both events use x = 1, y = 1 and time 0. A down followed by an up gives the view a
        // complete touch, so listeners that act on ACTION_UP run, which performClick would not
        // reach.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        OrderSteps.settle();
    }

    /** By touch: 할인쿠폰, the coupon row of that name, 쿠폰 적용; the coupon dialog. */
    private static Dialog applyCoupon(GetOrderFragment checkout, String name) {
        TestSupport.tap(checkout.requireView().findViewById(R.id.ll_dialog_coupons));
        Dialog coupons = ShadowDialog.getLatestDialog();
        // find returns the text view holding the name. The walk climbs parents until it reaches
        // the ll_coupon_view row, which is the view that takes the selection tap.
        android.view.View row = OrderSteps.find(coupons.getWindow().getDecorView(), name);
        while (row.getId() != R.id.ll_coupon_view) row = (android.view.View) row.getParent();
        TestSupport.tap(row);
        TestSupport.tap(coupons.findViewById(R.id.tv_dialog_coupon_use));
        return coupons;
    }
}
