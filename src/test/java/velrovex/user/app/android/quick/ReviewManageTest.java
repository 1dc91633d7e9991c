/*
 * Robolectric tests of the my-page review list. Each test logs a member in through OrderSteps,
 * switches the bottom bar to my page and opens review management. It then waits until
 * ReviewListFragment is resumed and a known review text is on screen. Assertions check the visible
 * texts from TestSupport.texts, or the StandInServer "reviews" table, so both the screen and the
 * server data are covered. tearDown closes the app after every test, so each test starts from a
 * fresh MainActivity.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.store.ImgViewFragment;

/** My page "리뷰관리" lists the member's reviews by service; a review is deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class ReviewManageTest {

    /**
     * Uses the velro01 account and its seeded review text; the deletion test expects the first
     * card shown for this account to be the review stored under scm_idx 8801.
     */
    private static MainActivity openMyReviews() {
        return openMyReviews("velro01", "pass1234!", "정말 바삭하고 맛있어요!");
    }

    /**
     * The steps must run in this order. Login comes before the tab switch, and each settle lets
     * fragment transactions and callbacks run before the next findViewById. The final wait on the
     * review text means the list's data has arrived, so callers can tap a card straight away.
     */
    private static MainActivity openMyReviews(String id, String pw, String review) {
        MainActivity main = OrderSteps.start();
        OrderSteps.login(main, id, pw);
        // The bottom bar sits inside the fragment tagged MainNavFragment, so it is reached through
        // that fragment's view, not through the activity's own layout.
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        BottomNavigationView bar = nav.requireView().findViewById(R.id.navigation_bottom_main);
        bar.setSelectedItemId(R.id.mypageFragment);
        OrderSteps.settle();
        main.findViewById(R.id.ll_review_management).performClick();
        OrderSteps.settle();
        TestSupport.waitFor("my reviews", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReviewListFragment && f.isResumed()));
        TestSupport.waitFor("my review's card", () -> TestSupport.texts(main).contains(review));
        return main;
    }

    /**
     * Linear scan of the server's reviews by scm_idx: true at the first match, false when no row
     * matches or the table is empty.
     */
    private static boolean stored(String scmIdx) {
        for (JsonElement e : StandInServer.data().table("reviews")) {
            if (e.getAsJsonObject().get("scm_idx").getAsString().equals(scmIdx)) return true;
        }
        return false;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void myReviewsListTheStoreTheTextAndTheAnswer() {
        MainActivity main = openMyReviews();

        List<String> texts = TestSupport.texts(main);
        // Every assertion message prints the whole list of visible texts, so a failure shows what
        // was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("배달/포장", "전통시장")));
        assertTrue(texts.toString(), texts.contains("경산 바삭치킨"));
        assertTrue(texts.toString(), texts.contains("정말 바삭하고 맛있어요!"));
        assertTrue(texts.toString(), texts.contains("감사합니다! 또 찾아주세요."));
    }

    @Test
    public void aDeletedReviewLeavesTheList() {
        MainActivity main = openMyReviews();

        // findViewById returns the first tv_remove in the hierarchy, which is the first card's
        // delete button; confirmPopup accepts the confirmation dialog that follows.
        TestSupport.tap(main.findViewById(R.id.tv_remove));
        OrderSteps.confirmPopup();

        // The server-side removal is awaited first and the card's disappearance second, so a
        // failure shows whether the request or the list refresh went wrong.
        TestSupport.waitFor("the deleted review", () -> !stored("8801"));
        TestSupport.waitFor("the card to leave", () -> !TestSupport.texts(main).contains("정말 바삭하고 맛있어요!"));
    }

    @Test
    public void aReviewCardOpensTheReview() {
        MainActivity main = openMyReviews();

        // cl_review is found on the first card, the same card whose text openMyReviews waited for.
        TestSupport.tap(main.findViewById(R.id.cl_review));
        OrderSteps.settle();
        TestSupport.waitFor("the review", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReviewViewFragment && f.isResumed()));

        // waitFor only reports a boolean, so the resumed ReviewViewFragment is looked up again;
        // get() cannot fail here because the wait has just seen it.
        Fragment review = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReviewViewFragment).findFirst().get();
        // A method reference is passed so the fragment's view is read again on each poll rather
        // than captured once.
        MemberSteps.waitForText(review::requireView, "정말 바삭하고 맛있어요!");
    }

    /** velro02's review 양이 많아요 with a photo: a touch on the photo shows it; the viewer's 닫기 closes it, back to my reviews. */
    @Test
    public void aReviewPhotoOpensAndClosesByItsCloseSign() {
        // velro02's review is used because the test relies on its card having a photo in iv_img1.
        MainActivity main = openMyReviews("velro02", "pass5678!", "양이 많아요");

        TestSupport.tap(main.findViewById(R.id.iv_img1));
        TestSupport.waitFor("the photo", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ImgViewFragment && f.isResumed()));
        Fragment photo = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImgViewFragment).findFirst().get();

        TestSupport.tap(photo.requireView().findViewById(R.id.iv_cancel));
        // Closing must both remove ImgViewFragment from the manager and leave ReviewListFragment
        // resumed; either condition alone would not prove the return to the list.
        TestSupport.waitFor("my reviews again", () -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ImgViewFragment) && main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReviewListFragment && f.isResumed()));
    }
}
