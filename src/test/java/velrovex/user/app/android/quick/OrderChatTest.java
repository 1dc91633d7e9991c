/*
 * Checks that the 1:1 inquiry button of a running order opens ChannelTalkWebViewActivity with a
 * URL whose payload names the logged-in member.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.util.ChannelTalkWebViewActivity;

/** A running order's "1:1 문의" opens the chat page with the member's payload. */
@RunWith(RobolectricTestRunner.class)
public class OrderChatTest {

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void askingAboutARunningOrderOpensTheChatWithTheMember() throws Exception {
        MainActivity main = OrderSteps.start();
        // A just-paid order gives velro01's list a running order before the list loads.
        OrderSteps.paidOrder(0);
        OrderSteps.ordersOfVelro01(main);

        main.findViewById(R.id.btn_contact_one_to_one).performClick();

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelTalkWebViewActivity.class.getName(), chat.getComponent().getClassName());
        String url = chat.getStringExtra("url");
        assertTrue(url, url.contains("ai_chat.php"));
        // The payload query parameter is Base64 of UTF-8 JSON; decoding it this way fails the test
        // if the parameter is missing or is not valid JSON.
        JSONObject payload = new JSONObject(new String(Base64.decode(Uri.parse(url).getQueryParameter("payload"), Base64.DEFAULT), "UTF-8"));
        // 1001 is the member index that the velro01 login gets from StandInServer.
        assertEquals("1001", payload.getString("mb_idx"));
        assertEquals("A", payload.getString("mb_os"));
    }
}
