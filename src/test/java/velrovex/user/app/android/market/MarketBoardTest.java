/*
 * Drives the market home's banner list end to end under Robolectric. It starts the server before
 * the test and closes the app after it. It opens a market at an address, opens the banner list and
 * switches to its ended events, then opens the event board from the first running banner. Last it
 * goes back and closes the list to return to the market home. Every screen is located by fragment
 * tag through MarketTest.shown, and list contents are read through TestSupport.texts.
 */
package velrovex.user.app.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The market's banner list (전체보기), its ended events (mk059_main_banner_end) and the event board (mk014), from the market home. */
@RunWith(RobolectricTestRunner.class)
public class MarketBoardTest {

    @Before
    public void start() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theBannerListShowsEndedEventsAndOpensTheEventBoard() {
        MarketMainActivity market = MarketTest.openMarket("중앙로 10");
        MarketTest.chooseFirstMarket(market);
        TestSupport.tap(market.findViewById(R.id.tv_main_banner_pos));
        // The banner list must show both banner titles before the ended-events switch is tapped.
        Fragment list = MarketTest.shown(market, "MarketBannerListFragment");
        assertTrue(TestSupport.texts(list.requireView()).containsAll(List.of("배달비 할인 이벤트", "경산 바삭치킨 신메뉴")));

        TestSupport.tap(list.requireView().findViewById(R.id.tv_before_event));
        RecyclerView ended = list.requireView().findViewById(R.id.rv_endBannerList);
        // The ended list fills after the switch, so the wait needs a non-null adapter with at
        // least one item. The five 100 ms idles then let the rows bind before their texts are
        // read.
        TestSupport.waitFor("the ended events", () -> ended.getAdapter() != null && ended.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 5; i++) TestSupport.idleFor(100);
        assertTrue(TestSupport.texts(ended).toString(), TestSupport.texts(ended).contains("지난 이벤트"));
        // A running banner's title must be absent from the ended list, so the switch really shows
        // a different set than the running list.
        assertFalse("a running event is no ended one", TestSupport.texts(ended).contains("배달비 할인 이벤트"));

        RecyclerView running = list.requireView().findViewById(R.id.rv_bannerlist);
        // getChildAt(0) is the first laid-out row of the running list, and its banner box takes
        // the tap that opens the board.
        TestSupport.tap(running.getChildAt(0).findViewById(R.id.cl_bannerlist));
        Fragment events = MarketTest.shown(market, "MarketBoardListFragment");
        ListView rows = events.requireView().findViewById(R.id.list_board);
        // The board is a ListView, so readiness is an adapter with a count above zero, followed by
        // idles before the exact count is checked.
        TestSupport.waitFor("the events", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < 5; i++) TestSupport.idleFor(100);
        // The board for this banner must hold exactly one event row.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(TestSupport.texts(events.requireView()).containsAll(List.of("이벤트", "배달비 할인 이벤트")));

        // back on the banner list, its 닫기 closes it for the market home
        market.getOnBackPressedDispatcher().onBackPressed();
        // Back pops the board, and the banner list is located again by tag before its cancel
        // button is taken. That button goes through MarketTest.atItsOwnSize before the tap, and
        // the test ends once MarketMainFragment is shown.
        Fragment again = MarketTest.shown(market, "MarketBannerListFragment");
        TestSupport.tap(MarketTest.atItsOwnSize(again.requireView().findViewById(R.id.btn_bannerlist_cancel)));
        MarketTest.shown(market, "MarketMainFragment");
    }
}
