package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** E1: the orders tab lists the member's orders by service. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void ordersTabListsThePastOrdersWithTheirStores() {
        MainActivity main = OrderSteps.ordersOfVelro01();

        List<String> texts = TestSupport.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("배달/포장", "전통시장", "로컬상품", "로컬푸드")));
        assertTrue(texts.toString(), texts.contains("엄마손 한식당"));
        assertTrue(texts.toString(), texts.contains("경산 바삭치킨"));
        assertTrue(texts.toString(), texts.contains("배달 완료"));
        // 5002 has no review yet, 5001 has one
        assertTrue(texts.toString(), texts.contains("리뷰 쓰기") && texts.contains("리뷰 수정"));
    }

    @Test
    public void ordersTabAsksAGuestToLogIn() {
        MainActivity main = OrderSteps.start();
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);

        bar.setSelectedItemId(R.id.paymentListFragment);
        OrderSteps.settle();

        assertEquals(R.id.introFranchiseFragment, bar.getSelectedItemId());
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> asked = TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.containsAll(List.of("로그인 중인 사용자만\n이용가능 합니다.", "로그인")));
    }
}
