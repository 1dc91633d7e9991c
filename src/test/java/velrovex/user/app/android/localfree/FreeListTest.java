/*
 * Taps the 무료배달 tile on the home screen with the address set to 중앙로 10. It checks that the
 * free-delivery list holds one store, 떡볶이 공방, then switches to tab 1 and taps that store's card.
 * The test expects the StoreViewFragment to open showing the same store name.
 */
package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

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

/** The free-delivery list from the home tile 무료배달 (address in Gyeongsan). */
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
        // cl_free_delivery_all is the home view that opens FreeListFragment.
        main.findViewById(R.id.cl_free_delivery_all).performClick();
        Fragment list = LocalSteps.shown(main, "FreeListFragment");
        RecyclerView stores = LocalSteps.firstList(list.requireView());
        assertEquals(1, stores.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(stores).toString(), TestSupport.texts(stores).contains("떡볶이 공방"));

        // its tab 분식 (the pager moves its page as frames are drawn), then its card opens the store
        TabLayout tabs = list.requireView().findViewById(R.id.tl_viewpager_category_tab);
        // Tab index 1 is 분식.
        TestSupport.tap(tabs.getTabAt(1).view);
        // The bitmap matches the decor view's size so each draw covers the whole window. Ten
        // rounds of a 100 ms idle and a draw give about one second of frames.
        Bitmap frame = Bitmap.createBitmap(main.getWindow().getDecorView().getWidth(), main.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            TestSupport.idleFor(100);
            main.getWindow().getDecorView().draw(new Canvas(frame));
        }
        // The first child of the same list is tapped after the tab change; ll_free_delivery is the
        // card's touch area.
        TestSupport.tap(stores.getChildAt(0).findViewById(R.id.ll_free_delivery));
        assertTrue(TestSupport.texts(LocalSteps.shown(main, "StoreViewFragment").requireView()).contains("떡볶이 공방"));
    }
}
