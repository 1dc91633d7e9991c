/*
 * Logs in as the parent, opens the 가족주문 tab of the orders screen and accepts a child's pending
 * order, then checks the stored status, the row's new state and the link to the store's page.
 * familyOrders does the navigation and returns the list whose first row the test works on.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.store.StoreViewFragment;

/** A parent (velro02) accepts and pays the order their child (velro03) placed, from the orders tab's 가족주문. */
@RunWith(RobolectricTestRunner.class)
public class FamilyOrderTest {

    /** velro02's orders tab, its 5th tab 가족주문, until velro03's order row is shown. */
    private static ListView familyOrders(MainActivity main) {
        OrderSteps.login(main, "velro02", "pass5678!");
        OrderSteps.openOrdersTab(main);
        TabLayout tabs = main.findViewById(R.id.tab_history);
        // The tabs arrive after the screen loads, so their count is polled; the title check guards
        // against selecting the wrong fifth tab.
        TestSupport.waitFor("the 가족주문 tab", () -> tabs.getTabCount() == 5);
        assertEquals("가족주문", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        ListView list = main.findViewById(R.id.payment_history);
        // Polls until the adapter has laid out at least one row.
        TestSupport.waitFor("the family order row", () -> list.getChildCount() > 0);
        return list;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aParentAcceptsTheChildsOrder() {
        MainActivity main = OrderSteps.start();
        ListView list = familyOrders(main);
        List<String> row = TestSupport.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(List.of("가족주문", "엄마손 한식당", "주문취소", "수락")));

        // In this row the button with id btn_reorder carries the accept action, which asks for
        // confirmation through a popup.
        list.getChildAt(0).findViewById(R.id.btn_reorder).performClick();
        OrderSteps.confirmPopup();

        // Status 1 for order 5201 in StandInServer shows the accept reached the server, before the
        // row is checked for its refreshed text.
        TestSupport.waitFor("the accepted order", () -> "1".equals(OrderSteps.storedStatus("5201")));
        TestSupport.waitFor("the row's 주문현황", () -> TestSupport.texts(list.getChildAt(0)).contains("주문현황"));
        // the row's store name (the store in operation): the store's page
        TestSupport.tap(list.getChildAt(0).findViewById(R.id.text_shop_title));
        // Only the topmost fragment counts, and only once its view exists and shows the store's
        // name.
        TestSupport.waitFor("the store's page", () -> {
            List<Fragment> shown = main.getSupportFragmentManager().getFragments();
            return shown.get(shown.size() - 1) instanceof StoreViewFragment && shown.get(shown.size() - 1).getView() != null
                    && TestSupport.texts(shown.get(shown.size() - 1).requireView()).contains("엄마손 한식당");
        });
    }
}
