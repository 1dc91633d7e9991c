/*
 * Checks reorder from velro01's orders list: while the store is selling, reorder fills the basket;
 * with store 103 closed, the button is disabled and relabelled.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** Reorder from the history puts the order's lines into the basket. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest {

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void reorderPutsTheOrderedMenusIntoTheBasket() {
        MainActivity main = OrderSteps.ordersOfVelro01();

        // findViewById returns the first reorder button, which is the first row's.
        main.findViewById(R.id.btn_reorder).performClick();

        // the basket: 제육볶음 정식 x2 of 엄마손 한식당
        TestSupport.waitFor("the basket's 18,000원 결제하기", () -> TestSupport.texts(main).contains("18,000원 결제하기"));
    }

    @Test
    public void reorderIsOffWhileTheStoreIsClosed() {
        MainActivity main = OrderSteps.start();
        // Store 103 is closed before the list loads, so the list's first render already sees it.
        for (JsonElement e : StandInServer.data().table("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.get("sp_idx").getAsString().equals("103")) store.addProperty("sp_sale_status", "CLOSE");
        }
        OrderSteps.ordersOfVelro01(main);

        assertFalse(main.findViewById(R.id.btn_reorder).isEnabled());
        String text = ((TextView) main.findViewById(R.id.tv_reorder_text)).getText().toString();
        // The text must be non-empty and differ from the usual 재주문; its exact wording is not
        // checked.
        assertFalse(text, text.isEmpty() || text.equals("재주문"));
    }
}
