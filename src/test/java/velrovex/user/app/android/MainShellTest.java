/*
 * Drives MainActivity's checks against the server data: an installed version older than the
 * server's brings the update popup, whose cancel leaves the app running and whose confirm opens
 * the store page; the server's sorry flag brings a notice whose confirm finishes the activity; a
 * network without internet finishes it about 3.5 s after a resume.
 */
package velrovex.user.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrovex.stub.server.ServerSwitch;
import velrovex.user.app.android.dialog.DialogCheckPopup;

/** MainActivity's own rules (at start and on resume): the update popup, the server notice, no internet. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static DialogCheckPopup popup() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards and returns the latest DialogCheckPopup
        // still showing, or null once it is dismissed, which the cancel check relies on.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof DialogCheckPopup && dialogs.get(i).isShowing()) return (DialogCheckPopup) dialogs.get(i);
        }
        return null;
    }

    private static void installedVersion(String name) {
        Application app = ApplicationProvider.getApplicationContext();
        // Rewrites the versionName VersionChecker reads through getPackageInfo; it has to happen
        // before launchApp, as the check runs at start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdateAndCancelKeepsTheAppUsable() {
        installedVersion("1.2.100");
        MainActivity main = TestSupport.launchApp();
        TestSupport.waitFor("the update popup", () -> popup() != null);
        assertTrue(TestSupport.texts(popup().getWindow().getDecorView()).contains("새로운 버전이 업데이트 되었습니다!"));

        popup().findViewById(R.id.tv_dialog_check_popup_cancel2).performClick();
        assertNull(popup());
        assertFalse(main.isFinishing());
        // Null shows that cancel opened neither the market page nor any other activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theUpdateButtonOpensTheMarketPage() {
        installedVersion("1.2.100");
        MainActivity main = TestSupport.launchApp();
        TestSupport.waitFor("the update popup", () -> popup() != null);

        popup().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    @Test
    public void aServerNoticeClosesTheAppOnConfirm() {
        // Set after setUp's reset so the seed data does not overwrite it, and before the launch so
        // the start-up check sees it.
        ServerSwitch.sorry(true);
        MainActivity main = TestSupport.launchApp();
        TestSupport.waitFor("the server notice", () -> popup() != null);
        assertTrue(TestSupport.texts(popup().getWindow().getDecorView()).contains("서버 점검 중입니다. 잠시 후 이용해 주세요."));

        popup().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutInternetTheAppClosesThreeAndAHalfSecondsAfterResume() {
        MainActivity main = TestSupport.launchApp();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Drops the internet capability freshDevice gave the active network, so the app's next
        // check finds none.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);

        // The resume is called by hand because the launch already passed the check while online;
        // only a new resume runs it again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // 3400 ms and then 200 more bracket the close: after 3.4 s but by 3.6 s from the resume.
        TestSupport.idleFor(3400);
        assertFalse(main.isFinishing());
        TestSupport.idleFor(200);
        assertTrue(main.isFinishing());
    }
}
