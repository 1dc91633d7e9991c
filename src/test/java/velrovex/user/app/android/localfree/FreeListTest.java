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

/** I4: the free-delivery list from the home tile 무료배달 (address in Gyeongsan). */
@RunWith(RobolectricTestRunner.class)
public class FreeListTest {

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
    public void theFreeDeliveryListShowsStores() {
        main.findViewById(R.id.cl_free_delivery_all).performClick();
        Fragment list = LocalSteps.shown(main, "FreeListFragment");
        RecyclerView stores = LocalSteps.firstList(list.requireView());
        assertEquals(1, stores.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(stores).toString(), TestSupport.texts(stores).contains("떡볶이 공방"));
    }
}
