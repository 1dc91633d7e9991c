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

    @Test
    public void theFreeDeliveryListShowsStores() {
        main.findViewById(R.id.cl_free_delivery_all).performClick();
        Fragment list = shown("FreeListFragment");
        RecyclerView stores = firstList(list.requireView());
        assertEquals(1, stores.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(stores).toString(), TestSupport.texts(stores).contains("떡볶이 공방"));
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
