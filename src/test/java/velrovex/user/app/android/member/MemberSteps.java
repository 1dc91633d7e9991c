package velrovex.user.app.android.member;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The user's steps the member and My page tests share: tabs, the login screen, logging in. */
public final class MemberSteps {

    private MemberSteps() {}

    /**
     * The app's start on a fresh device: MemberManager keeps the member in a static singleton,
     * which outlives one test's application, so the member an earlier test left is dropped first.
     */
    public static MainActivity launch() {
        MemberManager.getInstance().setUserinfo(null, new org.json.JSONObject());
        return TestSupport.launchApp();
    }

    /** The launcher's tap again, on the same device: what earlier runs stored stays. */
    public static MainActivity relaunch() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        velrovex.user.app.android.IntroActivity intro = Robolectric.buildActivity(velrovex.user.app.android.IntroActivity.class, launch).setup().get();
        TestSupport.idleFor(1100);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
    }

    public static View nav(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("MainNavFragment").requireView();
    }

    /** Taps a bottom tab and lets the screen settle. */
    public static void tab(MainActivity main, int id) {
        BottomNavigationView bar = nav(main).findViewById(R.id.navigation_bottom_main);
        bar.setSelectedItemId(id);
        TestSupport.idleFor(500);
    }

    /** The screen on top of MainActivity's back stack. */
    public static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static Intent intent;

    /** My page's "로그인/회원가입": the login activity it starts. */
    public static LoginActivity openLogin(MainActivity main) {
        tab(main, R.id.mypageFragment);
        nav(main).findViewById(R.id.btn_login_join).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TestSupport.idleFor(300);
        return login;
    }

    /** The id/password form: fills it in and taps 로그인. */
    public static void submitLogin(LoginActivity login, String id, String pw) {
        if (login.findViewById(R.id.tv_login_id) == null) {
            login.findViewById(R.id.btn_login_normal).performClick();
            TestSupport.idleFor(300);
        }
        ((EditText) login.findViewById(R.id.tv_login_id)).setText(id);
        ((EditText) login.findViewById(R.id.tv_login_pw)).setText(pw);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in from My page and comes back to MainActivity with the login's result. */
    public static void logIn(MainActivity main, String id, String pw) {
        logIn(main, login -> submitLogin(login, id, pw));
    }

    /** Logs in from My page by the given taps on the login screen (the id form, Kakao ...). */
    public static void logIn(MainActivity main, java.util.function.Consumer<LoginActivity> taps) {
        LoginActivity login = openLogin(main);
        taps.accept(login);
        TestSupport.waitFor("the login to finish", login::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), null);
        tab(main, R.id.introFranchiseFragment);
        tab(main, R.id.mypageFragment);
    }

    /** Waits until the texts under the view (looked up again each time) hold the text. */
    public static void waitForText(java.util.function.Supplier<View> view, String text) {
        TestSupport.waitFor("\"" + text + "\"", () -> view.get() != null && TestSupport.texts(view.get()).contains(text));
    }

    /** The stand-in server's record of a member. */
    public static com.google.gson.JsonObject member(String mbId) {
        for (com.google.gson.JsonElement m : velrovex.stub.server.StandInServer.data().table("members")) {
            if (m.getAsJsonObject().get("mb_id").getAsString().equals(mbId)) return m.getAsJsonObject();
        }
        return null;
    }
}
