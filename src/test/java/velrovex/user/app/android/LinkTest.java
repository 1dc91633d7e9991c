/*
 * Opens the app through view links and checks where each lands: a table-order link with a saved
 * address shows the store, gift links show the gift or its error fragment, a store link without an
 * address brings the address dialog, a pay return into OrderWebViewActivity toasts the approval's
 * refusal, and an event link to IntroActivity stores the recommender code. Each test starts on a
 * device cleared by freshDevice, so an address exists only where addressSet runs.
 */
package velrovex.user.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.gift.GiftDeeplinkErrorFragment;
import velrovex.user.app.android.gift.GiftDeeplinkFragment;
import velrovex.user.app.android.store.OrderWebViewActivity;
import velrovex.user.app.android.store.StoreViewFragment;

/** Links that open the app: MainActivity's store, gift and local-product links, IntroActivity's event link. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = TestSupport.freshDevice();
        // Granted here because the tests build activities straight from their links instead of
        // through tapLauncher, which would grant them itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The delivery address the user set earlier (중앙로 10, Gyeongsan). */
    private static void addressSet() {
        ShareData.getInstance().savePfData("od_latitude", "35.8251");
        ShareData.getInstance().savePfData("od_longitude", "128.7415");
        ShareData.getInstance().savePfData("od_bc_code", "4729010200");
    }

    private MainActivity open(String link) {
        // setClass makes the intent explicit, so the link reaches MainActivity without resolving
        // any intent filter; setup runs create, start and resume.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, view).setup().get();
    }

    private static Fragment top(MainActivity main) {
        // The fragment now in the layout_fragment container, which the link handling is expected
        // to replace.
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aTableOrderLinkOpensTheStore() {
        addressSet();
        MainActivity main = open("https://www.service.example/?tableorderdata=101");
        TestSupport.waitFor("the store", () -> top(main) instanceof StoreViewFragment
                && TestSupport.texts(main).contains("경산 바삭치킨"));
    }

    @Test
    public void aGiftLinkShowsTheGiftOrWhyNot() {
        MainActivity main = open("https://www.service.example/?gift=482913057716");
        TestSupport.waitFor("the gift", () -> top(main) instanceof GiftDeeplinkFragment);

        // A second MainActivity in the same test, checked on its own container; both live until
        // closeApp destroys them.
        MainActivity other = open("https://www.service.example/?gift=000000000000");
        TestSupport.waitFor("the gift error", () -> top(other) instanceof GiftDeeplinkErrorFragment);
    }

    /** Store and local-product links need an address: without one the address dialog opens instead. */
    @Test
    public void storeLinksWithoutAnAddressAskForOne() {
        MainActivity main = open("https://www.service.example/?twinny=101&isShop=Y");
        // A fixed 300 ms rather than waitFor, so both checks hold at the same moment: the dialog
        // is up and the store has not opened.
        TestSupport.idleFor(300);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && TestSupport.texts(d.getWindow().getDecorView()).contains("현재 고객님의 위치를 찾을 수 없습니다.")));
        assertTrue(!(top(main) instanceof StoreViewFragment));
    }

    /** The pay app's return into the order page: its data goes to the approval, whose refusal is shown. */
    @Test
    public void thePayReturnAsksForApprovalAndShowsTheRefusal() {
        // Uri.encode keeps the JSON's braces, quotes and commas intact as a single query value.
        String data = Uri.encode("{\"onlnSetlAlncInstMgmtId\":\"M1\",\"encData\":\"E1\"}");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service.example/?data=" + data)).setClass(app, OrderWebViewActivity.class);
        Robolectric.buildActivity(OrderWebViewActivity.class, back).setup();
        // waitFor, since the approval's answer comes from the server on another thread and its
        // toast appears only once the looper runs.
        TestSupport.waitFor("the approval's answer", () -> "결제가 승인되지 않았습니다.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEventLinkKeepsTheRecommenderCode() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service.example/?event=velro01")).setClass(app, IntroActivity.class);
        Robolectric.buildActivity(IntroActivity.class, view).setup();
        // Asserted straight after setup with no idle, so the code must be stored while the
        // activity is created and resumed.
        assertEquals("velro01", ShareData.getInstance().getPfData("reco"));
    }
}
