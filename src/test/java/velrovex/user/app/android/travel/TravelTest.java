/*
 * Runs the travel category against the test server under Robolectric. setUp stores a 경산 delivery
 * address, its region code and a GPS position in ShareData before any activity starts. The test
 * then relaunches MainActivity, taps the 여행 row and follows the list fragment into the detail
 * fragment. The row helper finds list rows by their text, and each wait polls through TestSupport
 * or MemberSteps.
 */
package velrovex.user.app.android.travel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.member.MemberSteps;

/** The home category 여행 lists the region's spots; a spot opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.freshDevice();
        // The delivery address the map screen stores: 경산시 중앙로 10 (중방동, 4729010200).
        ShareData data = ShareData.getInstance();
        // The one region code goes under od_bc_code, bc_code and saveAdmCd, and the coordinates
        // here equal GPSInfo's position, so every stored form of the address names the same place.
        data.savePfData("od_latitude", "35.8251");
        data.savePfData("od_longitude", "128.7415");
        data.savePfData("od_bc_code", "4729010200");
        data.savePfData("bc_code", "4729010200");
        data.savePfData("address_type", "0");
        GPSInfo.getInstance().setPosition(35.8251, 128.7415);
        data.saveDeliveryData(new JSONObject().put("jibunAddr", "중방동").put("roadAddr", "경상북도 경산시 중앙로 10")
                .put("jumunAddr", "경상북도 경산시 중방동 123-4"));
        data.saveAdmCd("4729010200");
    }

    /** The row (a recycler view's child) under the view that shows the text, or null. */
    private static View row(View view, String text) {
        // A view is checked before its children, so the row itself is returned: views inside a row
        // fail the RecyclerView-parent test and only lead further down. The first match in
        // depth-first order wins, and null means no row under view shows the text.
        if (view.getParent() instanceof RecyclerView && TestSupport.texts(view).contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theTravelCategoryListsTheRegionsSpotsAndOpensOne() {
        MainActivity main = MemberSteps.relaunch();
        View home = main.getWindow().getDecorView();
        // The wait only needs the row to exist; the 1100 ms idle after it lets the main looper run
        // on before the tap.
        TestSupport.waitFor("the home categories", () -> row(home, "여행") != null);
        TestSupport.idleFor(1100);
        row(home, "여행").performClick();
        TestSupport.idleFor(500);
        assertTrue(MemberSteps.top(main) instanceof TravelListFragment);

        View list = MemberSteps.top(main).requireView();
        MemberSteps.waitForText(() -> list, "반곡지");
        assertTrue(TestSupport.texts(list).contains("갓바위"));
        // The list must hold 갓바위 beside 반곡지 and must not hold 수성못.
        assertFalse(TestSupport.texts(list).contains("수성못"));

        // row gives null when the text is gone, but the wait above has already seen 반곡지 in list.
        // The click goes to the row's ll_travel view, not to the row found by text.
        row(list, "반곡지").findViewById(R.id.ll_travel).performClick();
        TestSupport.idleFor(500);
        assertTrue(MemberSteps.top(main) instanceof TravelViewFragment);
        View spot = MemberSteps.top(main).requireView();
        // The detail must show the name of the spot that was tapped.
        MemberSteps.waitForText(() -> spot, "반곡지");
    }
}
