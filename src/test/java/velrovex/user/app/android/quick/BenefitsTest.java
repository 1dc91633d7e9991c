/*
 * Robolectric tests of the member's benefits screens opened from My page or the bottom tabs:
 * coupons, points, stamps and favourites. open clicks an entry on the page shown by
 * MemberSteps.nav, waits, and returns the view of the fragment now on top, so every check reads
 * the screen it just opened. The coupon test deletes one coupon through an alert dialog. The
 * favourites tests show the login prompt for a guest, then the member's stores, and a favourite
 * added directly to the server's favorites table under the market tab.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.mypage.PointListFragment;
import velrovex.stub.server.StandInServer;

/** Coupons, points, stamps, favourites, as My page and the bottom tab open them. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        main = MemberSteps.launch();
    }

    /**
     * The entry with this id must be on the page currently shown. The 500 ms idle lets the new
     * fragment come on top before its view is taken.
     */
    private View open(int id) {
        MemberSteps.nav(main).findViewById(id).performClick();
        TestSupport.idleFor(500);
        return MemberSteps.top(main).requireView();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void myCouponsListTheUsableOnesAndDeleteOne() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        View screen = open(R.id.ll_coupon_point_section);
        MemberSteps.waitForText(() -> screen, "첫 주문 2,000원 할인");
        // Expired coupons are left out of the list of usable ones.
        assertFalse(TestSupport.texts(screen).contains("만료된 쿠폰"));

        ListView list = screen.findViewById(R.id.list_coupon);
        list.getChildAt(0).findViewById(R.id.btn_cupon_delete).performClick();
        // The positive button of the alert dialog confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the delete", () -> "쿠폰이 삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The pause lets the list redraw before the deleted coupon's text is checked to be gone.
        TestSupport.idleFor(300);
        assertFalse(TestSupport.texts(screen).contains("첫 주문 2,000원 할인"));
    }

    @Test
    public void myPointsAndStampsShowTheirHistory() {
        MemberSteps.logIn(main, "velro01", "pass1234!");
        View points = open(R.id.ll_point);
        assertTrue(MemberSteps.top(main) instanceof PointListFragment);
        MemberSteps.waitForText(() -> points, "리뷰 작성 적립");
        assertTrue(TestSupport.texts(points).contains("포인트 적립/사용 내역"));
        // Popping the back stack returns to My page, so the next open can find the stamp entry.
        main.getSupportFragmentManager().popBackStackImmediate();

        View stamps = open(R.id.ll_stamp_benefits);
        MemberSteps.waitForText(() -> stamps, "경산 바삭치킨");
    }

    @Test
    public void theFavouritesTabAsksForLoginThenListsMyStores() {
        MemberSteps.tab(main, R.id.favoriteListFragment);
        Dialog ask = null;
        // The last DialogCheckPopup still showing is kept. If none is showing, ask stays null and
        // the next line fails.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogCheckPopup && d.isShowing()) ask = d;
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).toString().contains("로그인 중인 사용자만"));
        // The prompt is dismissed so that it cannot cover the login steps that follow.
        ask.dismiss();

        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.favoriteListFragment);
        MemberSteps.waitForText(() -> MemberSteps.nav(main), "엄마손 한식당");
    }

    @Test
    public void theMarketTabOfTheFavouritesListsMyMarketShops() {
        // The row is added before login, so the favourites loaded after login include it. mb_idx
        // "1001" is velro01.
        JsonObject fav = new JsonObject();
        fav.addProperty("mb_idx", "1001");
        fav.addProperty("sp_idx", "202"); // 엄마손 반찬 of 경산공설시장, as its page's favourite button stores it
        StandInServer.data().table("favorites").add(fav);
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.favoriteListFragment);
        MemberSteps.waitForText(() -> MemberSteps.nav(main), "엄마손 한식당");
        TabLayout tabs = MemberSteps.nav(main).findViewById(R.id.tab_favorite_type);
        // The tab at index 1 lists market shops, where the added shop 202 appears by name.
        tabs.getTabAt(1).select();
        MemberSteps.waitForText(() -> MemberSteps.nav(main), "엄마손 반찬");
    }
}
