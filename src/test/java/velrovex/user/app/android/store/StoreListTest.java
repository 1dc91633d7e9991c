/*
 * Opens a category's stores from the home and checks what the list shows for the saved address.
 * The second test checks that a filter reload while offline ends in the load-error toast. Both
 * tests start from StoreSteps.launchApp and StoreSteps.openCategory, and they wait on screen text
 * because the list fills after the category opens.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The stores of a category, from the home's category icon. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreListTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void categoryIconOpensItsStoresNearTheAddress() {
        MainActivity main = StoreSteps.launchApp();
        StoreListFragment list = StoreSteps.openCategory(main, "치킨");
        StoreSteps.waitFor("the chicken store", () -> StoreSteps.screen(main).contains("경산 바삭치킨"));

        String screen = StoreSteps.screen(main);
        // The screen must carry the sort label 배달팁 낮은순, 15,000원 and 쿠폰 3,000원, and must not carry
        // 피자나라 경산점.
        assertTrue(screen, screen.contains("배달팁 낮은순"));
        assertTrue(screen, screen.contains("15,000원"));
        assertTrue(screen, screen.contains("쿠폰 3,000원"));
        assertFalse(screen, screen.contains("피자나라 경산점"));

        // 범어 스시 (대구 범어동) delivers 3 km around it, far from 경산시 중앙로 10.
        main.getOnBackPressedDispatcher().onBackPressed();
        StoreSteps.waitFor("the home again", () -> !(StoreSteps.top(main) instanceof StoreListFragment));
        // Idles after returning home before the next category icon is used.
        TestSupport.idleFor(1100);
        StoreListFragment sushi = StoreSteps.openCategory(main, "일식");
        // The 일식 list counts as empty once view_empty_new is found under it, not by counting rows.
        StoreSteps.waitFor("the empty list", () -> StoreSteps.find(sushi.requireView(), R.id.view_empty_new) != null);
        assertFalse(StoreSteps.screen(main), StoreSteps.screen(main).contains("범어 스시"));
    }

    @Test
    public void filterWhileOfflineShowsTheLoadError() {
        MainActivity main = StoreSteps.launchApp();
        StoreListFragment list = StoreSteps.openCategory(main, "치킨");
        StoreSteps.waitFor("the chicken store", () -> StoreSteps.screen(main).contains("경산 바삭치킨"));

        // The phone loses its connection; the list's 할인매장 filter then loads the page again.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // Gives the active network a NetworkCapabilities with no capabilities set, while the
        // network itself stays.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        TabLayout filters = list.requireView().findViewById(R.id.tl_storelist_tab);
        // Tab index 3 is the 할인매장 filter; selecting it makes the list load again, now with no
        // connection.
        filters.getTabAt(3).select();
        // The constant comes first, so a null latest toast yields false instead of throwing.
        StoreSteps.waitFor("the error", () -> "데이터 불러오기에 실패하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
