package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertTrue;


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
        Fragment areas = LocalSteps.shown(main, "LocalMainFragment");
        RecyclerView grid = areas.requireView().findViewById(R.id.rv_local_position);
        TestSupport.waitFor("the area tiles", () -> grid.getChildCount() > 0);
        grid.getChildAt(1).findViewById(R.id.iv_local_img).performClick();  // 경북 (전체, 경북, 경남)

        Fragment list = LocalSteps.shown(main, "LocalListFragment");
        assertTrue(TestSupport.texts(list.requireView()).containsAll(List.of("전체", "과일", "수산", "가공식품")));
        RecyclerView products = LocalSteps.firstList(list.requireView());
        List<String> rows = TestSupport.texts(products);
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.startsWith("[경산 대추농원] ")));
    }
}
