/*
 * Tests the 드론배달 tile on the home screen, with the address set to 중앙로 10 before each test.
 * droneStores finds the tile by its text in the category grid, taps it, and returns the first list
 * of the LocalListFragment. One test checks that list and its sort panel, reading the server's
 * captured log to see the list reloaded with sp_arr=2. The other logs in, puts a menu into the
 * basket from the store page, and orders through the confirm dialog. It then checks that the
 * stored order has delivery type 9. tearDown closes the app and resets the static basket between
 * tests.
 */
package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.market.MarketTest;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.store.MenuViewActivity;
import velrovex.user.app.android.store.OrderSteps;
import velrovex.user.app.android.store.StoreSteps;
import velrovex.user.app.android.store.StoreViewFragment;

/** The drone-delivery stores, from the home's 드론배달 tile (address in Gyeongsan, where 하늘 드론카페 flies). */
@RunWith(RobolectricTestRunner.class)
public class DroneListTest {

    /**
     * Set anew before each test; theDroneStoresOrderFliesByDrone reads its fragment stack
     * throughout.
     */
    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        main = MarketTest.launch();
        MarketTest.setAddress(main, "중앙로 10");
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
        // theDroneStoresOrderFliesByDrone waits for the static Define.g_nBasketCount to reach 1,
        // so the basket is reset after each test.
        Define.resetBasket();
    }

    @Test
    public void theDroneTileListsTheDroneStores() {
        RecyclerView stores = droneStores();
        // Exactly one drone store is expected for this address.
        assertEquals(1, stores.getAdapter().getItemCount());
        List<String> rows = TestSupport.texts(stores);
        assertTrue(rows.toString(), rows.contains("하늘 드론카페"));

        // 필터 opens the sort panel; 별점 높은 순 reloads the list with sp_arr 2 and closes it; 필터 then 닫기 closes it
        View page = main.getSupportFragmentManager().findFragmentByTag("LocalListFragment").requireView();
        View panel = (View) page.findViewById(R.id.ll_filter_bg).getParent();  // ll_filter (the chips' tabs hold views of that id too)
        // Waits until the server has been idle for more than 300 ms. Otherwise a late answer could
        // refill the list while the filter is being tapped.
        TestSupport.waitFor("the list's answers in", () -> StandInServer.quietMillis() > 300);  // its second page, asked as it opens, answered
        // The filter icon sits in the first child row of the page's first list.
        TestSupport.tap(LocalSteps.firstList(page).getChildAt(0).findViewById(R.id.iv_filter));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Same capture as in the HTTP tests: the server's request lines go into log while
        // standin.log is set, and both are restored in finally.
        System.setErr(new PrintStream(log, true));
        System.setProperty("standin.log", "true");
        try {
            TestSupport.tap(panel.findViewById(R.id.btn_score_filter));
            // Matches a single line that holds both the script name and sp_arr=2, so the reload
            // from the score choice is told apart from the list's earlier requests.
            TestSupport.waitFor("the list asked again by score", () -> log.toString().lines()
                    .anyMatch(l -> l.contains("mk081_new_business_list.php") && l.contains("sp_arr=2")));
        } finally {
            System.clearProperty("standin.log");
            System.setErr(err);
        }
        assertEquals(View.GONE, panel.getVisibility());
        TestSupport.tap(LocalSteps.firstList(page).getChildAt(0).findViewById(R.id.iv_filter));
        // The cancel icon becomes visible only once the panel is open again, so this waits before
        // tapping it.
        TestSupport.waitFor("the panel's 닫기", () -> panel.findViewById(R.id.iv_filter_cancel).isShown());
        TestSupport.tap(panel.findViewById(R.id.iv_filter_cancel));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** 하늘 드론카페 from the list, two 아메리카노 into the basket, which offers 드론배달; ordered through the checkout as a drone order (type 9). */
    @Test
    public void theDroneStoresOrderFliesByDrone() {
        // Logged in as velro01 first, because the order is stored under a member.
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        TestSupport.tap(droneStores().getChildAt(0).findViewById(R.id.ll_free_delivery));
        TestSupport.waitFor("the store page", () -> MemberSteps.top(main) instanceof StoreViewFragment && MemberSteps.top(main).getView() != null);
        View store = MemberSteps.top(main).requireView();
        RecyclerView menus = store.findViewById(R.id.rv_storeView);
        // A one-element array lets the lambda hand the found row out. Each poll rescans the
        // visible children, and the last row holding 아메리카노 wins.
        View[] row = new View[1];
        TestSupport.waitFor("the menu row", () -> {
            for (int i = 0; i < menus.getChildCount(); i++) {
                View m = menus.getChildAt(i).findViewById(R.id.ll_menu);
                if (m != null && TestSupport.texts(m).contains("아메리카노")) row[0] = m;
            }
            return row[0] != null;
        });
        TestSupport.tap(row[0]);
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the consumed intent. Robolectric does not start
        // the activity itself, so it is built from that intent and set up by hand.
        TestSupport.waitFor("the menu view", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        MenuViewActivity menu = Robolectric.buildActivity(MenuViewActivity.class, next[0]).setup().get();
        OrderSteps.settle();
        TestSupport.tap(menu.findViewById(R.id.btn_menu_plus));  // 8,000원, the store's minimum
        TestSupport.tap(menu.findViewById(R.id.btn_menuview_go_basket));
        TestSupport.waitFor("added", menu::isFinishing);
        TestSupport.waitFor("the basket count", () -> Define.g_nBasketCount == 1);

        TestSupport.tap(store.findViewById(R.id.btn_storeview_go_basket));
        // from the drone list the store page's basket button goes back to the list, whose 장바구니 보기 opens the basket
        TestSupport.waitFor("the list or the basket", () -> MemberSteps.top(main) instanceof LocalListFragment || MemberSteps.top(main) instanceof BasketListFragment);
        // Covers both outcomes of the basket button: if the list came back, its own basket button
        // is tapped to reach the basket.
        if (MemberSteps.top(main) instanceof LocalListFragment) TestSupport.tap(MemberSteps.top(main).requireView().findViewById(R.id.btn_storeview_go_basket));
        TestSupport.waitFor("the basket", () -> MemberSteps.top(main) instanceof BasketListFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("8,000원 결제하기"));  // two 아메리카노
        assertTrue(TestSupport.texts(MemberSteps.top(main).requireView()).toString(), TestSupport.texts(MemberSteps.top(main).requireView()).contains("드론배달"));
        // confirmByTouch picks the 만나서 현금 결제 method on the basket page and returns the confirm
        // dialog it opens.
        Dialog confirm = OrderSteps.confirmByTouch(main, MemberSteps.top(main).requireView(), "만나서 현금 결제");
        TestSupport.waitFor("the order confirm's 주문하기", () -> TestSupport.texts(confirm.getWindow().getDecorView()).contains("주문하기"));
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        // sp_idx 109 together with od_status 1 marks the newly stored order of this store.
        TestSupport.waitFor("the order stored", () -> "109".equals(OrderSteps.lastOrder().get("sp_idx").getAsString())
                && "1".equals(OrderSteps.lastOrder().get("od_status").getAsString()));
        assertEquals("9", OrderSteps.lastOrder().get("od_delivery_type").getAsString());
    }

    /** The home's 드론배달 tile touched: the drone stores' list, once it has rows. */
    private RecyclerView droneStores() {
        // StoreSteps.find searches the decor view, and waiting for a non-null result keeps the
        // cast below from failing on a missing grid.
        TestSupport.waitFor("the home categories", () -> StoreSteps.find(main.getWindow().getDecorView(), R.id.rv_category) != null);
        RecyclerView grid = (RecyclerView) StoreSteps.find(main.getWindow().getDecorView(), R.id.rv_category);
        // Idles 1100 ms so the grid's first fill has taken place before it is scanned.
        TestSupport.idleFor(1100);
        // one touch: the grid may fill again meanwhile (the address's categories), moving the tile to the next index
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The tile is found by its text, not by a fixed index, and only the first match is
            // tapped.
            if (TestSupport.texts(grid.getChildAt(i)).contains("드론배달")) {
                TestSupport.tap(grid.getChildAt(i));
                break;
            }
        }
        // shown waits for the tagged fragment, and firstList takes the first list in its view.
        Fragment list = LocalSteps.shown(main, "LocalListFragment");
        return LocalSteps.firstList(list.requireView());
    }
}
