package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.remote.GetStoreReview;

/** C8: a store's reviews, from the review count on its page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreReviewTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        StoreJobs.addressAndNetwork();
    }

    @Test
    public void reviewCountOpensTheStoresReviews() {
        MainActivity main = TestSupport.launchApp();
        StoreViewFragment store = StoreJobs.openStore(main, "치킨", "경산 바삭치킨");
        StoreJobs.view(store.requireView(), R.id.text_review_count).performClick();
        StoreJobs.waitFor("the review screen", () -> StoreJobs.top(main) instanceof StoreReviewFragmentNew);

        StoreReviewViewModel reviews = new ViewModelProvider(StoreJobs.top(main)).get(StoreReviewViewModel.class);
        StoreJobs.waitFor("the reviews", () -> reviews.getReviewList().getValue() != null);
        GetStoreReview answer = reviews.getReviewList().getValue();
        assertEquals(2, answer.getReviewList().size());
        assertTrue(answer.getReviewList().get(0).getScmContents().length() > 0);
    }
}
