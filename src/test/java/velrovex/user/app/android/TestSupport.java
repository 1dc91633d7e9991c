package velrovex.user.app.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.data.ShareData;

/** What the tests share: the stand-in server, the app's start, and waiting for its answers. */
public final class TestSupport {

    private TestSupport() {}

    /**
     * Starts the stand-in server before the first test (surefire's listener), so that the trust
     * store holds its certificate authority before the application builds its HTTP clients.
     */
    public static class ServerListener extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            StandInServer.start();
        }
    }

    /** Starts the stand-in server (once per sandbox) with its seed data. */
    public static void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    /** Runs the main looper, its clock going on, until the condition holds; the app's requests answer on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on, as time passing on the device would. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A device as the app finds it after install, online: the provider TedPermission works through,
     * an empty ShareData (it keeps its preferences in a static field, which outlives a test's
     * application) and a network with internet access.
     */
    public static Application freshDevice() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        ShareData.getInstanceSharedPreference(app).edit().clear().commit();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return app;
    }

    /** The launcher's tap on a fresh device (freshDevice). */
    public static MainActivity launchApp() {
        freshDevice();
        return tapLauncher();
    }

    /**
     * The launcher's tap: IntroActivity with the phone-state permission granted, then the activity it
     * starts, the device in touch mode as a finger's phone (Robolectric starts out of it, and a focused
     * tile then scrolls the home back to it under a touch).
     */
    public static MainActivity tapLauncher() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        idleFor(1100);
        Intent next = shadowOf(intro).getNextStartedActivity();
        if (next == null) fail("IntroActivity started nothing");
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Closes the app at a test's end: its activities paused, stopped and destroyed, its windows
     * removed. Their image loads, view models and screens end with them, so an answer of the app's
     * threads that comes after the test finds no screen to lay out: Robolectric empties the main
     * looper before the next test, but not the app's threads, which post to it later.
     */
    public static void closeApp() {
        // the answers still on their way and what the screens have put off (an image load 1 ms after a
        // bind) reach the screens while they live: on a loaded machine an answer takes over 500 ms
        long end = System.currentTimeMillis() + 500;
        waitFor("the answers on their way", () -> System.currentTimeMillis() > end && StandInServer.quietMillis() > 300);
        // and until nothing is due within 50 ms: the frame that closing lays out moves the clock on
        // (15 ms a frame), and the idle at the end would then run a put-off load on its destroyed activity
        for (int i = 0; i < 25 && dueWithin(50); i++) idleFor(20);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity a : monitor.getActivitiesInStage(Stage.RESUMED)) instrumentation.callActivityOnPause(a);
        for (Stage stage : List.of(Stage.STARTED, Stage.PAUSED)) for (Activity a : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnStop(a);
        for (Stage stage : List.of(Stage.CREATED, Stage.STOPPED)) for (Activity a : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnDestroy(a);
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        // what closing put off, due now; without it the later tests' Compose screens stayed empty (GiftShopTest)
        shadowOf(Looper.getMainLooper()).idle();
        // ShareData's static preferences outlive the test: the next test's app, at its start, would
        // ask the reset stand-in for this test's member, be refused and log its own login out
        ShareData.getInstanceSharedPreference(ApplicationProvider.getApplicationContext()).edit().clear().commit();
    }

    private static boolean dueWithin(long millis) {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return !next.isZero() && next.toMillis() <= SystemClock.uptimeMillis() + millis;
    }

    /**
     * A finger's touch at the view's centre, dispatched to its window as a device does, once the
     * view is scrolled into sight: it reaches whatever view lies under that point, so a view 0 px
     * high or wide, or covered, is not reached.
     */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);  // scrolled to, as a user scrolls
        idleFor(100);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) fail("no finger reaches " + v + " (" + v.getWidth() + "x" + v.getHeight() + ")");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = v.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** The texts of the visible TextViews under a view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
