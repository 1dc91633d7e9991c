package velrovex.user.app.android.quick;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** E3: a running order's "배달현황" opens the delivery map with its status sheet. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryMapTest {

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void anOrderWithTheRiderShowsItsDeliveryOnTheMap() {
        MainActivity main = OrderSteps.start();
        OrderSteps.paidOrder(28); // 35 minutes in all: the rider has it since minute 25
        OrderSteps.ordersOfVelro01(main);

        main.findViewById(R.id.btn_delivery_status).performClick();
        TestSupport.waitFor("the delivery map", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentDeliveryMapBottomFragment && f.isResumed()));
        // the sheet's status, order number and arrival time come with its own answers
        TestSupport.waitFor("the rider's delivery on the sheet", () -> {
            List<String> texts = TestSupport.texts(main);
            return texts.contains("주문하신 메뉴가 완성되어 고객님께 배달중이에요") && texts.contains("202512150000001")
                    && texts.stream().anyMatch(t -> t.matches("\\d+분 후 도착예정"));
        });
    }
}
