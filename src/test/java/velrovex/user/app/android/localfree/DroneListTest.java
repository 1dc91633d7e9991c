package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.market.MarketTest;
import velrovex.user.app.android.store.StoreJobs;

/** I2: the drone-delivery stores, from the home's 드론배달 tile (address in Gyeongsan, where 하늘 드론카페 flies). */
@RunWith(RobolectricTestRunner.class)
public class DroneListTest {

    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        main = MarketTest.launch();
        MarketTest.setAddress(main, "중앙로 10");
    }

    @Test
    public void theDroneTileListsTheDroneStores() {
        TestSupport.waitFor("the home categories", () -> StoreJobs.find(main.getWindow().getDecorView(), R.id.rv_category) != null);
        RecyclerView grid = (RecyclerView) StoreJobs.find(main.getWindow().getDecorView(), R.id.rv_category);
        TestSupport.idleFor(1100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.texts(grid.getChildAt(i)).contains("드론배달")) grid.getChildAt(i).performClick();
        }

        Fragment list = shown("LocalListFragment");
        RecyclerView stores = firstList(list.requireView());
        assertEquals(1, stores.getAdapter().getItemCount());
        List<String> rows = TestSupport.texts(stores);
        assertTrue(rows.toString(), rows.contains("하늘 드론카페"));
    }

    private Fragment shown(String tag) {
        TestSupport.waitFor(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The store list of the pager's page on screen, once it has rows. */
    private RecyclerView firstList(View root) {
        RecyclerView[] found = new RecyclerView[1];
        TestSupport.waitFor("the store list", () -> (found[0] = storeList(root)) != null);
        return found[0];
    }

    private static RecyclerView storeList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && v.getId() == R.id.store_list) {
            RecyclerView r = (RecyclerView) v;
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = storeList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
