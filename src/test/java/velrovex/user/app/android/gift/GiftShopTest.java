/*
 * Drives the gift shop through its Compose and View screens as velro01, whom setUp logs in before
 * each test. texts, nodes and tap read and act on the semantics tree of every Compose root under a
 * fragment's view. touchDesign sends a real touch through the window at a card design's bounds.
 * openReceiverInput walks from the shop through gift choice to the receiver screen's input tab,
 * addReceiver fills receiver rows, and send moves on to GiftPaymentFragment and starts the
 * transaction. Tests then check the StandInServer's gifts and gift_orders tables, or follow the
 * paid flow through OrderWebViewActivity's JavaScript bridge to GiftSuccessActivity. The tall
 * w360dp-h1600dp screen lets more of each screen fit at once.
 */
package velrovex.user.app.android.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.store.OrderWebViewActivity;

/** Browse the gift-card shop; buy a gift card and send it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GiftShopTest {

    /**
     * The MainActivity launched and logged in by setUp, used by every helper that is not given an
     * activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        main = TestSupport.launchApp();
        TestSupport.idleFor(1000);
        // Logs in through MemberManager directly. The empty callback leaves success to the wait
        // below, which needs both the login flag and loaded user info.
        MemberManager.getInstance().doServerLogin(main, "1", "velro01", "pass1234!", r -> {});
        TestSupport.waitFor("login", () -> VelrovexApplication.instance.isLogin() && MemberManager.getInstance().getUserinfo() != null);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    /** The home tile "선물하기" (shown when mk098 says isGift) opens the shop; it returns once the shop shows its gifts and card chips. */
    static Fragment openShop(MainActivity main) {
        // isShown needs the tile and all its ancestors to be visible, so a tile that exists but is
        // hidden keeps the wait going.
        TestSupport.waitFor("gift tile", () -> {
            View v = main.findViewById(R.id.cl_gift_all);
            return v != null && v.isShown();
        });
        // A 1.1 s idle lets the home screen settle before the tile is tapped.
        TestSupport.idleFor(1100);
        TestSupport.tap(main.findViewById(R.id.cl_gift_all));
        // Returns only once the free gift and all three card chips appear in GiftFragment's
        // semantics texts. While the fragment is still missing, texts returns an empty list, so
        // the wait just keeps polling.
        TestSupport.waitFor("the shop's gifts and card chips", () -> texts(fragment(main, "GiftFragment")).containsAll(List.of("무제한 무료", "감사", "생일", "응원")));
        return fragment(main, "GiftFragment");
    }

    static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The texts of the Compose screens under a fragment's view (merged semantics, screen order). */
    static List<String> texts(Fragment f) {
        List<String> out = new ArrayList<>();
        // A missing fragment or view gives an empty list rather than an exception, so waitFor can
        // poll before the screen exists.
        if (f != null && f.getView() != null) {
            for (SemanticsNode n : nodes(f.getView())) {
                // The Text property is a list because a merged node can carry several strings;
                // each string is added in node order.
                List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (t != null) for (AnnotatedString a : t) out.add(a.getText());
            }
        }
        return out;
    }

    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // Only a Compose root has a semantics owner. Its nodes are fetched with merging on, so a
        // clickable element and its label come back as one node.
        if (view instanceof ViewRootForTest) {
            // Compose lays out changed content when the view draws, which Robolectric doesn't do.
            ((ViewRootForTest) view).measureAndLayoutForTest();
            out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
        }
        // Recursion reaches Compose roots nested inside ordinary layouts. A Compose root is itself
        // a ViewGroup, so its own child views are searched too.
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(nodes(g.getChildAt(i)));
        }
        return out;
    }

    /** Taps the clickable Compose node that shows the text. */
    static void tap(Fragment f, String text) {
        // Acts on the first node in search order that has both text and an onClick action. A bare
        // label without its own action is skipped, so the clickable node carrying the merged text
        // is the one tapped.
        for (SemanticsNode n : nodes(f.getView())) {
            SemanticsConfiguration c = n.getConfig();
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(c, SemanticsProperties.INSTANCE.getText());
            AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(c, SemanticsActions.INSTANCE.getOnClick());
            // contains runs on the list's toString, so any substring of any of the node's strings
            // matches; for example, "10,000원" matches a chip whose text includes it.
            if (t != null && click != null && t.toString().contains(text)) {
                // Invokes the semantics onClick directly, with no touch event, then idles 500 ms
                // so the screen can react.
                click.getAction().invoke();
                TestSupport.idleFor(500);
                return;
            }
        }
        // The failure message lists every text seen, to show what was on screen.
        throw new AssertionError("nothing to tap shows " + text + ": " + texts(f));
    }

    /** A finger's touch, through the window, at the centre of the choice screen's nth (from 1) 60 dp card design. */
    private static void touchDesign(Fragment choice, int nth) {
        // Node bounds are in pixels. Dividing by density gives dp, so at density 2 a 60 dp design
        // measures 120 by 120 px and rounds back to 60.
        float dp = choice.getResources().getDisplayMetrics().density;
        List<Rect> designs = new ArrayList<>();
        for (SemanticsNode n : nodes(choice.requireView())) {
            Rect b = n.getBoundsInWindow();
            // Only clickable nodes that are exactly 60 by 60 dp after rounding count as card
            // designs.
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                    && Math.round(b.getWidth() / dp) == 60 && Math.round(b.getHeight() / dp) == 60) designs.add(b);
        }
        // Sorting by left edge makes nth count designs from left to right, so nth 3 takes index 2.
        // An nth larger than the count throws IndexOutOfBoundsException.
        designs.sort(Comparator.comparing(Rect::getLeft));
        Rect b = designs.get(nth - 1);
        View window = choice.requireView().getRootView();
        // The centre of the bounds: a design spanning left 100 to right 220 and top 300 to bottom
        // 420 is touched at (160, 360).
        float x = (b.getLeft() + b.getRight()) / 2, y = (b.getTop() + b.getBottom()) / 2;
        long t = SystemClock.uptimeMillis();
        // A down event, then an up event 60 ms later at the same point. Both go to the root view,
        // so the touch is hit-tested from the window like a finger's.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idleFor(500);
    }

    private GiftReceiverInputFragment openReceiverInput(String price) {
        // Design 0 keeps the design the choice screen opens with.
        return openReceiverInput(price, 0);
    }

    /** From the shop: the free gift, the card design (0: the first, as it opens), the price chip (null: the free one's), then the "직접 입력" tab of the receiver screen. */
    private GiftReceiverInputFragment openReceiverInput(String price, int design) {
        Fragment shop = openShop(main);
        tap(shop, "무제한 무료");
        // The choice screen is recognised by the text of its 받는 사람 선택 button.
        TestSupport.waitFor("gift choice", () -> texts(fragment(main, "GiftChooseFragment")).contains("받는 사람 선택"));
        if (design > 0) touchDesign(fragment(main, "GiftChooseFragment"), design);
        if (price != null) tap(fragment(main, "GiftChooseFragment"), price);
        tap(fragment(main, "GiftChooseFragment"), "받는 사람 선택");
        TestSupport.waitFor("receiver screen", () -> fragment(main, "GiftReceiverFragment") != null);
        Fragment receiver = fragment(main, "GiftReceiverFragment");
        ((ViewPager2) receiver.requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        TestSupport.idleFor(500);
        // The input page is found by its type among the receiver screen's child fragments, not by
        // a tag.
        for (Fragment child : receiver.getChildFragmentManager().getFragments()) {
            if (child instanceof GiftReceiverInputFragment) return (GiftReceiverInputFragment) child;
        }
        throw new AssertionError("no input tab");
    }

    /** Fills the last receiver row and taps its plus button. */
    private static View addReceiver(GiftReceiverInputFragment input, String name, String phone) {
        ViewGroup rows = input.requireView().findViewById(R.id.container);
        // Always fills the last row at the time of the call. The row is returned so callers can
        // check its warnings.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        ((EditText) row.findViewById(R.id.et_recipient_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_recipient_phone)).setText(phone);
        row.findViewById(R.id.btn_plus_minus).performClick();
        TestSupport.idleFor(300);
        return row;
    }

    @Test
    public void theShopShowsItsGiftsAndCardTypes() {
        Fragment shop = openShop(main);
        List<String> shown = texts(shop);
        // The texts shown serve as the assertion message on failure.
        assertTrue(shown.toString(), shown.containsAll(List.of("선물하기", "먹깨비 상품권을 골라보세요", "무제한 무료", "감사", "생일", "응원")));
    }

    /** The shop's gift tiles load their pictures (AsyncImage, through Coil's network fetcher) from the stand-in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Coil decodes by ImageDecoder, which Robolectric's legacy graphics lack
    public void theShopLoadsItsGiftPictures() throws IOException {
        // Must run before openShop, which starts Coil's loads.
        firstDecode();
        MemoryCache cache = SingletonImageLoader.get(main).getMemoryCache();
        // Clearing the memory cache first means any matching key found later comes from this
        // test's loads.
        cache.clear();
        openShop(main);
        TestSupport.waitFor("the free gift's picture in Coil's memory cache", () -> {
            texts(fragment(main, "GiftFragment"));  // lays the shop out, which starts its image loads
            // The picture counts as loaded once its URL is a key in the memory cache; each poll
            // scans every key.
            for (MemoryCache.Key k : cache.getKeys()) if (k.getKey().equals("https://img.food-order.example/gift/gs_free.png")) return true;
            return false;
        });
    }

    /**
     * Robolectric's native graphics fill their JNI class cache at the first decode from a file, and
     * abort the JVM when several threads do that at once, as Coil's parallel loads of the shop's
     * pictures would: one decode on the test's thread first.
     */
    private static void firstDecode() throws IOException {
        // A 1 by 1 ARGB_8888 bitmap written as a PNG file is enough to make one decode from a
        // file.
        File png = File.createTempFile("decode", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(png));
        png.delete();
    }

    /** Sends the chosen gift to 박민수 (the receiver screen's input tab) as 김벨로; returns the payment screen's texts. */
    private List<String> send(GiftReceiverInputFragment input) {
        // The number is entered with dashes; the test below finds the stored row by its
        // digits-only form.
        addReceiver(input, "박민수", "010-5555-1234");
        input.requireView().findViewById(R.id.btn_choose).performClick();
        // Waits for both the payment fragment and at least one item in its payment-method list.
        TestSupport.waitFor("payment methods", () -> fragment(main, "GiftPaymentFragment") != null
                && ((androidx.recyclerview.widget.RecyclerView) fragment(main, "GiftPaymentFragment").requireView().findViewById(R.id.rv_origin_pay)).getAdapter().getItemCount() > 0);
        Fragment pay = fragment(main, "GiftPaymentFragment");
        TestSupport.idleFor(500);
        // The texts are captured before the sender's name is entered and the transaction starts.
        List<String> shown = TestSupport.texts(pay.requireView());
        ((EditText) pay.requireView().findViewById(R.id.et_sender_name)).setText("김벨로");
        pay.requireView().findViewById(R.id.btn_start_transaction).performClick();
        return shown;
    }

    @Test
    public void sendingTheFreeGiftSettlesItAndShowsTheSuccessScreen() {
        // Design 3 is the third card from the left; the test checks it later as gcs_idx 13 in
        // gift_orders.
        List<String> pay = send(openReceiverInput(null, 3));
        // The free gift's payment screen must show the zero amount, the receiver's name and
        // number, and the free voucher.
        assertTrue(pay.toString(), pay.containsAll(List.of("0원 결제하기", "박민수", "010-5555-1234", "무료 선물권")));
        TestSupport.waitFor("success screen", () -> fragment(main, "GiftSuccessFragment") != null);
        assertTrue(TestSupport.texts(fragment(main, "GiftSuccessFragment").requireView()).contains("박민수님에게 선물을 보냈어요!"));
        TestSupport.tap(fragment(main, "GiftSuccessFragment").requireView().findViewById(R.id.btn_keep_gift));
        TestSupport.waitFor("back in the shop", () -> fragment(main, "GiftSuccessFragment") == null && fragment(main, "GiftFragment").isVisible());

        // The loop does not stop at a match, so if several rows match, the last one wins.
        JsonObject gift = null;
        for (JsonElement e : StandInServer.data().table("gifts")) {
            if (e.getAsJsonObject().get("gl_from_hp").getAsString().equals("01055551234")) gift = e.getAsJsonObject();
        }
        assertTrue("a gift for the receiver", gift != null);
        // The gift row records a price of 2000, though the payment screen showed 0원.
        assertEquals("2000", gift.get("gl_price").getAsString());
        String design = null;
        for (JsonElement e : StandInServer.data().table("gift_orders")) {
            // The gift and order rows are joined on od_idx, by comparing the two JSON elements
            // with equals.
            if (e.getAsJsonObject().get("od_idx").equals(gift.get("od_idx"))) design = e.getAsJsonObject().get("gcs_idx").getAsString();
        }
        assertEquals("the third card design (힘내세요)", "13", design);
    }

    /** A paid card goes to its pay page; the page's "ok" (its bridge, called as the page would) opens GiftSuccessActivity, whose 계속 선물 구경하기 reopens the shop. */
    @Test
    public void aPaidGiftEndsOnTheSuccessScreenThatLeadsBackToTheShop() throws Exception {
        // Picks the 10,000원 price chip so that the gift has to be paid for.
        send(openReceiverInput("10,000원"));
        Intent[] page = new Intent[1];
        // the contacts tab asked for its permission first
        TestSupport.waitFor("the pay page", () -> (page[0] = shadowOf(main).getNextStartedActivity()) != null
                && page[0].getComponent().getClassName().equals(OrderWebViewActivity.class.getName()));
        ActivityController<OrderWebViewActivity> web = Robolectric.buildActivity(OrderWebViewActivity.class, page[0]).setup();
        // Fetches the JavaScript interface registered under velrovex from the WebView's shadow and
        // calls it by reflection, as the page's script would.
        Object bridge = shadowOf((WebView) web.get().findViewById(R.id.order_webview)).getJavascriptInterface("velrovex");
        // Passes the result ok, a message and an empty third argument.
        bridge.getClass().getMethod("window_pay_result", String.class, String.class, String.class).invoke(bridge, "ok", "결제가 완료되었습니다.", "");
        TestSupport.idleFor(500);
        web.destroy();
        GiftSuccessActivity success = Robolectric.buildActivity(GiftSuccessActivity.class, shadowOf(web.get()).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.texts(success).toString(), TestSupport.texts(success).contains("박민수님에게 선물을 보냈어요!"));
        TestSupport.tap(success.findViewById(R.id.btn_keep_gift));
        // 계속 선물 구경하기 starts a new MainActivity; the wait checks that its main container ends up
        // showing GiftFragment.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(success).getNextStartedActivity()).setup().get();
        TestSupport.waitFor("the shop", () -> again.getSupportFragmentManager().findFragmentById(R.id.layout_fragment) instanceof GiftFragment);
    }

    @Test
    public void aReceiverWithABadPhoneOrNameIsNotAdded() {
        GiftReceiverInputFragment input = openReceiverInput(null);
        // A phone number cut short must raise the number warning on its row.
        View bad = addReceiver(input, "박민수", "010-12");
        assertEquals(View.VISIBLE, bad.findViewById(R.id.layout_warning_number).getVisibility());
        // An empty name with a full phone number must raise the name warning.
        View badName = addReceiver(input, "", "010-5555-1234");
        assertEquals(View.VISIBLE, badName.findViewById(R.id.layout_warning_name).getVisibility());
        // With no receiver accepted, choosing shows the toast instead of moving on.
        input.requireView().findViewById(R.id.btn_choose).performClick();
        TestSupport.idleFor(300);
        assertEquals("선물할 연락처를 선택해주세요", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFreeGiftCannotGoToOnesOwnNumber() {
        GiftReceiverInputFragment input = openReceiverInput(null);
        // The number entered is velro01's own, so choosing is refused and no payment screen is
        // added.
        addReceiver(input, "김벨로", "010-1234-5678");
        input.requireView().findViewById(R.id.btn_choose).performClick();
        TestSupport.idleFor(300);
        assertEquals("본인 연락처는 선택할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, fragment(main, "GiftPaymentFragment"));
    }
}
