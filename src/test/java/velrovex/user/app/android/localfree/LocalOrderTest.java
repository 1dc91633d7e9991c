package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.dialog.CouponAutoSelectDialog;
import velrovex.user.app.android.dialog.DialogBasket;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.market.MarketTest;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.quick.PaymentLocalFragment;
import velrovex.user.app.android.quick.PaymentViewFragment;
import velrovex.user.app.android.store.OrderSteps;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.store.StoreReviewFragment;
import velrovex.user.app.android.store.StoreViewFragment_setCeopr;

/**
 * Local products from the 로컬푸드 list → each page → 구매하기 → the option → into the basket, two of one
 * store ordered from it through the checkout and the order confirm (a local-food order, delivery type 1);
 * from the page, the store's coupon (mk036) and the share link (share_ceo → the share sheet).
 * The orders tab's 로컬상품 / 로컬푸드 tabs list velro01's local order 5101 (경산 대추농원); detail, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalOrderTest {

    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        TestSupport.freshDevice();  // no member or address an earlier test left
        main = MarketTest.launch();
        MarketTest.setAddress(main, "중앙로 10");
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    /** Two products of 경산 대추농원 into the basket, ordered from it (a local-food order, type 1) and paid on delivery. */
    @Test
    public void twoLocalProductsAreOrderedFromTheBasket() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        Fragment product = openProduct();
        assertTrue(TestSupport.texts(product.requireView()).containsAll(List.of("[경산 대추농원] 경산 건대추 1kg", "22,000원", "주문 후 2~3일 이내 출고")));

        Dialog options = buy(product);
        assertTrue(TestSupport.texts(options.getWindow().getDecorView()).contains("가격 (22,000원)"));
        TestSupport.tap(options.findViewById(R.id.tv_add_options));
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1 && product.requireView().findViewById(R.id.tv_basket_cnt).isShown());
        assertEquals("장바구니에 상품이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) product.requireView().findViewById(R.id.tv_basket_cnt)).getText().toString());

        TestSupport.tap(product.requireView().findViewById(R.id.btn_title04_back2));
        Fragment chips = openFromList(main.getSupportFragmentManager().findFragmentByTag("LocalListFragment").requireView(), "[경산 대추농원] 대추칩 300g", "12,000원");
        TestSupport.tap(buy(chips).findViewById(R.id.tv_add_options));
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 2);
        TestSupport.tap(chips.requireView().findViewById(R.id.btn_basket));
        // both lines in (the second below the first, off the screen): 22,000 + 12,000
        TestSupport.waitFor("the basket", () -> MemberSteps.top(main) instanceof BasketListFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).containsAll(List.of("경산 건대추 1kg", "34,000원 결제하기")));
        Dialog confirm = OrderSteps.confirmByTouch(main, MemberSteps.top(main).requireView(), "만나서 현금 결제");
        TestSupport.waitFor("the order confirm's texts", () -> TestSupport.texts(confirm.getWindow().getDecorView()).containsAll(List.of("주문 확인", "배달하기", "주문하기")));
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        TestSupport.waitFor("the order stored", () -> "301".equals(OrderSteps.lastOrder().get("sp_idx").getAsString())
                && "1".equals(OrderSteps.lastOrder().get("od_status").getAsString()));
        JsonObject order = OrderSteps.lastOrder();
        assertEquals(List.of("1", "4"), List.of(order.get("od_delivery_type").getAsString(), order.get("od_pay_type").getAsString()));
        JsonArray items = order.getAsJsonArray("items");
        assertEquals(2, items.size());
        assertEquals(List.of("30101", "30102"), List.of(items.get(0).getAsJsonObject().get("sm_idx").getAsString(), items.get(1).getAsJsonObject().get("sm_idx").getAsString()));

        // the app starts again on the orders tab 로컬푸드, the order listed
        rowOf(startedAgainOn(3, "로컬푸드"), order.get("od_idx").getAsString());
    }

    /**
     * The basket holding 경산 대추농원's product, 남해 멸치상회's (경남) 구매하기 → 바로 구매: the app asks before the
     * basket changes store, as 장바구니 담기 does, and the basket keeps its product until the answer.
     */
    @Test
    public void buyingAnotherStoresProductAsksFirst() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        Fragment dates = openProduct();
        TestSupport.tap(buy(dates).findViewById(R.id.tv_add_options));
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1 && dates.requireView().findViewById(R.id.tv_basket_cnt).isShown());

        TestSupport.tap(dates.requireView().findViewById(R.id.btn_title04_back2));
        TestSupport.tap(shown("LocalListFragment").requireView().findViewById(R.id.btn_title06_back));
        RecyclerView grid = shown("LocalMainFragment").requireView().findViewById(R.id.rv_local_position);
        TestSupport.tap(grid.getChildAt(2).findViewById(R.id.iv_local_img));  // 경남
        View list = shown("LocalListFragment").requireView();
        View[] row = new View[1];
        TestSupport.waitFor("the product's row", () -> storeList(list) != null && (row[0] = rowWith(storeList(list), "[남해 멸치상회] 죽방멸치 500g")) != null);
        TestSupport.tap(row[0].findViewById(R.id.ll_local));
        TestSupport.waitFor("the product page", () -> MemberSteps.top(main) instanceof LocalViewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("주문 후 1~2일 이내 출고"));
        Fragment anchovy = MemberSteps.top(main);
        TestSupport.tap(buy(anchovy).findViewById(R.id.tv_pay_option));
        TestSupport.idleFor(500);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ask), ask instanceof DialogBasket && ask.isShowing());
        assertEquals(1, Define.g_nBasketCount);
        assertTrue(String.valueOf(MemberSteps.top(main)), MemberSteps.top(main) == anchovy);
    }

    /**
     * velro02's 재주문 of 청송 사과마을 (303, a local product, far from 중앙로 10) from the orders tab 로컬상품,
     * ordered through the checkout and the confirm: the stand-in ships it there and the app starts
     * again on the tab 로컬상품, the order listed.
     */
    @Test
    public void aLocalProductIsOrderedAgainFromItsTab() {
        MemberSteps.logIn(main, "velro02", "pass5678!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        MarketTest.setAddress(main, "중앙로 10");  // logged in, the address is saved as hers: the checkout's delivery address
        View past = rowOf(ordersTab(2, "로컬상품"), "5401");
        assertTrue(TestSupport.texts(past).toString(), TestSupport.texts(past).contains("청송 사과마을"));
        TestSupport.tap(past.findViewById(R.id.tv_re_order));
        JsonObject order = appleOrderedFromTheBasket();
        assertEquals(List.of("1002", "1"), List.of(order.get("mb_idx").getAsString(), order.get("od_delivery_type").getAsString()));
    }

    /** velro02's 로컬상품 order 5401 with two boxes of its apples: 재주문 puts two into the basket. */
    @Test
    public void aLocalProductReorderAddsTheOrderedCount() {
        stored("5401").getAsJsonArray("items").get(0).getAsJsonObject().addProperty("cnt", 2);
        MemberSteps.logIn(main, "velro02", "pass5678!");
        TestSupport.tap(rowOf(ordersTab(2, "로컬상품"), "5401").findViewById(R.id.tv_re_order));
        TestSupport.waitFor("the basket", () -> MemberSteps.top(main) instanceof BasketListFragment);
        List<JsonObject> lines = StandInServer.data().basketOf("1002");
        assertEquals(1, lines.size());
        assertEquals(2, lines.get(0).get("sb_cnt").getAsInt());
    }

    /**
     * velro02's 청송 사과마을 order (로컬상품) → 주문 상세 → the product name: the product's page (mk101 of a
     * local-product store), 구매하기 → 장바구니 담기 into the basket, ordered through the checkout and the
     * confirm; the app starts again on the tab 로컬상품, the order listed.
     */
    @Test
    public void aLocalProductIsOrderedFromItsOrderDetail() {
        MemberSteps.logIn(main, "velro02", "pass5678!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        MarketTest.setAddress(main, "중앙로 10");
        TestSupport.tap(rowOf(ordersTab(2, "로컬상품"), "5401").findViewById(R.id.tv_move_detail));
        TestSupport.waitFor("the order detail", () -> MemberSteps.top(main) instanceof PaymentViewFragment && MemberSteps.top(main).getView() != null
                && "청송 꿀사과 3kg".equals(((TextView) MemberSteps.top(main).requireView().findViewById(R.id.tv_store_name)).getText().toString()));
        TestSupport.tap(MemberSteps.top(main).requireView().findViewById(R.id.tv_store_name));  // the product name
        TestSupport.waitFor("the product page", () -> MemberSteps.top(main) instanceof LocalViewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("주문 후 2~3일 이내 출고"));
        Fragment product = MemberSteps.top(main);
        assertTrue(TestSupport.texts(product.requireView()).toString(),
                TestSupport.texts(product.requireView()).containsAll(List.of("[청송 사과마을] 청송 꿀사과 3kg", "30,000원")));
        sellerShown(product, "청송 사과마을", "경상북도 청송군 청송읍 사과로 3", "054-873-0303");

        Dialog options = buy(product);
        assertTrue(TestSupport.texts(options.getWindow().getDecorView()).contains("가격 (30,000원)"));
        TestSupport.tap(options.findViewById(R.id.tv_add_options));
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1 && product.requireView().findViewById(R.id.tv_basket_cnt).isShown());
        TestSupport.tap(product.requireView().findViewById(R.id.btn_basket));
        appleOrderedFromTheBasket();
    }

    /**
     * The basket holding 청송 꿀사과 3kg, ordered through the checkout (만나서 현금 결제) and the confirm: the stand-in
     * stores it (303, item 30301) and the app starts again on the tab 로컬상품, the order listed.
     */
    private JsonObject appleOrderedFromTheBasket() {
        TestSupport.waitFor("the basket", () -> MemberSteps.top(main) instanceof BasketListFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).containsAll(List.of("청송 꿀사과 3kg", "30,000원 결제하기")));
        Dialog confirm = OrderSteps.confirmByTouch(main, MemberSteps.top(main).requireView(), "만나서 현금 결제");
        TestSupport.waitFor("the order confirm's texts", () -> TestSupport.texts(confirm.getWindow().getDecorView()).containsAll(List.of("주문 확인", "주문하기")));
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        TestSupport.waitFor("the order stored", () -> "303".equals(OrderSteps.lastOrder().get("sp_idx").getAsString())
                && "1".equals(OrderSteps.lastOrder().get("od_status").getAsString()));
        JsonObject order = OrderSteps.lastOrder();
        assertEquals("30301", order.getAsJsonArray("items").get(0).getAsJsonObject().get("sm_idx").getAsString());

        rowOf(startedAgainOn(2, "로컬상품"), order.get("od_idx").getAsString());
        return order;
    }

    /** The store box of velro02's 로컬상품 row (청송 사과마을, in operation) touched: that store's page. */
    @Test
    public void aLocalProductRowOpensItsStore() {
        MemberSteps.logIn(main, "velro02", "pass5678!");
        TestSupport.tap(rowOf(ordersTab(2, "로컬상품"), "5401").findViewById(R.id.cl_info));
        TestSupport.waitFor("the store's page", () -> MemberSteps.top(main) instanceof StoreViewFragment && MemberSteps.top(main).getView() != null
                && "303".equals(MemberSteps.top(main).requireArguments().getString("STOREIDX"))
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("청송 사과마을"));
    }

    /**
     * The page's 판매자 정보 and 리뷰, at the foot of its scrolling part, touched: its store's 매장정보, then the
     * product's reviews, the owner's note (the store's sp_benefit, empty) and its 펼치기 hidden.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's texts at their real heights, as on a phone
    public void theProductPageOpensItsSellerAndItsReviews() {
        Fragment product = openProduct();
        sellerShown(product, "경산 대추농원", "경상북도 경산시 남천면 대추로 7", "053-761-0108");
        TestSupport.tap(product.requireView().findViewById(R.id.ll_review_info));
        TestSupport.waitFor("the product's reviews", () -> MemberSteps.top(main) instanceof StoreReviewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).containsAll(List.of("전체 리뷰", "작성된 리뷰가 없습니다.")));
        View reviews = MemberSteps.top(main).requireView();
        assertTrue(TestSupport.texts(reviews).toString(), !reviews.findViewById(R.id.ll_storeview_review_owner_comment).isShown()
                && OrderSteps.find(reviews, "펼치기") == null);
        // the empty message inside the block shown for an empty list, on the first screen
        View empty = OrderSteps.find(reviews.findViewById(R.id.ll_storeview_view_empty), "작성된 리뷰가 없습니다.");
        int[] at = new int[2];
        if (empty != null) empty.getLocationInWindow(at);
        assertTrue("at y " + at[1], empty != null && empty.isShown() && at[1] + empty.getHeight() <= main.getWindow().getDecorView().getHeight());
    }

    /** The product page's 판매자 정보: its 사장님PR part answers from the server, 경산 대추농원 having no post. */
    @Test
    public void theSellerPageTellsItsStoreHasNoPrPost() {
        Fragment product = openProduct();
        TestSupport.tap(product.requireView().findViewById(R.id.ll_seller_info));
        TestSupport.waitFor("the seller page", () -> MemberSteps.top(main) instanceof StoreViewFragment_setCeopr && MemberSteps.top(main).getView() != null);
        View seller = MemberSteps.top(main).requireView();
        TestSupport.waitFor("the PR answer", () -> OrderSteps.find(seller, "작성된 사장님PR이 없습니다.") != null);
    }

    @Test
    public void aGuestIsAskedToLogInBeforeTheBasket() {
        Dialog options = buy(openProduct());
        options.findViewById(R.id.tv_add_options).performClick();
        TestSupport.idleFor(500);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DialogCheckPopup);
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).toString(),
                TestSupport.texts(ask.getWindow().getDecorView()).contains("로그인 중인 사용자만\n이용가능 합니다."));
        assertTrue(options.isShowing());  // nothing was put in the basket
    }

    @Test
    public void theStoreCouponIsDownloadedFromTheProductPage() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        View coupon = openProduct().requireView().findViewById(R.id.ll_coupon_sale);
        assertTrue(coupon.isShown() && TestSupport.texts(coupon).contains("2,000"));

        coupon.performClick();
        TestSupport.waitFor("the coupon", () -> "쿠폰을 다운로드 하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
        Dialog got = ShadowDialog.getLatestDialog();
        assertTrue(got instanceof CouponAutoSelectDialog && got.isShowing());
        assertTrue(TestSupport.texts(got.getWindow().getDecorView()).containsAll(List.of("경산 대추농원", "2,000원 할인")));
        assertEquals(1, downloaded("605"));
        got.findViewById(R.id.tv_cpauto_ok).performClick();
    }

    @Test
    public void theProductIsSharedByItsLink() throws Exception {
        // a messenger on the device takes shared text
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.ShareActivity");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(messenger, text);
        Fragment product = openProduct();
        while (shadowOf(main).getNextStartedActivity() != null) ;

        product.requireView().findViewById(R.id.iv_share).performClick();
        TestSupport.waitFor("the share sheet", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("https://") && link.endsWith("/share?sp_idx=301&sm_idx=30101&type=kakao"));
    }

    @Test
    public void theLocalTabsListTheLocalOrderAndItsDetail() {
        RecyclerView food = localTab(3, "로컬푸드");
        assertTrue(TestSupport.texts(food).toString(), TestSupport.texts(food).containsAll(List.of("경산 대추농원", "배송완료", "리뷰 쓰기")));
        food.getChildAt(0).findViewById(R.id.tv_move_detail).performClick();
        TestSupport.waitFor("the order detail", () -> MemberSteps.top(main) instanceof PaymentViewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("경산 건대추 1kg"));
    }

    @Test
    public void aPaidLocalOrderIsCancelledUntilTheStoreTakesIt() {
        paidLocalOrder("5912", 30);
        RecyclerView food = localTab(3, "로컬푸드");
        TestSupport.waitFor("the paid orders", () -> food.getAdapter().getItemCount() == 2);
        View paid = rowOf(food, "5912");
        assertEquals("주문 접수중", ((TextView) paid.findViewById(R.id.tv_historylist_status)).getText().toString());

        cancel(paid);
        TestSupport.waitFor("the cancel's answer", () -> "주문이 취소되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", stored("5912").get("od_status").getAsString());
        String at = stored("5912").get("od_regdate").getAsString();
        TestSupport.waitFor("the list again", () -> {
            View row = rowWith(food, at);
            return row != null && TestSupport.texts(row).contains("배달취소");
        });
    }

    // ------------------------------------------------------------------ steps

    /** Home 로컬푸드 → area 경북 → the row of 경산 건대추 1kg → its page, filled from mk101. */
    private Fragment openProduct() {
        TestSupport.tap(main.findViewById(R.id.cl_local));
        Fragment areas = shown("LocalMainFragment");
        RecyclerView grid = areas.requireView().findViewById(R.id.rv_local_position);
        TestSupport.waitFor("the area tiles", () -> grid.getChildCount() > 0);
        TestSupport.tap(grid.getChildAt(1).findViewById(R.id.iv_local_img));  // 경북 (전체, 경북, 경남)
        View list = shown("LocalListFragment").requireView();
        // the area's categories are the list's own answer (mk099)
        TestSupport.waitFor("the area's categories", () -> TestSupport.texts(list).containsAll(List.of("전체", "과일", "수산", "가공식품")));
        return openFromList(list, "[경산 대추농원] 경산 건대추 1kg", "22,000원");
    }

    /** The list's row of the product (its price shown) touched: its page. */
    private Fragment openFromList(View list, String name, String price) {
        View[] found = new View[1];
        // the list of the page on screen, scrolled to the product's row (the price: 25,000 on sale for 22,000)
        TestSupport.waitFor("the product's row", () -> {
            RecyclerView products = storeList(list);
            return products != null && (found[0] = rowWith(products, name)) != null;
        });
        View row = found[0];
        assertTrue(TestSupport.texts(row).toString(), TestSupport.texts(row).contains(price));
        TestSupport.tap(row.findViewById(R.id.ll_local));
        TestSupport.waitFor("the product page", () -> MemberSteps.top(main) instanceof LocalViewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("주문 후 2~3일 이내 출고"));
        return MemberSteps.top(main);
    }


    /**
     * The page's 판매자 정보 touched: its store's 매장정보 (mk101's info, as the store page's 가게정보) with the
     * store's name, address, hours, holiday, phone and location (the map and the address); its back: the page.
     */
    private void sellerShown(Fragment product, String name, String address, String phone) {
        TestSupport.tap(product.requireView().findViewById(R.id.ll_seller_info));
        TestSupport.waitFor("the seller page", () -> MemberSteps.top(main) instanceof StoreViewFragment_setCeopr && MemberSteps.top(main).getView() != null);
        View seller = MemberSteps.top(main).requireView();
        for (String text : List.of(name, address, "00:00~24:00", "연중무휴", phone)) assertTrue(text + " in " + TestSupport.texts(seller), OrderSteps.find(seller, text) != null);
        assertTrue("위생인증 in " + TestSupport.texts(seller), OrderSteps.find(seller, "위생인증") == null);  // the store has no grade (seed food_service null)
        TextView location = seller.findViewById(R.id.tv_storeview_location);
        assertTrue(seller.findViewById(R.id.ll_store_info_map).isShown() && location.isShown() && location.getText().toString().startsWith(address));
        TestSupport.tap(seller.findViewById(R.id.btn_title05_back));
        TestSupport.waitFor("the product page again", () -> MemberSteps.top(main) == product);
    }

    /** 구매하기: the option dialog. */
    private static Dialog buy(Fragment product) {
        TestSupport.tap(product.requireView().findViewById(R.id.tv_buy));
        TestSupport.idleFor(300);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof LocalMenuOptionDialog && d.isShowing());
        return d;
    }

    /** velro01 logged in, the orders tab's local tab at index (titled title), once its list has rows. */
    private RecyclerView localTab(int index, String title) {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        return ordersTab(index, title);
    }

    /** The orders tab's local tab at index (titled title), once its list has rows. */
    private RecyclerView ordersTab(int index, String title) {
        MemberSteps.tab(main, R.id.paymentListFragment);
        TestSupport.waitFor("the order tabs", () -> main.findViewById(R.id.tab_history) != null);
        TabLayout tabs = main.findViewById(R.id.tab_history);
        assertEquals(title, tabs.getTabAt(index).getText().toString());
        tabs.getTabAt(index).select();
        return localList(index, title);
    }

    /** After an order the app starts again (isSuccessOrder) on the orders tab's local tab at index (titled title), once its list has rows. */
    private RecyclerView startedAgainOn(int index, String title) {
        Intent[] done = new Intent[1];
        TestSupport.waitFor("the app started again", () -> (done[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(done[0].getBooleanExtra("isSuccessOrder", false));
        main = Robolectric.buildActivity(MainActivity.class, done[0]).setup().get();
        TestSupport.waitFor("the order tabs", () -> main.findViewById(R.id.tab_history) != null);
        TabLayout tabs = main.findViewById(R.id.tab_history);
        TestSupport.waitFor("the " + title + " tab", () -> tabs.getSelectedTabPosition() == index);
        assertEquals(title, tabs.getTabAt(index).getText().toString());
        return localList(index, title);
    }

    /** The list of the local tab at index, once it has rows. */
    private RecyclerView localList(int index, String title) {
        Class<? extends Fragment> page = index == 2 ? PaymentLocalProductFragment.class : PaymentLocalFragment.class;
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.waitFor(title + " orders", () -> {
            Fragment f = find(main.getSupportFragmentManager(), page);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_local);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The row's 주문 취소, then the popup's 확인. */
    private static void cancel(View row) {
        row.findViewById(R.id.tv_order_cancel).performClick();
        TestSupport.idleFor(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("주문을 취소 하시겠습니까?"));
        ask.findViewById(R.id.tv_dialog_check_popup_ok).performClick();
    }

    /** The row of the order (its time shown), scrolled into view. */
    private static View rowOf(RecyclerView list, String odIdx) {
        View row = rowWith(list, stored(odIdx).get("od_regdate").getAsString());
        if (row == null) throw new AssertionError(odIdx + " not listed: " + TestSupport.texts(list));
        return row;
    }

    /** The list's row showing text, scrolled into view, or null. */
    private static View rowWith(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestSupport.idleFor(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A copy of velro01's local order 5101 as od_idx, paid "1": its pay time minutesAhead minutes
     * after the stand-in's clock keeps it waiting for the store; a time in the past lets the store
     * take it. Called again for the same od_idx, it moves that order's pay time.
     */
    private static void paidLocalOrder(String odIdx, int minutesAhead) {
        JsonArray orders = StandInServer.data().table("orders");
        String paid = LocalDateTime.now(ZoneId.of("Asia/Seoul")).plusMinutes(minutesAhead).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject od = stored(odIdx);
        if (od == null) {
            od = stored("5101").deepCopy();
            od.addProperty("od_idx", odIdx);
            od.addProperty("od_num", "2025121500" + odIdx);
            // ordered a few minutes ago, each at its own time (the row shows it)
            od.addProperty("od_regdate", LocalDateTime.now(ZoneId.of("Asia/Seoul")).minusMinutes(5920 - Integer.parseInt(odIdx))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            od.addProperty("od_status", "1");
            od.addProperty("od_complete_date", "");
            orders.add(od);
        }
        od.addProperty("od_paydate", paid);
    }

    /** How many times velro01 holds the coupon cpIdx (mk036 stores member_coupons). */
    private static int downloaded(String cpIdx) {
        int n = 0;
        for (JsonElement e : StandInServer.data().table("member_coupons")) {
            JsonObject mc = e.getAsJsonObject();
            if (mc.get("mb_idx").getAsString().equals("1001") && mc.get("cp_idx").getAsString().equals(cpIdx)) n++;
        }
        return n;
    }

    private static JsonObject stored(String odIdx) {
        for (JsonElement e : StandInServer.data().table("orders")) {
            if (e.getAsJsonObject().get("od_idx").getAsString().equals(odIdx)) return e.getAsJsonObject();
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private Fragment shown(String tag) {
        TestSupport.waitFor(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView storeList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && v.getId() == R.id.store_list) {
            RecyclerView r = (RecyclerView) v;
            return r.getAdapter() != null && r.getChildCount() > 0 ? r : null;  // the page on screen (laid out)
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = storeList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void theLocalProductTabListsNoLocalFoodOrder() {
        localTab(3, "로컬푸드");
        ((TabLayout) main.findViewById(R.id.tab_history)).getTabAt(2).select();
        TestSupport.waitFor("the empty 로컬상품 list", () -> {
            Fragment f = find(main.getSupportFragmentManager(), PaymentLocalProductFragment.class);
            return f != null && f.getView() != null && TestSupport.texts(f.getView()).contains("로컬상품 주문내역이 없습니다");
        });
    }
}
