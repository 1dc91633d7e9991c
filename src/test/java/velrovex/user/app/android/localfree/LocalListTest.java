package velrovex.user.app.android.localfree;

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

/** I1/I2: local products from the home tile 로컬푸드 — its areas, then an area's product list (address in Gyeongsan). */
@RunWith(RobolectricTestRunner.class)
public class LocalListTest {

    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        main = MarketTest.launch();
        MarketTest.setAddress(main, "중앙로 10");
    }

    @Test
    public void anAreaListsItsLocalProducts() {
        main.findViewById(R.id.cl_local).performClick();
        Fragment areas = shown("LocalMainFragment");
        RecyclerView grid = areas.requireView().findViewById(R.id.rv_local_position);
        TestSupport.waitFor("the area tiles", () -> grid.getChildCount() > 0);
        grid.getChildAt(1).findViewById(R.id.iv_local_img).performClick();  // 경북 (전체, 경북, 경남)

        Fragment list = shown("LocalListFragment");
        assertTrue(TestSupport.texts(list.requireView()).containsAll(List.of("전체", "과일", "수산", "가공식품")));
        RecyclerView products = firstList(list.requireView());
        List<String> rows = TestSupport.texts(products);
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.startsWith("[경산 대추농원] ")));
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
