package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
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

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theDroneTileListsTheDroneStores() {
        TestSupport.waitFor("the home categories", () -> StoreJobs.find(main.getWindow().getDecorView(), R.id.rv_category) != null);
        RecyclerView grid = (RecyclerView) StoreJobs.find(main.getWindow().getDecorView(), R.id.rv_category);
        TestSupport.idleFor(1100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.texts(grid.getChildAt(i)).contains("드론배달")) TestSupport.tap(grid.getChildAt(i));
        }

        Fragment list = LocalSteps.shown(main, "LocalListFragment");
        RecyclerView stores = LocalSteps.firstList(list.requireView());
        assertEquals(1, stores.getAdapter().getItemCount());
        List<String> rows = TestSupport.texts(stores);
        assertTrue(rows.toString(), rows.contains("하늘 드론카페"));
    }
}
