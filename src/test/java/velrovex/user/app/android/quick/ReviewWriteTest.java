package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** F1: the order list's "리뷰 쓰기" → stars, text, per-menu comment → saved through the multipart mk037. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWriteTest {

    private static MainActivity openReviewWrite() {
        MainActivity main = OrderSteps.ordersOfVelro01();
        main.findViewById(R.id.btn_write_review).performClick(); // 5002 엄마손 한식당, not reviewed yet
        TestSupport.waitFor("the review form", () -> main.findViewById(R.id.ckb_reviewwrite_star1) != null);
        OrderSteps.settle();
        return main;
    }

    private static void save(MainActivity main) {
        TestSupport.idleFor(1100);
        main.findViewById(R.id.btn_reviewwrite_save).performClick();
        OrderSteps.settle();
    }

    private static String reviewOf(String odIdx) {
        for (JsonElement e : StandInServer.data().table("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (od.get("od_idx").getAsString().equals(odIdx)) return od.has("review") ? od.get("review").getAsString() : "";
        }
        return null;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aReviewWithStarsAndTextIsSaved() {
        MainActivity main = openReviewWrite();
        assertTrue(TestSupport.texts(main).contains("엄마손 한식당"));

        main.findViewById(R.id.ckb_reviewwrite_star4).performClick();
        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("제육이 정말 맛있어요");
        save(main);
        OrderSteps.confirmPopup();
        TestSupport.waitFor("the saved review", () -> !reviewOf("5002").isEmpty());

        assertEquals("등록이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStarsNothingIsSaved() {
        MainActivity main = openReviewWrite();
        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("맛있게 잘 먹었습니다");
        save(main);
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("별점을 선택해 주세요."));
        OrderSteps.settle();

        assertEquals("", reviewOf("5002"));
        assertFalse(main.isFinishing());
    }
}
