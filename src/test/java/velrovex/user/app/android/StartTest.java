/*
 * Checks the launch path: with the phone-state permission granted, IntroActivity leads to
 * MainActivity with the home tab selected and its fragment visible; with it denied, IntroActivity
 * starts PermissionInfoActivity alone.
 */
package velrovex.user.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.ui.IntroFranchiseFragment;

/** The app's start: the launcher's IntroActivity, its permission gate, then MainActivity's home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void launchOpensMainActivityOnTheHomeTab() {
        MainActivity main = TestSupport.launchApp();
        // A fixed 500 ms lets the navigation fragment and its child settle before they are looked
        // up by tag.
        TestSupport.idleFor(500);

        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        assertNotNull(nav);
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);
        assertEquals(R.id.introFranchiseFragment, bar.getSelectedItemId());
        // The home fragment lives in the nav fragment's child manager, tagged with its class's
        // simple name.
        Fragment home = nav.getChildFragmentManager().findFragmentByTag(IntroFranchiseFragment.class.getSimpleName());
        assertTrue(home != null && home.isVisible());
    }

    @Test
    public void withoutThePhoneStatePermissionTheExplanationOpensInstead() {
        Application app = TestSupport.freshDevice();
        // freshDevice and the launch are done by hand here, because tapLauncher would grant this
        // permission.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // The same 1.1 s tapLauncher gives IntroActivity before it reads the started activity.
        TestSupport.idleFor(1100);

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(PermissionInfoActivity.class.getName(), next.getComponent().getClassName());
        // A second null read proves IntroActivity started only the explanation, not MainActivity
        // as well.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
    }
}
