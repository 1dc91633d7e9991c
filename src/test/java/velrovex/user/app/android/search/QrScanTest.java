package velrovex.user.app.android.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** C10: the home QR icon starts the zxing scan on SearchQRCode; the scan's result comes back to MainActivity, which reads nothing of it. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void theQrIconScansAndTheResultLeavesHomeAsItWas() {
        MainActivity main = TestSupport.launchApp();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.idleFor(1100);
        main.findViewById(R.id.iv_qr).performClick();
        TestSupport.idleFor(300);

        Intent asks = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(TedPermissionActivity.class, asks).setup(); // camera granted: it answers and closes
        TestSupport.idleFor(300);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchQRCode.class.getName(), scan.getComponent().getClassName());
        assertEquals(false, scan.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true));

        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "https://www.service.example/?tableorderdata=101");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        TestSupport.idleFor(300);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
