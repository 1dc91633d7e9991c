/*
 * With camera access granted, a tap on the home QR icon first starts TedPermissionActivity.
 * Setting up that activity answers granted, and SearchQRCode is started next with the zxing beep
 * extra set to false. Started intents are taken from the activity shadow's queue in the order they
 * were started.
 */
package velrovex.user.app.android.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The home QR icon starts the zxing scan on SearchQRCode. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theQrIconStartsTheScannerWithoutBeep() {
        MainActivity main = TestSupport.launchApp();
        // Camera access is granted before the tap so the permission activity answers granted
        // without prompting.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.idleFor(1100);
        TestSupport.tap(main.findViewById(R.id.iv_qr));
        TestSupport.idleFor(300);

        Intent asks = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(TedPermissionActivity.class, asks).setup(); // camera granted: it answers and closes
        TestSupport.idleFor(300);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchQRCode.class.getName(), scan.getComponent().getClassName());
        // The default passed is true, so a false result means the intent carries the extra set to
        // false.
        assertEquals(false, scan.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true));
    }
}
