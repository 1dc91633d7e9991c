/*
 * Drives the store review page through its Compose semantics. openReviews logs a member in and
 * walks to the page. nodes() forces a layout pass on the top fragment's Compose root and flattens
 * its unmerged semantics tree, and text() reads each node's joined text so tests can search by
 * label. Taps go two ways: menuOf invokes a node's OnClick action directly, while touch() sends a
 * down and up pair at a node's centre so hit-testing picks the target. Each test opens a fresh
 * app, which tearDown closes, and the report test then checks the server's review_reports and
 * members tables.
 */
package velrovex.user.app.android.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.ImageZoom;
import velrovex.user.app.android.dialog.DialogBan2;
import velrovex.user.app.android.dialog.DialogReport2;
import velrovex.user.app.android.dialog.DialogReportBan2;
import velrovex.user.app.android.util.ImageZoomActivity;

/**
 * A member reports a review of a store or blocks its writer, from the review's ⋮ menu on the
 * store's review page (Compose; read and tapped through its semantics, as accessibility would);
 * the page's 사진리뷰만 filter, back sign and a review's photo (opens ImageZoomActivity), touched at their centres.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: both reviews of the store on the page
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Compose lays its texts out with real font metrics
public class StoreReviewReportTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Set by openReviews at the start of each test; nodes() and touch() read the top fragment from
     * it, so they need openReviews to have run first.
     */
    private MainActivity main;

    /** velro01 → 경산 바삭치킨 → its review count → the review page with 이수진's review. */
    private void openReviews() {
        // launchApp clears saved preferences and seeds the address and network before the launcher
        // tap, so login starts with no earlier session.
        main = StoreSteps.launchApp();
        StoreSteps.login(main, "velro01", "pass1234!");
        StoreViewFragment store = StoreSteps.openStore(main, "치킨", "경산 바삭치킨");
        TestSupport.tap(StoreSteps.view(store.requireView(), R.id.text_review_count));
        StoreSteps.waitFor("the review page", () -> StoreSteps.top(main) instanceof StoreReviewFragmentNew);
        // The fragment being on top does not mean its reviews are laid out, so a second wait runs
        // on a review's text.
        StoreSteps.waitFor("이수진's review", () -> texts().contains("양이 많아요"));
    }

    /** The review's ⋮ menu of this writer → DialogReportBan2. */
    private Dialog menuOf(String writer) {
        // seen flips at the writer's name node, and the first ⋮ after it in tree order is taken as
        // that review's menu. This relies on the name preceding its own ⋮ with no other ⋮ in
        // between.
        boolean seen = false;
        for (SemanticsNode n : nodes()) {
            if (text(n).equals(writer)) seen = true;
            if (seen && text(n).equals("⋮")) {
                // Runs the node's semantic OnClick action directly, as an accessibility service
                // would, with no touch; the idle lets the dialog appear before getLatestDialog
                // reads it.
                AccessibilityAction<Function0<Boolean>> click = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                TestSupport.idleFor(100);
                Dialog menu = ShadowDialog.getLatestDialog();
                assertTrue(menu instanceof DialogReportBan2);
                return menu;
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no menu for " + writer + " in " + texts());
        return null;
    }

    /** A finger's touch at the node's centre, dispatched to its window as TestSupport.tap does. */
    private void touch(SemanticsNode n) {
        Rect b = n.getBoundsInWindow();
        // The centre in window pixels: bounds left 20, right 60, top 100, bottom 140 give a touch
        // at (40, 120).
        float x = (b.getLeft() + b.getRight()) / 2, y = (b.getTop() + b.getBottom()) / 2;
        // Events go to the window's root view, so Compose's own hit-testing chooses the receiving
        // node, unlike the semantics click in menuOf.
        View window = StoreSteps.top(main).requireView().getRootView();
        long t = SystemClock.uptimeMillis();
        // Down and up share x and y and are 60 ms apart, so they read as a tap rather than a drag
        // or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idleFor(100);
    }

    private SemanticsNode node(String text) {
        // Matches the first node in tree order whose text equals the label exactly; a label split
        // across several nodes does not match.
        for (SemanticsNode n : nodes()) if (text(n).equals(text)) return n;
        fail("no " + text + " in " + texts());
        return null;
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest root = composeRoot(StoreSteps.top(main).requireView());
        // Returns an empty list when the top fragment holds no Compose view, as on a View-based
        // screen.
        if (root == null) return out;
        // Compose lays out changed content when the view draws, which Robolectric doesn't do.
        root.measureAndLayoutForTest();
        // The unmerged tree keeps each text as its own node, so a label and its clickable parent
        // appear separately.
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes()) out.add(text(n));
        return out;
    }

    private static void collect(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        // Depth-first pre-order puts a parent before its children, which menuOf and the photo
        // search rely on when they read "after" in this list.
        for (SemanticsNode c : n.getChildren()) collect(c, out);
    }

    private static String text(SemanticsNode n) {
        SemanticsConfiguration c = n.getConfig();
        // Nodes with no Text property, such as images and containers, give an empty string rather
        // than null, so callers can call equals on the result.
        if (!c.contains(SemanticsProperties.INSTANCE.getText())) return "";
        StringBuilder b = new StringBuilder();
        // A node may hold several AnnotatedStrings; they are joined with no separator, so ["a",
        // "b"] reads as "ab".
        for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
        return b.toString();
    }

    private static ViewRootForTest composeRoot(View v) {
        // Depth-first search for the first view implementing ViewRootForTest; null when the
        // subtree has none.
        if (v instanceof ViewRootForTest) return (ViewRootForTest) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String dialogText(Dialog d) {
        // Every text TestSupport finds in the dialog's window, one per line, for contains checks
        // and failure messages.
        return String.join("\n", TestSupport.texts(d.getWindow().getDecorView()));
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void photoReviewsOnlyLeavesTheReviewWithPhotos() {
        openReviews();
        assertTrue(texts().contains("정말 바삭하고 맛있어요!"));
        touch(node("사진리뷰만"));
        // Both conditions are needed, so the wait does not pass while the list is empty during a
        // reload.
        StoreSteps.waitFor("only the review with photos", () -> texts().contains("양이 많아요") && !texts().contains("정말 바삭하고 맛있어요!"));
        // settle idles further, and the check is repeated so the text-only review cannot come back
        // from later posted work.
        StoreSteps.settle();
        assertFalse(texts().contains("정말 바삭하고 맛있어요!"));
    }

    @Test
    public void aPhotoOpensInTheZoomViewer() {
        openReviews();
        touch(node("사진리뷰만"));
        StoreSteps.waitFor("only the review with photos", () -> texts().contains("양이 많아요") && !texts().contains("정말 바삭하고 맛있어요!"));
        List<SemanticsNode> all = nodes();
        SemanticsNode photo = null; // 이수진's photo: the node right after her review's ⋮
        // photo is overwritten on each match, so it ends at the node after the last ⋮; with one
        // review left by the filter, that is its only ⋮.
        for (int i = 1; i < all.size(); i++) if (text(all.get(i - 1)).equals("⋮")) photo = all.get(i);
        // An empty text shows the chosen node is not a text label, as an image's node would be.
        assertEquals("", text(photo));
        touch(photo);
        // Takes the oldest started intent not yet read from main's record.
        Intent zoom = shadowOf(main).getNextStartedActivity();
        assertNotNull("the photo opened nothing", zoom);
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        List<ImageZoom> images = (List<ImageZoom>) zoom.getSerializableExtra("image_list");
        assertEquals(1, images.size());
        assertEquals("https://www.velrovex.com/data/review/8802_1.jpg", images.get(0).url);
        // The -1 default makes a missing idx fail against the expected index 0.
        assertEquals(0, zoom.getIntExtra("idx", -1));
    }

    @Test
    public void backSignReturnsToTheStorePage() {
        openReviews();
        SemanticsNode back = null; // the top bar's sign: the highest node a touch clicks
        for (SemanticsNode n : nodes()) {
            // Keeps the clickable node with the smallest top bound, the highest on screen; on
            // equal tops the earlier node stays, since the comparison is strict.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && (back == null || n.getBoundsInWindow().getTop() < back.getBoundsInWindow().getTop())) back = n;
        }
        touch(back);
        StoreSteps.waitFor("the store page", () -> StoreSteps.top(main) instanceof StoreViewFragment);
    }

    @Test
    public void memberReportsAReviewOnlyWithAReasonAndBlocksItsWriter() {
        openReviews();
        Dialog menu = menuOf("이수진");
        // The dialog's text doubles as the assertion message, so a failure shows what the menu
        // held.
        assertTrue(dialogText(menu), dialogText(menu).contains("리뷰 작성자 차단"));
        menu.findViewById(R.id.tv_review_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof DialogReport2);

        // No reason, then 기타 with no text: refused, nothing sent.
        report.findViewById(R.id.tv_report_ok).performClick();
        TestSupport.idleFor(100);
        assertEquals("신고 사유를 정확히 선택해주세요.", ShadowToast.getTextOfLatestToast());
        // Clears the toast record so the next check cannot pass on the toast left by the first
        // refusal.
        ShadowToast.reset();
        ((RadioButton) report.findViewById(R.id.rb_6)).setChecked(true);
        report.findViewById(R.id.tv_report_ok).performClick();
        // settle gives any request from the refused click time to reach the server before the
        // table is counted.
        StoreSteps.settle();
        assertEquals("신고 사유를 정확히 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.data().table("review_reports").size());

        ((EditText) report.findViewById(R.id.et_report_reason)).setText("가게와 관계없는 광고예요");
        report.findViewById(R.id.tv_report_ok).performClick();
        StoreSteps.waitFor("the report", () -> "리뷰 신고가 완료 되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report closes both the report dialog and the menu that opened it.
        assertFalse(report.isShowing());
        assertFalse(menu.isShowing());
        JsonArray reports = StandInServer.data().table("review_reports");
        assertEquals(1, reports.size());
        JsonObject r = reports.get(0).getAsJsonObject();
        assertEquals("8802", r.get("scm_idx").getAsString());
        assertEquals("1001", r.get("mb_idx").getAsString());
        // The row stores the chosen radio's label as bd_title and the typed text as bd_contents.
        assertEquals("기타", r.get("bd_title").getAsString());
        assertEquals("가게와 관계없는 광고예요", r.get("bd_contents").getAsString());

        // A new menuOf call is needed because the first menu closed with the report.
        menuOf("이수진").findViewById(R.id.tv_review_ban).performClick();
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban instanceof DialogBan2);
        assertTrue(dialogText(ban), dialogText(ban).contains("이수진님"));
        ban.findViewById(R.id.tv_ban_ok).performClick();
        StoreSteps.waitFor("the block", () -> "차단되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking keeps the review's slot but shows the blocked-writer notice in place of its
        // text, while the other review stays visible.
        StoreSteps.waitFor("the review hidden", () -> texts().contains("차단한 사용자의 리뷰입니다."));
        assertFalse(texts().contains("양이 많아요"));
        assertTrue(texts().contains("정말 바삭하고 맛있어요!"));
        boolean blocked = false;
        for (JsonElement m : StandInServer.data().table("members")) {
            JsonObject o = m.getAsJsonObject();
            // Only the logged-in member's row sets blocked; a row with no blocked field gives
            // false, otherwise the field's JSON text must contain 1002.
            if (o.get("mb_id").getAsString().equals("velro01")) blocked = o.has("blocked") && o.getAsJsonArray("blocked").toString().contains("1002");
        }
        assertTrue(blocked);
    }
}
