/*
 * Drives MainActivity under Robolectric against StandInServer to check writing reviews for a
 * delivered local-food order and browsing a local product's reviews. Each test starts signed in as
 * velro01, then reaches its screen through openReviewWrite or openProductReviews, which tap
 * through the app and poll until the target fragment shows the expected text. On the form, save
 * taps the save label and confirm accepts the newest dialog, so save must come first. stored reads
 * the server's reviews table back to check what reached it, and find searches the fragment tree
 * for a resumed fragment of a given class.
 */
package velrovex.user.app.android.localfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.PaymentLocalFragment;
import velrovex.user.app.android.store.OrderSteps;
import velrovex.user.app.android.store.StoreSteps;
import velrovex.user.app.android.store.StoreReviewFragment;
import velrovex.user.app.android.util.ImageZoomActivity;

/**
 * The orders tab's 로컬푸드 list → 리뷰 쓰기 on velro01's delivered local order 5101 (경산 대추농원) →
 * stars and text for its first product → saved through the multipart mk104 → listed in My page
 * 리뷰관리, tab 전국로컬상품 (mk102). A local product's 리뷰 (StoreReviewFragment): a review's photo opens
 * the zoom viewer (ImageZoomActivity), whose 닫기 goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalReviewTest {

    /**
     * Replaced before every test, so no screen state carries over from one test to the next.
     */
    private MainActivity main;

    @Before
    public void start() {
        // Runs before each test in this order: the server comes up first, then a fresh
        // MainActivity is launched and logged in as velro01.
        TestSupport.startServer();
        main = MemberSteps.launch();
        MemberSteps.logIn(main, "velro01", "pass1234!");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        TestSupport.closeApp();
    }

    @Test
    public void aReviewOfALocalProductIsSavedAndListed() {
        // Zero means the form must read 0 of 2 written, so the seeded data holds no review for
        // order 5101 yet.
        Fragment form = openReviewWrite(0);
        List<String> shown = TestSupport.texts(form.requireView());
        // The shown texts are passed as the failure message, so a mismatch prints what the form
        // actually displayed.
        assertTrue(shown.toString(), shown.containsAll(List.of("[경산 대추농원] 경산 건대추 1kg", "리뷰 2건 중 0건 작성")));

        // The fourth star is what later comes back from the server as scm_score "4".
        form.requireView().findViewById(R.id.ckb_reviewwrite_star4).performClick();
        ((EditText) form.requireView().findViewById(R.id.et_reviewwrite_contents)).setText("대추가 달고 알이 굵어요");
        // save has to come before confirm, because confirm only reads the most recently shown
        // dialog.
        save(form);
        confirm("저장 하시겠습니까?");
        TestSupport.waitFor("the saved review", () -> "등록이 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        // The first product's order line. Its stored row carries the star score and the text sent
        // by the multipart save.
        JsonObject review = stored("5101001");
        assertEquals("4", review.get("scm_score").getAsString());
        assertEquals("대추가 달고 알이 굵어요", review.get("scm_contents").getAsString());

        MemberSteps.tab(main, R.id.mypageFragment);
        main.findViewById(R.id.ll_review_management).performClick();
        TestSupport.waitFor("my reviews", () -> main.findViewById(R.id.tab_review) != null);
        TabLayout tabs = main.findViewById(R.id.tab_review);
        // The tab's label is checked before selecting it by index, so a reordered tab row fails
        // here with a readable message.
        assertEquals("전국로컬상품", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        TestSupport.waitFor("the local review", () -> {
            // find returns only resumed fragments, so a list fragment that is still being created
            // is not matched early.
            LocalReviewListFragment list = find(main.getSupportFragmentManager(), LocalReviewListFragment.class);
            return list != null && list.getView() != null && TestSupport.texts(list.getView()).contains("대추가 달고 알이 굵어요");
        });
    }

    /** 뒤로 right after 저장, before mk104 answers: the review is saved and the app goes on on the screen left to. */
    @Test
    public void leavingTheFormBeforeTheSaveAnswersKeepsTheApp() {
        Fragment form = openReviewWrite(0);
        form.requireView().findViewById(R.id.ckb_reviewwrite_star5).performClick();
        ((EditText) form.requireView().findViewById(R.id.et_reviewwrite_contents)).setText("포장이 꼼꼼해요");
        save(form);
        confirm("저장 하시겠습니까?");
        // Back is tapped straight after the confirm, while the save request is still outstanding.
        form.requireView().findViewById(R.id.btn_title05_back).performClick();

        // The test waits for the row to be stored and for quietMillis to pass 300. This gives the
        // late answer time to reach an app whose form is already gone before anything is checked.
        TestSupport.waitFor("the save's answer", () -> stored("5101001") != null && StandInServer.quietMillis() > 300);
        assertFalse(form.isAdded());
        assertFalse(main.isFinishing());
        assertEquals("포장이 꼼꼼해요", stored("5101001").get("scm_contents").getAsString());
    }

    @Test
    public void withoutStarsNothingIsSaved() {
        // No star is clicked, so only the text is filled in.
        Fragment form = openReviewWrite(0);
        ((EditText) form.requireView().findViewById(R.id.et_reviewwrite_contents)).setText("신선하고 좋아요");
        save(form);
        // This dialog is a star warning rather than the save question, so the test reads it
        // directly instead of using confirm.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("별점을 선택해 주세요."));
        ask.findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        // One second of idling gives any request the app might wrongly send time to arrive before
        // the table is checked.
        TestSupport.idleFor(1000);

        assertNull(stored("5101001"));
        assertTrue(MemberSteps.top(main) instanceof LocalReviewWriteFragment);
        assertFalse(main.isFinishing());
    }

    /**
     * velro01's review of 5101's second product holds photos in server slots 1 and 3 only (slot 2
     * empty): picking that product shows the two photos, and deleting the second one shown deletes
     * slot 3's photo on the server while slot 1's stays.
     */
    @Test
    public void deletingAPhotoOfAReviewWithAnEmptySlotDeletesThatPhoto() {
        // The photos fill server slots 1 and 3. The empty string added between them stands for the
        // empty slot 2.
        String first = "https://www.velrovex.com/data/review/8901_1.jpg", third = "https://www.velrovex.com/data/review/8901_3.jpg";
        JsonObject review = new JsonObject();
        review.addProperty("scm_idx", "8901");
        review.addProperty("sp_idx", "301");
        review.addProperty("od_idx", "5101");
        review.addProperty("sb_idx", "5101002");
        review.addProperty("mb_idx", "1001");
        review.addProperty("scm_score", "5");
        review.addProperty("scm_contents", "대추칩이 바삭하고 달아요");
        review.addProperty("scm_regdate", "2025-09-14 10:00:00");
        review.addProperty("scm_answer", "");
        review.addProperty("scm_answer_regdate", "");
        JsonArray images = new JsonArray();
        images.add(first);
        images.add("");
        images.add(third);
        review.add("images", images);
        review.add("menus", new JsonArray());
        // The review is seeded before the form opens, so the form's own load already sees it.
        StandInServer.data().table("reviews").add(review);

        // One, because the seeded review counts as one of the order's two products.
        Fragment form = openReviewWrite(1);
        RecyclerView menus = form.requireView().findViewById(R.id.rv_menu_list);
        TestSupport.waitFor("the products", () -> menus.getChildCount() == 2);
        menus.getChildAt(1).findViewById(R.id.cl_root).performClick();
        // Choosing another product raises the in-progress-review question, which has to be
        // accepted before that product's review loads.
        confirm("작성 중인 리뷰가 있습니다");
        // The second photo cell holds slot 3's photo, since the empty slot takes no cell. That is
        // also why the third cell stays GONE.
        View second = form.requireView().findViewById(R.id.cell_reviewwrite_image2);
        TestSupport.waitFor("the review's photos", () -> second.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.requireView().findViewById(R.id.cell_reviewwrite_image3).getVisibility());

        second.findViewById(R.id.iv_review_delete_imageview).performClick();
        // The cell hides right away, but the server changes only after the save below.
        assertEquals(View.GONE, second.getVisibility());
        save(form);
        confirm("저장 하시겠습니까?");
        // The seeded review already existed, so the save counts as an edit and the test expects
        // the edit toast, not the new-review toast.
        TestSupport.waitFor("the saved review", () -> "수정이 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray kept = stored("5101002").getAsJsonArray("images");
        assertTrue(kept.toString(), kept.contains(new JsonPrimitive(first)));
        assertFalse(kept.toString(), kept.contains(new JsonPrimitive(third)));
    }

    /**
     * Home: velro01's saved address, then 로컬푸드 → 경남 → 죽방멸치 500g → 리뷰 → 이하늘's photo (the seed's
     * review 8804): the zoom viewer, whose 닫기 goes back to the reviews.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's texts at their real heights, as on a phone
    public void aReviewPhotoOpensTheZoomViewerAndItsCloseGoesBack() {
        Fragment reviews = openProductReviews();
        // the summary (average, 리뷰 N개, the star bars beside their counts, 사진리뷰만 보기) and the review on the first screen
        View page = reviews.requireView();
        // A bar that is not indeterminate shows a set amount, here the share of five-star reviews.
        assertFalse(((ProgressBar) page.findViewById(R.id.bar_5_star)).isIndeterminate());
        for (View v : List.of(page.findViewById(R.id.tv_average_star), OrderSteps.find(page, "리뷰 1개"), page.findViewById(R.id.bar_1_star),
                OrderSteps.find(page, "사진리뷰만 보기"), OrderSteps.find(page, "이하늘"))) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Each view must be shown and end within the window's height, so it is visible without
            // scrolling. For example, y 1800 plus height 60 passes in a 1920-tall window, since
            // 1860 ≤ 1920.
            assertTrue(v + " at y " + at[1], v.isShown() && at[1] + v.getHeight() <= main.getWindow().getDecorView().getHeight());
        }

        TestSupport.tap(StoreSteps.find(reviews.requireView(), R.id.sd_storeview_review_image1));
        // The one-slot array lets the lambda keep the intent. getNextStartedActivity hands each
        // intent out only once, so it has to be stored the first time it is non-null.
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the zoom viewer", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ImageZoomActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric only records the start request, so the test builds the viewer itself from
        // the captured intent.
        ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, next[0]).setup().get();
        TestSupport.tap(zoom.findViewById(R.id.iv_cancel));
        TestSupport.waitFor("the zoom viewer closed", zoom::isFinishing);
        // The same instance is still on top, so the review page was neither rebuilt nor replaced.
        assertSame(reviews, MemberSteps.top(main));
        assertTrue(TestSupport.texts(reviews.requireView()).contains("멸치가 고소하고 짜지 않아요"));
    }

    /** 죽방멸치 500g → 리뷰 → 사진리뷰만 보기: the page reloads with 이하늘's review, the one with a photo. */
    @Test
    public void thePhotoFilterListsTheReviewWithAPhoto() {
        Fragment reviews = openProductReviews();
        RecyclerView list = reviews.requireView().findViewById(R.id.rv_storeview_review);
        TestSupport.tap(reviews.requireView().findViewById(R.id.tv_only_img));
        // Two seconds of idling lets the filtered reload finish before the rows are counted.
        TestSupport.idleFor(2000);
        // One row: the filtered list holds only the review that has a photo.
        assertEquals(1, list.getChildCount());
        assertTrue(TestSupport.texts(list).contains("멸치가 고소하고 짜지 않아요"));
    }

    // ------------------------------------------------------------------ steps

    /** Home: velro01's saved address, then 로컬푸드 → 경남 → 죽방멸치 500g → 리뷰, once 이하늘's review (8804) shows. */
    private Fragment openProductReviews() {
        TestSupport.tap(MemberSteps.nav(main).findViewById(R.id.introFranchiseFragment));
        TestSupport.waitFor("the home", () -> main.findViewById(R.id.layout_address) != null);
        // A saved address is picked before the local-food entry is tapped.
        OrderSteps.pickRecentAddress(main);
        TestSupport.tap(main.findViewById(R.id.cl_local));
        Fragment areas = LocalSteps.shown(main, "LocalMainFragment");
        RecyclerView grid = areas.requireView().findViewById(R.id.rv_local_position);
        // More than two tiles are needed for index 2 to exist.
        TestSupport.waitFor("the area tiles", () -> grid.getChildCount() > 2);
        TestSupport.tap(grid.getChildAt(2).findViewById(R.id.iv_local_img));  // 경남 (전체, 경북, 경남)
        RecyclerView products = LocalSteps.firstList(LocalSteps.shown(main, "LocalListFragment").requireView());
        TestSupport.waitFor("the product's row", () -> OrderSteps.find(products, "[남해 멸치상회] 죽방멸치 500g") != null);
        TestSupport.tap(OrderSteps.find(products, "[남해 멸치상회] 죽방멸치 500g"));
        TestSupport.waitFor("the product page", () -> MemberSteps.top(main) instanceof LocalViewFragment && MemberSteps.top(main).getView() != null);
        TestSupport.tap(MemberSteps.top(main).requireView().findViewById(R.id.ll_review_info));
        // Waiting for a review's text, rather than just the fragment, ensures the review list has
        // finished loading.
        TestSupport.waitFor("the product's reviews", () -> MemberSteps.top(main) instanceof StoreReviewFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("멸치가 고소하고 짜지 않아요"));
        return MemberSteps.top(main);
    }

    /** The orders tab → 로컬푸드 → the row of 5101 → 리뷰 쓰기: the form, once mk103 answered (written of its 2 products reviewed). */
    private Fragment openReviewWrite(int written) {
        MemberSteps.tab(main, R.id.paymentListFragment);
        TestSupport.waitFor("the order tabs", () -> main.findViewById(R.id.tab_history) != null);
        TabLayout tabs = main.findViewById(R.id.tab_history);
        // Like the review tabs, the label is checked before the index is used.
        assertEquals("로컬푸드", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // The one-slot array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.waitFor("the local orders", () -> {
            Fragment f = find(main.getSupportFragmentManager(), PaymentLocalFragment.class);
            // Stays null until both the fragment and its view exist, so the polling simply tries
            // again.
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_local);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        View row = list[0].getChildAt(0);
        // The first row is taken to be order 5101, and its farm name confirms it.
        assertTrue(TestSupport.texts(row).toString(), TestSupport.texts(row).contains("경산 대추농원"));
        row.findViewById(R.id.tv_review_write).performClick();
        // Waiting for the written count in the text makes sure the form has shown the answer about
        // already-written reviews.
        TestSupport.waitFor("the review form", () -> MemberSteps.top(main) instanceof LocalReviewWriteFragment && MemberSteps.top(main).getView() != null
                && TestSupport.texts(MemberSteps.top(main).requireView()).contains("리뷰 2건 중 " + written + "건 작성"));
        return MemberSteps.top(main);
    }

    private static void save(Fragment form) {
        // Idling before the tap lets the star and text changes settle. Idling after it lets the
        // dialog appear before confirm looks for it.
        TestSupport.idleFor(300);
        form.requireView().findViewById(R.id.tv_reviewwrite_save_label).performClick();
        TestSupport.idleFor(300);
    }

    /** The popup asking question: 확인. */
    private static void confirm(String question) {
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's texts double as the failure message.
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).toString(), TestSupport.texts(ask.getWindow().getDecorView()).contains(question));
        ask.findViewById(R.id.tv_dialog_check_popup_ok).performClick();
    }

    /** The stand-in's review of the order line sb_idx, or null. */
    private static JsonObject stored(String sbIdx) {
        // The scan returns the first row whose sb_idx matches. Rows without sb_idx are skipped,
        // and when no row matches the result is null.
        for (JsonElement e : StandInServer.data().table("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("sb_idx") && r.get("sb_idx").getAsString().equals(sbIdx)) return r;
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first over each fragment manager's fragments. A fragment counts only if it is both
        // of the wanted type and resumed. Only added fragments are searched for children, and the
        // first match found is returned; null means none was found.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
