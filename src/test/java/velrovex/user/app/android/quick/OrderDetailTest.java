/*
 * Opens an order from velro01's orders list into its detail screen, PaymentViewFragment, and
 * checks the price lines, the cooking and in-delivery states, and cancelling. Most tests first
 * rewrite order 5900 through OrderSteps.paidOrder, whose pay time decides the state StandInServer
 * reports, then log in and open the list so the detail loads the changed row. openFirstOrder taps
 * the first detail button found, and the cancel tests rely on that being order 5900.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;


import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** An order's detail from the list; its state lines; cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private static void openFirstOrder(MainActivity main) {
        main.findViewById(R.id.btn_order_detail).performClick();
        // Waits for both the cancel button and a menu price, since the menus arrive after the
        // screen itself.
        TestSupport.waitFor("the order detail", () -> main.findViewById(R.id.tv_cancel_order) != null);
        TestSupport.waitFor("the detail's menus", () -> TestSupport.texts(main).contains("- 가격 : 9,000원"));
    }

    /** Opens the newest order of velro01's list and waits for its detail's cooking line. */
    private static PaymentViewFragment openCookingOrder(MainActivity main) {
        OrderSteps.ordersOfVelro01(main);
        TestSupport.tap(main.findViewById(R.id.btn_order_detail));

        // Matches on the cooking line, not just a resumed fragment, so that state has been drawn
        // before the caller reads the view.
        TestSupport.waitFor("the cooking order's detail", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentViewFragment && f.isResumed()
                        && TestSupport.texts(f.requireView()).contains("주문하신 메뉴를 맛있게 조리하는 중이에요")));
        // Returns the first PaymentViewFragment, the one the wait above saw.
        return (PaymentViewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentViewFragment).findFirst().get();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void detailShowsTheStoreTheMenusAndThePrice() {
        MainActivity main = OrderSteps.ordersOfVelro01();
        openFirstOrder(main);

        List<String> texts = TestSupport.texts(main);
        assertTrue(texts.toString(), texts.contains("엄마손 한식당"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("제육볶음 정식")));
        assertTrue(texts.toString(), texts.containsAll(List.of("제육볶음 정식 x 2", "- 가격 : 9,000원")));
        // indexOfSubList needs these six texts side by side in this order: 2 × 9,000 = 18,000,
        // plus a 2,000 tip, gives 20,000.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts,
                List.of("주문금액", "18,000원", "배달팁", "2,000원", "총 결제금액", "20,000원")) >= 0);
    }

    @Test
    public void aCookingDeliveryOrderShowsItsTimeLeftAndNoDeliveredLine() {
        MainActivity main = OrderSteps.start();
        OrderSteps.paidOrder(10); // 35 minutes in all: cooking, the rider not yet on it
        PaymentViewFragment detail = openCookingOrder(main);
        List<String> texts = TestSupport.texts(detail.requireView());
        // The minutes follow the real clock, so only the form of the line is checked.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+분 후 도착예정")));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.contains("배달완료") || t.contains("배달이 완료")));
    }

    @Test
    public void aCookingOrderPaidTwoHoursAgoShowsItIsOnItsWay() {
        MainActivity main = OrderSteps.start();
        OrderSteps.paidOrder(120);
        JsonArray orders = StandInServer.data().table("orders");
        // paidOrder appends its copy, so the last row is order 5900; a 180-minute delivery time
        // keeps it cooking two hours after payment.
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("od_delivery_time", "180"); // still cooking
        PaymentViewFragment detail = openCookingOrder(main);
        // Two hours in, the detail shows the in-delivery layout and hides the waiting-at-store
        // layout.
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.layout_deliverying).getVisibility());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.layout_delivery_stand_by_market).getVisibility());
    }

    @Test
    public void aJustPaidOrderIsCancelledFromItsDetail() {
        MainActivity main = OrderSteps.start();
        String odIdx = OrderSteps.paidOrder(0);
        OrderSteps.ordersOfVelro01(main);
        openFirstOrder(main);

        main.findViewById(R.id.tv_cancel_order).performClick();
        OrderSteps.confirmPopup();

        // Status 5 in StandInServer shows the cancel reached the server; the page text is checked
        // after that.
        TestSupport.waitFor("the cancelled order", () -> "5".equals(OrderSteps.storedStatus(odIdx)));
        TestSupport.waitFor("\"취소되었습니다\"", () -> TestSupport.texts(main).stream().anyMatch(t -> t.contains("취소되었습니다")));
    }

    @Test
    public void aCancelTheStoreHasAlreadyTakenHidesTheLoadingImage() {
        MainActivity main = OrderSteps.start();
        OrderSteps.paidOrder(0);
        OrderSteps.ordersOfVelro01(main);
        openFirstOrder(main);
        // paidOrder replaces order 5900 with a pay time a minute back while the detail is open, so
        // the cancel request meets the changed row.
        OrderSteps.paidOrder(1); // a minute on, the store has taken it

        main.findViewById(R.id.tv_cancel_order).performClick();
        OrderSteps.confirmPopup();

        TestSupport.waitFor("the refusal", () -> "가게에서 이미 접수한 주문은 취소할 수 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
        View detail = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentViewFragment).findFirst().get().requireView();
        // The loading image shown for the cancel request must be hidden again after the refusal.
        assertEquals(View.GONE, detail.findViewById(R.id.progress_circle).getVisibility());
    }
}
