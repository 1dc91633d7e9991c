/*
 * Exercises the owner's page of 경산 바삭치킨: its PR posts and their member comments, the photo posts
 * and photo viewer, and the store info's PR tab. openOwnerPage and openFirstPost build the path
 * one step after another and store the activity in the main field. The waits and screen reads use
 * that field, so each test first calls a helper or sets main itself. Results are checked on screen
 * and also in StandInServer's pr_comments table, whose rows are read directly. comments(bdIdx)
 * counts one post's rows there.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The owner's page of a store (사장님 PR) — PR posts with members' comments, photo posts, blog. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StorePrTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Assigned by openOwnerPage or by a test's own launch; the wait lambdas read it, so it must be
     * set before them.
     */
    private MainActivity main;

    /** Home → 치킨 → 경산 바삭치킨 → its 사장님 PR row → the owner's page with its posts. */
    private View openOwnerPage(boolean login) {
        // A guest passes a null id, which skips the login; the password then goes unused.
        return openOwnerPage(login ? "velro01" : null, "pass1234!");
    }

    private View openOwnerPage(String id, String pw) {
        main = StoreSteps.launchApp();
        // Logs in before the store opens, so every page below is reached as that member.
        if (id != null) StoreSteps.login(main, id, pw);
        StoreViewFragment store = StoreSteps.openStore(main, "치킨", "경산 바삭치킨");
        // ll_ceo_pr is the store page's 사장님 PR row.
        StoreSteps.view(store.requireView(), R.id.ll_ceo_pr).performClick();
        StoreSteps.waitFor("the owner's page", () -> StoreSteps.top(main) instanceof StoreViewFragment_CeoPrFrag2);
        // The newest post's title shows once the owner's posts have loaded.
        StoreSteps.waitFor("its posts", () -> StoreSteps.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));
        return StoreSteps.top(main).requireView();
    }

    /** The owner's page → its first PR post (the newest) → PRFragment with the post's comments. */
    private View openFirstPost(View page) {
        ((ViewGroup) ((ViewGroup) StoreSteps.find(page, R.id.ll_pr_item1)).getChildAt(0)).getChildAt(0).performClick();
        // The click goes to the first child of ll_pr_item1's first child. The post counts as open
        // once PRFragment is on top and its seeded comment shows.
        StoreSteps.waitFor("the post", () -> StoreSteps.top(main) instanceof PRFragment && StoreSteps.screen(main).contains("허니갈릭 정말 맛있어요!"));
        return StoreSteps.top(main).requireView();
    }

    /** The 더보기 of the page's section that holds the view with this id. */
    private static void more(View page, int section) {
        ((View) StoreSteps.find(page, section).getParent()).findViewById(R.id.ll_more).performClick();
    }

    /**
     * Counts the pr_comments rows whose bd_idx equals bdIdx as a string; a post with none gives 0.
     */
    private static int comments(String bdIdx) {
        int n = 0;
        for (JsonElement c : StandInServer.data().table("pr_comments")) {
            if (c.getAsJsonObject().get("bd_idx").getAsString().equals(bdIdx)) n++;
        }
        return n;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void memberCommentsOnAPrPostFromThePostList() {
        View page = openOwnerPage(true);
        String screen = StoreSteps.screen(main);
        // Besides the PR posts, the page shows 오늘의 후라이드 and 경산 치킨 맛집 후기.
        assertTrue(screen, screen.contains("오늘의 후라이드"));
        assertTrue(screen, screen.contains("경산 치킨 맛집 후기"));

        // more() finds ll_more in ll_pr_item1's parent, the PR section's 더보기.
        more(page, R.id.ll_pr_item1);
        StoreSteps.waitFor("the PR list", () -> StoreSteps.top(main) instanceof PRListFragment && StoreSteps.screen(main).contains("배달 구역 확대 안내"));
        ListView rows = StoreSteps.top(main).requireView().findViewById(R.id.lv_pr);
        // The full PR list holds three posts; row 0 is the newest.
        assertEquals(3, rows.getAdapter().getCount());
        // performItemClick goes through the ListView's item listener with position 0 and id 0.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StoreSteps.waitFor("the post", () -> StoreSteps.top(main) instanceof PRFragment && StoreSteps.screen(main).contains("허니갈릭 정말 맛있어요!"));
        View post = StoreSteps.top(main).requireView();
        assertTrue(StoreSteps.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));

        ((EditText) post.findViewById(R.id.tv_prreply_add)).setText("다음에 또 주문할게요");
        // 등록 sends the typed text. The comment then appears on screen with the 등록되었습니다. toast and
        // the member's name.
        post.findViewById(R.id.btn_prreply_add).performClick();
        StoreSteps.waitFor("the new comment", () -> StoreSteps.screen(main).contains("다음에 또 주문할게요"));
        assertEquals("등록되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(StoreSteps.screen(main).contains("김벨로"));
        // The new comment is the second pr_comments row (index 1), after the seeded one, with
        // bd_idx "7001", mb_idx "1001" and the typed text.
        JsonObject stored = StandInServer.data().table("pr_comments").get(1).getAsJsonObject();
        assertEquals("7001", stored.get("bd_idx").getAsString());
        assertEquals("1001", stored.get("mb_idx").getAsString());
        assertEquals("다음에 또 주문할게요", stored.get("cm_contents").getAsString());
    }

    /** The 확인 of the app's "수정/삭제 하시겠습니까?" question. */
    private static void confirm() {
        // The newest dialog must be an AppCompat AlertDialog; any other type fails the cast.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberEditsThenDeletesHerOwnComment() {
        // velro02 logs in, and the first comment row shows its edit button to this member.
        View post = openFirstPost(openOwnerPage("velro02", "pass5678!"));
        // p25_root holds the comment rows; the seeded comment is its only child at the start.
        ViewGroup rows = post.findViewById(R.id.p25_root);
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_prreply_modify).getVisibility());

        // Edit reveals tv_bosspr_modify. btn_bosspr_modify then asks the confirm question before
        // anything is sent.
        row.findViewById(R.id.btn_prreply_modify).performClick();
        ((EditText) row.findViewById(R.id.tv_bosspr_modify)).setText("마늘 소스가 최고예요");
        row.findViewById(R.id.btn_bosspr_modify).performClick();
        confirm();
        // The edited comment comes back as a new row view, so the wait looks for a different first
        // child while the count stays 1.
        StoreSteps.waitFor("the edited comment", () -> rows.getChildAt(0) != row && rows.getChildCount() == 1);
        TextView shown = rows.getChildAt(0).findViewById(R.id.iv_prreply_contents);
        assertEquals("마늘 소스가 최고예요", shown.getText().toString());
        assertEquals("수정되었습니다.", ShadowToast.getTextOfLatestToast());
        // After the edit, p25_sub_2 is GONE again, and the server's first row holds the new text.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.p25_sub_2).getVisibility());
        assertEquals("마늘 소스가 최고예요", StandInServer.data().table("pr_comments").get(0).getAsJsonObject().get("cm_contents").getAsString());

        rows.getChildAt(0).findViewById(R.id.btn_prreply_delete).performClick();
        confirm();
        // Deleting, after the same confirm, removes the only row and leaves no pr_comments row for
        // post 7001.
        StoreSteps.waitFor("the comment gone", () -> rows.getChildCount() == 0);
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, comments("7001"));
    }

    @Test
    public void photoListOpensAPhotoPostAndItsPicture() {
        // A guest is enough here; no step of the photo path logs in.
        View page = openOwnerPage(false);
        // The photo section's 더보기 is found through ll_style_item1's parent.
        more(page, R.id.ll_style_item1);
        // Waits for ImageListFragment and at least one attached row, because the first row's title
        // is read from its view.
        StoreSteps.waitFor("the photo list", () -> StoreSteps.top(main) instanceof ImageListFragment
                && ((ListView) StoreSteps.top(main).requireView().findViewById(R.id.lv_pr)).getChildCount() > 0);
        ListView rows = StoreSteps.top(main).requireView().findViewById(R.id.lv_pr);
        // The photo list holds six posts; the first row's title must show again on the post it
        // opens.
        assertEquals(6, rows.getAdapter().getCount());
        String title = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_storeview_pr)).getText().toString();

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StoreSteps.waitFor("the photo post", () -> StoreSteps.top(main) instanceof ImageViewFragment && StoreSteps.screen(main).contains("경산 바삭치킨"));
        assertTrue(StoreSteps.screen(main), StoreSteps.screen(main).contains(title));

        // The post's first picture, iv_style_image1, opens ImgViewFragment.
        StoreSteps.top(main).requireView().findViewById(R.id.iv_style_image1).performClick();
        StoreSteps.waitFor("the picture", () -> StoreSteps.top(main) instanceof ImgViewFragment);
    }

    /**
     * 경산 바삭치킨 → 사장님 PR → its newest post with a comment typed and not sent → the post's photo
     * (ImgViewFragment, added over the post): a touch on the viewer's blank area over the post's 등록
     * sends nothing, and the viewer's 닫기 goes back to the post.
     */
    @Test
    public void photoViewerKeepsTouchesFromThePostUnderIt() {
        main = StoreSteps.launchApp();
        StoreSteps.login(main, "velro01", "pass1234!");
        StoreViewFragment store = StoreSteps.openStore(main, "치킨", "경산 바삭치킨");
        TestSupport.tap(StoreSteps.view(store.requireView(), R.id.ll_ceo_pr));
        StoreSteps.waitFor("the owner's page", () -> StoreSteps.top(main) instanceof StoreViewFragment_CeoPrFrag2
                && StoreSteps.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));
        View page = StoreSteps.top(main).requireView();
        TestSupport.tap(((ViewGroup) ((ViewGroup) StoreSteps.find(page, R.id.ll_pr_item1)).getChildAt(0)).getChildAt(0));
        StoreSteps.waitFor("the post", () -> StoreSteps.top(main) instanceof PRFragment && StoreSteps.screen(main).contains("허니갈릭 정말 맛있어요!"));
        View post = StoreSteps.top(main).requireView();
        ((EditText) post.findViewById(R.id.tv_prreply_add)).setText("사진 보고 주문할게요");

        // iv_pr_image1 opens ImgViewFragment over the post; the post's views stay attached under
        // it, with the typed comment in its box.
        TestSupport.tap(post.findViewById(R.id.iv_pr_image1));
        StoreSteps.waitFor("the photo viewer", () -> StoreSteps.top(main) instanceof ImgViewFragment);
        // settle lets the viewer lay out first, because the window positions below depend on
        // layout.
        StoreSteps.settle();
        View viewer = StoreSteps.top(main).requireView();
        View send = post.findViewById(R.id.btn_prreply_add);
        // getLocationInWindow writes x into index 0 and y into index 1 of each array.
        int[] at = new int[2], photo = new int[2];
        send.getLocationInWindow(at);
        viewer.findViewById(R.id.iv_review).getLocationInWindow(photo);
        // The 등록 button's vertical centre must lie below the bottom of the viewer's photo, so a
        // tap there lands on the viewer's blank area. For example, a centre at 900 with the photo
        // spanning 300 to 800.
        assertTrue("등록 lies below the viewer's photo", at[1] + send.getHeight() / 2 > photo[1] + viewer.findViewById(R.id.iv_review).getHeight());

        // Clears earlier toasts, so a null latest toast afterward means the tap raised none.
        ShadowToast.reset();
        TestSupport.tap(send);  // the finger lands on the viewer's blank area, over 등록
        StoreSteps.settle();
        // Still one comment on post 7001, no toast, and the viewer still on top: the tap reached
        // the viewer, not 등록.
        assertEquals(1, comments("7001"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(StoreSteps.top(main) instanceof ImgViewFragment);

        // iv_cancel is the viewer's 닫기. Going back to PRFragment must leave the unsent text in
        // tv_prreply_add.
        TestSupport.tap(viewer.findViewById(R.id.iv_cancel));
        StoreSteps.waitFor("back to the post", () -> StoreSteps.top(main) instanceof PRFragment);
        assertEquals("사진 보고 주문할게요", ((EditText) post.findViewById(R.id.tv_prreply_add)).getText().toString());
    }

    /**
     * 경산 바삭치킨 → 가게정보 → its 사장님PR tab: the owner's posts of the store page (mk082 tab
     * boss_pr) listed, and the tabs switching between them and the 사장님 소식.
     */
    @Test
    public void storeInfoPrTabListsTheOwnersPostsAndSwitchesBack() {
        main = StoreSteps.launchApp();
        StoreViewFragment store = StoreSteps.openStore(main, "치킨", "경산 바삭치킨");
        // tv_original_move opens the store info, StoreViewFragment_setCeopr2.
        TestSupport.tap(store.requireView().findViewById(R.id.tv_original_move));
        StoreSteps.waitFor("the store info", () -> StoreSteps.top(main) instanceof StoreViewFragment_setCeopr2);
        View info = StoreSteps.top(main).requireView();
        // The tabs are used only after the loading text 사장님PR을 불러오고 있습니다. has gone.
        StoreSteps.waitFor("the PR loaded", () -> !StoreSteps.screen(main).contains("사장님PR을 불러오고 있습니다."));

        // The PR tab shows three posts in gv_storeview_pr and hides ll_benefit_top.
        TestSupport.tap(info.findViewById(R.id.ll_ceopr_pr));
        StoreSteps.waitFor("the PR list", () -> StoreSteps.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));
        ListView rows = info.findViewById(R.id.gv_storeview_pr);
        assertEquals(3, rows.getAdapter().getCount());
        assertFalse(info.findViewById(R.id.ll_benefit_top).isShown());

        // The 소식 tab brings ll_benefit_top back and hides the list. isShown is true only when the
        // view and all its ancestors are visible.
        TestSupport.tap(info.findViewById(R.id.ll_ceopr_noti));
        assertTrue(info.findViewById(R.id.ll_benefit_top).isShown());
        assertFalse(rows.isShown());
    }

    @Test
    public void emptyCommentIsNotSent() {
        View post = openFirstPost(openOwnerPage(true));
        ShadowToast.reset();
        // The comment box is left empty. 등록 then stores nothing, so the post keeps its one
        // comment, and shows no toast.
        post.findViewById(R.id.btn_prreply_add).performClick();
        StoreSteps.settle();
        assertEquals(1, comments("7001"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestReadsCommentsWithoutACommentBox() {
        View post = openFirstPost(openOwnerPage(false));
        // A guest gets layout_replay_write as GONE, yet the seeded comment's author still shows.
        assertEquals(View.GONE, post.findViewById(R.id.layout_replay_write).getVisibility());
        assertTrue(StoreSteps.screen(main).contains("이수진"));
    }
}
