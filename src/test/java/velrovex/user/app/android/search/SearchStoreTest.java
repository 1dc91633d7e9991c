/*
 * Tests of the search tab. searchTab launches the app, selects the search-history item in the
 * bottom bar and waits for the search field. search types a word and presses the search icon.
 * results collects the text of a SearchStoreFragment page, or returns null while none has a view.
 * The tests check which store names a word finds, that a blank word opens no results page, and
 * that the local tab loads its products in pages of 20.
 */
package velrovex.user.app.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.localfree.SearchLocalListAdapter;
import velrovex.user.app.android.store.StoreSteps;

/** The search tab, a word, and the stores found. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchStoreTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Set by searchTab and read by results; it stays null until a test has called searchTab.
     */
    private MainActivity main;

    private Fragment searchTab() {
        main = StoreSteps.launchApp();
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);
        bar.setSelectedItemId(R.id.searchHistoryFragment);
        StoreSteps.waitFor("the search tab", () -> nav.requireView().findViewById(R.id.et_searchhistory) != null);
        StoreSteps.settle();
        return nav;
    }

    private void search(Fragment nav, String word) {
        // The field and the search icon are looked up through the nav fragment's view, where the
        // search tab's layout is attached.
        EditText field = nav.requireView().findViewById(R.id.et_searchhistory);
        field.setText(word);
        TestSupport.idleFor(1100);
        nav.requireView().findViewById(R.id.iv_search).performClick();
        StoreSteps.settle();
    }

    /** The results page, with its tabs' pages inside it (null until it opens). */
    private String results() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchStoreFragment && f.getView() != null) return String.join("\n", TestSupport.texts(f.getView()));
        }
        return null;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aWordFindsTheStoresThatSellIt() {
        Fragment nav = searchTab();
        search(nav, "치킨");
        StoreSteps.waitFor("the results", () -> results() != null && results().contains("경산 바삭치킨"));
        // The word matches the chicken store; the pizza store must be absent, so the search is not
        // returning every store.
        assertFalse(results(), results().contains("피자나라 경산점"));
    }

    @Test
    public void anEmptyWordSearchesNothing() {
        Fragment nav = searchTab();
        search(nav, "   ");
        // For a word of only spaces, no results page has a view after settling, so results stays
        // null.
        assertTrue(results() == null);
    }

    @Test
    public void aWordNoStoreMatchesFindsNone() {
        Fragment nav = searchTab();
        search(nav, "우주선");
        StoreSteps.waitFor("the results page", () -> results() != null);
        StoreSteps.settle();
        String screen = results();
        // A page with no matches still opens and shows the searched word.
        assertTrue(screen, screen.contains("우주선"));
        assertFalse(screen, screen.contains("경산 바삭치킨"));
    }

    /** 27 local products hold the word: the local tab shows a page of 20, and scrolled to its end, the other 7 below them. */
    @Test
    public void theLocalTabAddsTheNextPageAtItsEnd() {
        // Store 301's first menu category gets 25 copies of its first menu, with sm_idx 30201 to
        // 30225 and names containing the word. Added to the matches already there, that gives the
        // 27 products the test doc counts.
        for (JsonElement e : StandInServer.data().table("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (!store.get("sp_idx").getAsString().equals("301")) continue;
            JsonArray menus = store.getAsJsonArray("menu_categories").get(0).getAsJsonObject().getAsJsonArray("menus");
            for (int i = 1; i <= 25; i++) {
                // deepCopy gives each added menu its own object, so setting sm_idx and sm_name on
                // one copy leaves the others unchanged.
                JsonObject menu = menus.get(0).getAsJsonObject().deepCopy();
                menu.addProperty("sm_idx", String.valueOf(30200 + i));
                menu.addProperty("sm_name", "대추 선물세트 " + i + "호");
                menus.add(menu);
            }
        }
        Fragment nav = searchTab();
        search(nav, "대추");
        StoreSteps.waitFor("the results page", () -> results() != null);
        Fragment page = null;
        // The last SearchStoreFragment in the manager's list is taken as the results page.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchStoreFragment) page = f;
        // The tab at index 3 is the local tab named in the test doc.
        TestSupport.tap(((TabLayout) page.requireView().findViewById(R.id.tab_history)).getTabAt(3).view);
        StoreSteps.settle();
        ListView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchLocalListFragment) list = f.requireView().findViewById(R.id.list_searchstore);
        // An effectively final copy of the list, so the waiting lambdas can read it.
        ListView rows = list;
        StoreSteps.waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 20);

        // Selecting index 19 moves to the 20th row, the end of the first page, which is what loads
        // the next page.
        rows.setSelection(19);
        StoreSteps.waitFor("the next page", () -> rows.getAdapter().getCount() > 20);
        StoreSteps.settle();
        Set<String> products = new HashSet<>();
        for (StoreListItem product : ((SearchLocalListAdapter) rows.getAdapter()).getItems()) products.add(product.getSm_idx());
        assertEquals(27, rows.getAdapter().getCount());
        // The number of distinct sm_idx values must also be 27, so no product appears twice across
        // the two pages.
        assertEquals(27, products.size());
    }

    @Test
    public void aWordFindsTheMarketShopsThatSellIt() {
        Fragment nav = searchTab();
        search(nav, "반찬");
        StoreSteps.waitFor("the market shop", () -> results() != null && results().contains("엄마손 반찬"));
    }
}
