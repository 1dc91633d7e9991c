/*
 * Checks the event game behind the home tile: with the game feature flag on, a logged-in member's
 * tap starts GameWebViewActivity on the game URL with the member's index, and its JavaScript
 * bridge ends the reward-video wait and closes the page. Without a login the tap starts nothing
 * and shows a toast.
 */
package velrovex.user.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.member.MemberSteps;

/** The event game from the home tile that mk098's isGame shows. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The flag is set after startServer because its reset restores the seed data, which would
        // drop a flag set any earlier.
        StandInServer.data().features().addProperty("isGame", "Y");
    }

    private static View gameTile(MainActivity main) {
        // Waits, up to waitFor's 60 s, until the outer cl_game_all tile is visible, then hands
        // back the inner cl_game view that takes the click.
        TestSupport.waitFor("the game tile", () -> main.findViewById(R.id.cl_game_all) != null
                && main.findViewById(R.id.cl_game_all).getVisibility() == View.VISIBLE);
        return main.findViewById(R.id.cl_game);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void theGameTileOpensTheGameForTheMember() {
        MainActivity main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
        MemberSteps.tab(main, R.id.introFranchiseFragment);
        gameTile(main).performClick();

        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        // Robolectric only records the started intent without launching it, so the game activity
        // is built from that intent here.
        GameWebViewActivity page = Robolectric.buildActivity(GameWebViewActivity.class, game).setup().get();
        // The page's WebView is found as the first child of the content frame rather than by an
        // id.
        WebView view = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(BuildConfig.HTTP_API_BASE_URL_GAME + "/?mb_idx=1001", shadowOf(view).getLastLoadedUrl());

        // the page asks for a reward video: the stand-in has none, and the bridge stops waiting for it
        WebAppInterface bridge = (WebAppInterface) shadowOf(view).getJavascriptInterface("Android");
        bridge.callRV();
        assertFalse(bridge.getIsAutoPlay());
        bridge.backBtnPressed();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void withoutLoginTheGameTileAsksToLogIn() {
        MainActivity main = MemberSteps.launch();
        // Runs the clock on 1.1 s so the start-up has settled before the tap.
        TestSupport.idleFor(1100);
        gameTile(main).performClick();
        // Null means the tap started no activity of any kind, login screen included.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("로그인상태를 확인해주세요", ShadowToast.getTextOfLatestToast());
    }
}
