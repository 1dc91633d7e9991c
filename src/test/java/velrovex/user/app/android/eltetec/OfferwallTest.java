/*
 * Drives the offerwall tile on the home screen through the UI against the StandInServer. setUp
 * adds one home category row to the server's categories table before each test. tapOfferwall waits
 * for the category grid and clicks the tile that shows the offerwall's name. The two tests check
 * what that click does with and without a logged-in member. Constant.OFFERWALL holds state across
 * screens: logging in sets its user id and logging out clears it, which the first test waits for
 * before tearDown closes the app.
 */
package velrovex.user.app.android.eltetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.store.StoreSteps;

/** The offerwall (무료충전소, home category 38) for the logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The row is added in setUp, before any test launches the app, so the home categories the
        // app fetches already include it.
        JsonObject free = new JsonObject();
        free.addProperty("cate_idx", "38");
        free.addProperty("cate_name", "무료충전소");
        free.addProperty("cate_num", "13");
        free.addProperty("cate_image", "https://www.velrovex.com/data/category/offerwall.png");
        free.addProperty("cate_link", "");
        StandInServer.data().table("categories").add(free);
    }

    private static void tapOfferwall(MainActivity main) {
        // Each check idles first, so the grid is polled only after pending frames have run.
        TestSupport.waitFor("the home categories", () -> {
            TestSupport.idleFor(50); // the frames that lay the grid out
            return StoreSteps.find(main.getWindow().getDecorView(), R.id.rv_category) != null;
        });
        // A further 1.1 s idle before the children are read, so the grid's tiles are bound before
        // the search below.
        TestSupport.idleFor(1100);
        RecyclerView grid = (RecyclerView) StoreSteps.find(main.getWindow().getDecorView(), R.id.rv_category);
        // Every child whose texts include the tile name is clicked, not only the first. If none
        // matches, nothing is clicked and the caller's assertions fail.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.texts(grid.getChildAt(i)).contains("무료충전소")) grid.getChildAt(i).performClick();
        }
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theMemberOpensTheOfferwallFromHome() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        assertEquals("1001", Constant.OFFERWALL.getUserId());
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        tapOfferwall(main);

        // Robolectric records the started intent instead of launching it, so the test builds
        // OfferwallViewActivity itself from that same intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferwallViewActivity.class.getName(), open.getComponent().getClassName());
        OfferwallViewActivity wall = Robolectric.buildActivity(OfferwallViewActivity.class, open).setup().get();
        assertTrue(TestSupport.texts(wall).contains("무료충전소"));
        assertEquals(1, ((ViewGroup) wall.findViewById(R.id.ll_list_view)).getChildCount());
        assertEquals("#0537c8", Constant.OFFERWALL.getOfferwallThemeColor());

        // The wait fails the test if the shared offerwall user id is still set after logout.
        MemberManager.getInstance().doLogout(false, null);
        TestSupport.waitFor("the logout", () -> Constant.OFFERWALL.getUserId() == null);
    }

    @Test
    public void withoutLoginTheOfferwallAsksToLogIn() {
        MainActivity main = MemberSteps.launch();
        tapOfferwall(main);
        // Without login, no activity is started. Instead, a showing dialog must contain the
        // login-required message.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && TestSupport.texts(d.getWindow().getDecorView()).toString().contains("이용가능 합니다.")));
    }
}
