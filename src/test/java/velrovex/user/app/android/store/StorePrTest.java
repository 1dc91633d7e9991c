package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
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

    private MainActivity main;

    /** Home → 치킨 → 경산 바삭치킨 → its 사장님 PR row → the owner's page with its posts. */
    private View openOwnerPage(boolean login) {
        return openOwnerPage(login ? "velro01" : null, "pass1234!");
    }

    private View openOwnerPage(String id, String pw) {
        main = StoreJobs.launchApp();
        if (id != null) StoreJobs.login(main, id, pw);
        StoreViewFragment store = StoreJobs.openStore(main, "치킨", "경산 바삭치킨");
        StoreJobs.view(store.requireView(), R.id.ll_ceo_pr).performClick();
        StoreJobs.waitFor("the owner's page", () -> StoreJobs.top(main) instanceof StoreViewFragment_CeoPrFrag2);
        StoreJobs.waitFor("its posts", () -> StoreJobs.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));
        return StoreJobs.top(main).requireView();
    }

    /** The owner's page → its first PR post (the newest) → PRFragment with the post's comments. */
    private View openFirstPost(View page) {
        ((ViewGroup) ((ViewGroup) StoreJobs.find(page, R.id.ll_pr_item1)).getChildAt(0)).getChildAt(0).performClick();
        StoreJobs.waitFor("the post", () -> StoreJobs.top(main) instanceof PRFragment && StoreJobs.screen(main).contains("허니갈릭 정말 맛있어요!"));
        return StoreJobs.top(main).requireView();
    }

    /** The 더보기 of the page's section that holds the view with this id. */
    private static void more(View page, int section) {
        ((View) StoreJobs.find(page, section).getParent()).findViewById(R.id.ll_more).performClick();
    }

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
        String screen = StoreJobs.screen(main);
        assertTrue(screen, screen.contains("오늘의 후라이드"));
        assertTrue(screen, screen.contains("경산 치킨 맛집 후기"));

        more(page, R.id.ll_pr_item1);
        StoreJobs.waitFor("the PR list", () -> StoreJobs.top(main) instanceof PRListFragment && StoreJobs.screen(main).contains("배달 구역 확대 안내"));
        ListView rows = StoreJobs.top(main).requireView().findViewById(R.id.lv_pr);
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StoreJobs.waitFor("the post", () -> StoreJobs.top(main) instanceof PRFragment && StoreJobs.screen(main).contains("허니갈릭 정말 맛있어요!"));
        View post = StoreJobs.top(main).requireView();
        assertTrue(StoreJobs.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));

        ((EditText) post.findViewById(R.id.tv_prreply_add)).setText("다음에 또 주문할게요");
        post.findViewById(R.id.btn_prreply_add).performClick();
        StoreJobs.waitFor("the new comment", () -> StoreJobs.screen(main).contains("다음에 또 주문할게요"));
        assertEquals("등록되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(StoreJobs.screen(main).contains("김벨로"));
        JsonObject stored = StandInServer.data().table("pr_comments").get(1).getAsJsonObject();
        assertEquals("7001", stored.get("bd_idx").getAsString());
        assertEquals("1001", stored.get("mb_idx").getAsString());
        assertEquals("다음에 또 주문할게요", stored.get("cm_contents").getAsString());
    }

    /** The 확인 of the app's "수정/삭제 하시겠습니까?" question. */
    private static void confirm() {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberEditsThenDeletesHerOwnComment() {
        View post = openFirstPost(openOwnerPage("velro02", "pass5678!"));
        ViewGroup rows = post.findViewById(R.id.p25_root);
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_prreply_modify).getVisibility());

        row.findViewById(R.id.btn_prreply_modify).performClick();
        ((EditText) row.findViewById(R.id.tv_bosspr_modify)).setText("마늘 소스가 최고예요");
        row.findViewById(R.id.btn_bosspr_modify).performClick();
        confirm();
        StoreJobs.waitFor("the edited comment", () -> rows.getChildAt(0) != row && rows.getChildCount() == 1);
        TextView shown = rows.getChildAt(0).findViewById(R.id.iv_prreply_contents);
        assertEquals("마늘 소스가 최고예요", shown.getText().toString());
        assertEquals("수정되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.p25_sub_2).getVisibility());
        assertEquals("마늘 소스가 최고예요", StandInServer.data().table("pr_comments").get(0).getAsJsonObject().get("cm_contents").getAsString());

        rows.getChildAt(0).findViewById(R.id.btn_prreply_delete).performClick();
        confirm();
        StoreJobs.waitFor("the comment gone", () -> rows.getChildCount() == 0);
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, comments("7001"));
    }

    @Test
    public void photoListOpensAPhotoPostAndItsPicture() {
        View page = openOwnerPage(false);
        more(page, R.id.ll_style_item1);
        StoreJobs.waitFor("the photo list", () -> StoreJobs.top(main) instanceof ImageListFragment
                && ((ListView) StoreJobs.top(main).requireView().findViewById(R.id.lv_pr)).getChildCount() > 0);
        ListView rows = StoreJobs.top(main).requireView().findViewById(R.id.lv_pr);
        assertEquals(6, rows.getAdapter().getCount());
        String title = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_storeview_pr)).getText().toString();

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StoreJobs.waitFor("the photo post", () -> StoreJobs.top(main) instanceof ImageViewFragment && StoreJobs.screen(main).contains("경산 바삭치킨"));
        assertTrue(StoreJobs.screen(main), StoreJobs.screen(main).contains(title));

        StoreJobs.top(main).requireView().findViewById(R.id.iv_style_image1).performClick();
        StoreJobs.waitFor("the picture", () -> StoreJobs.top(main) instanceof ImgViewFragment);
    }

    /**
     * 경산 바삭치킨 → 사장님 PR → its newest post with a comment typed and not sent → the post's photo
     * (ImgViewFragment, added over the post): a touch on the viewer's blank area over the post's 등록
     * sends nothing, and the viewer's 닫기 goes back to the post.
     */
    @Test
    public void photoViewerKeepsTouchesFromThePostUnderIt() {
        main = StoreJobs.launchApp();
        StoreJobs.login(main, "velro01", "pass1234!");
        StoreViewFragment store = StoreJobs.openStore(main, "치킨", "경산 바삭치킨");
        TestSupport.tap(StoreJobs.view(store.requireView(), R.id.ll_ceo_pr));
        StoreJobs.waitFor("the owner's page", () -> StoreJobs.top(main) instanceof StoreViewFragment_CeoPrFrag2
                && StoreJobs.screen(main).contains("6월 신메뉴 허니갈릭 출시!"));
        View page = StoreJobs.top(main).requireView();
        TestSupport.tap(((ViewGroup) ((ViewGroup) StoreJobs.find(page, R.id.ll_pr_item1)).getChildAt(0)).getChildAt(0));
        StoreJobs.waitFor("the post", () -> StoreJobs.top(main) instanceof PRFragment && StoreJobs.screen(main).contains("허니갈릭 정말 맛있어요!"));
        View post = StoreJobs.top(main).requireView();
        ((EditText) post.findViewById(R.id.tv_prreply_add)).setText("사진 보고 주문할게요");

        TestSupport.tap(post.findViewById(R.id.iv_pr_image1));
        StoreJobs.waitFor("the photo viewer", () -> StoreJobs.top(main) instanceof ImgViewFragment);
        StoreJobs.settle();
        View viewer = StoreJobs.top(main).requireView();
        View send = post.findViewById(R.id.btn_prreply_add);
        int[] at = new int[2], photo = new int[2];
        send.getLocationInWindow(at);
        viewer.findViewById(R.id.iv_review).getLocationInWindow(photo);
        assertTrue("등록 lies below the viewer's photo", at[1] + send.getHeight() / 2 > photo[1] + viewer.findViewById(R.id.iv_review).getHeight());

        ShadowToast.reset();
        TestSupport.tap(send);  // the finger lands on the viewer's blank area, over 등록
        StoreJobs.settle();
        assertEquals(1, comments("7001"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(StoreJobs.top(main) instanceof ImgViewFragment);

        TestSupport.tap(viewer.findViewById(R.id.iv_cancel));
        StoreJobs.waitFor("back to the post", () -> StoreJobs.top(main) instanceof PRFragment);
        assertEquals("사진 보고 주문할게요", ((EditText) post.findViewById(R.id.tv_prreply_add)).getText().toString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        View post = openFirstPost(openOwnerPage(true));
        ShadowToast.reset();
        post.findViewById(R.id.btn_prreply_add).performClick();
        StoreJobs.settle();
        assertEquals(1, comments("7001"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestReadsCommentsWithoutACommentBox() {
        View post = openFirstPost(openOwnerPage(false));
        assertEquals(View.GONE, post.findViewById(R.id.layout_replay_write).getVisibility());
        assertTrue(StoreJobs.screen(main).contains("이수진"));
    }
}
