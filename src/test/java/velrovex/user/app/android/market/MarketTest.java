/*
 * Drives the app under Robolectric from the launcher into the traditional-market shell and checks
 * what the market screens show and where their taps lead, with the test server started before
 * every case. The static steps run in a fixed order: launch the app online, set the address
 * through the address search, the map and the map's result, tap the 전통시장 home tile, then choose
 * the first market. The static controllers app and shell keep MainActivity and the market shell so
 * that a case can pause, restart or recreate them. Server answers arrive asynchronously, so each
 * step polls with waitFor or shown before it reads a view.
 */
package velrovex.user.app.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.store.StoreSteps;

/** The traditional market from the home tile (전통시장, cate_idx 34) with an address in Gyeongsan. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * The current case's market shell, set by openMarket; lambdas read this field when they run,
     * so after a recreate they see the new instance assigned to it.
     */
    private MarketMainActivity market;

    @Before
    public void start() {
        // Every step below sends requests to this server, so it must be started before openMarket
        // or openFirstShop runs.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Ends the app after each case; the next case builds its activities afresh through launch.
        TestSupport.closeApp();
    }

    @Test
    public void enteringListsTheNearMarketAndOpensItsHome() {
        // This address gives 경산공설시장 as the nearest market, which chooseFirstMarket then opens.
        market = openMarket("중앙로 10");
        RecyclerView markets = market.findViewById(R.id.rv_market);
        List<String> card = TestSupport.texts(markets.getChildAt(0));
        // The first card's texts in layout order: the name, the description, then the distance.
        assertEquals(List.of("경산공설시장", "경산 대표 전통시장, 신선한 먹거리", "700m"), card);

        // Taps the first card and waits for MarketMainFragment and its best shops before the
        // home's texts are read.
        chooseFirstMarket(market);
        // the categories answer on their own (mkm002), apart from the best shops
        TestSupport.waitFor("the market home", () -> TestSupport.texts(market.getWindow().getDecorView())
                .containsAll(List.of("경산공설시장", "공설 정육점", "엄마손 반찬", "정육", "반찬", "떡·분식")));

        // the market's name opens the market switch, which its 닫기 closes
        TestSupport.tap(market.findViewById(R.id.ll_address_search));
        // getLatestDialog returns the most recently created dialog, so it is the switch only if
        // nothing else opened a dialog after the tap.
        android.app.Dialog marketSwitch = ShadowDialog.getLatestDialog();
        assertTrue(marketSwitch instanceof velrovex.user.app.android.dialog.DialogMarketList && marketSwitch.isShowing());
        // atItsOwnSize asserts the 닫기 picture is not squeezed before it is tapped.
        TestSupport.tap(atItsOwnSize(marketSwitch.findViewById(R.id.d_cancel)));
        assertFalse(marketSwitch.isShowing());

        // the home's 뒤로 goes back to the intro, whose 뒤로 leaves the market
        TestSupport.tap(atItsOwnSize(market.findViewById(R.id.iv_back)));
        // The first 뒤로 must bring MarketIntroFragment back to resumed before its own 뒤로 can be
        // tapped.
        Fragment intro = shown(market, "MarketIntroFragment");
        TestSupport.tap(atItsOwnSize(intro.requireView().findViewById(R.id.iv_back)));
        // isFinishing is true once the intro's 뒤로 has finished the whole shell.
        assertTrue(market.isFinishing());
    }

    @Test
    public void aCategoryListsItsShops() {
        market = openMarket("중앙로 10");
        chooseFirstMarket(market);
        RecyclerView categories = market.findViewById(R.id.rv_market_category);
        TestSupport.waitFor("the categories", () -> categories.getChildCount() > 0);
        TestSupport.tap(categories.getChildAt(0).findViewById(R.id.ll_market));
        Fragment list = shown(market, "MarketListFragment");
        RecyclerView shops = list.requireView().findViewById(R.id.store_list);
        TestSupport.waitFor("the shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
        // The first category of this market holds exactly one shop.
        assertEquals(1, shops.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(shops).contains("공설 정육점"));
        // the first sort shown is 기본 순, and it is the one chosen
        TabLayout sorts = list.requireView().findViewById(R.id.tl_storelist_tab);
        // getSelectedTabPosition gives the chosen tab; the next two assertions require it to read
        // 기본 순 and to be visible on screen.
        TabLayout.Tab chosen = sorts.getTabAt(sorts.getSelectedTabPosition());
        assertEquals("기본 순", String.valueOf(chosen.getText()));
        assertTrue(chosen.view.isShown());
    }

    /** The shop list shown again after the system recreates the market shell still lists the market's shop. */
    @Test
    public void aCategoryListKeepsItsShopsWhenTheScreenIsRecreated() {
        market = openMarket("중앙로 10");
        chooseFirstMarket(market);
        RecyclerView categories = market.findViewById(R.id.rv_market_category);
        TestSupport.waitFor("the categories", () -> categories.getChildCount() > 0);
        TestSupport.tap(categories.getChildAt(0).findViewById(R.id.ll_market));
        shown(market, "MarketListFragment");
        // recreate destroys and rebuilds the shell through the controller kept by enterMarket; the
        // old instance is gone, so market is replaced.
        market = shell.recreate().get();
        Fragment list = shown(market, "MarketListFragment");
        androidx.viewpager.widget.ViewPager pages = list.requireView().findViewById(R.id.vp_store);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the page the pager restored at its current position; the shop list sits inside
        // that page.
        Fragment page = list.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_store + ":" + pages.getCurrentItem());
        RecyclerView shops = page.requireView().findViewById(R.id.store_list);
        TestSupport.waitFor("the shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(shops).contains("공설 정육점"));
    }

    @Test
    public void aShopShowsItsInfoAndMenu() {
        // openFirstShop also sets market, which shown and the waits below read.
        Fragment shop = openFirstShop();
        RecyclerView menu = shop.requireView().findViewById(R.id.rv_storeMenu);
        TestSupport.waitFor("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // the shop's info (mk082) answers apart from its menu (mk044)
        TestSupport.waitFor("the shop's info", () -> TestSupport.texts(shop.requireView()).containsAll(List.of("공설 정육점", "053-761-0108", "08:00 ~ 21:00")));
        // The menu is counted only after the info wait, so both answers have arrived and the menu
        // holds exactly two items.
        assertEquals(2, menu.getAdapter().getItemCount());

        // 리뷰 opens the shop's reviews, whose 뒤로 goes back to the shop
        TestSupport.tap(shop.requireView().findViewById(R.id.ll_store_review));
        // MarketViewFragment_setReview is the tag under which the shop's reviews screen is added.
        Fragment reviews = shown(market, "MarketViewFragment_setReview");
        TestSupport.tap(atItsOwnSize(reviews.requireView().findViewById(R.id.iv_back)));
        // Back is done only when the reviews fragment is gone from the manager and the shop
        // fragment is resumed again.
        TestSupport.waitFor("the shop again", () -> market.getSupportFragmentManager().findFragmentByTag("MarketViewFragment_setReview") == null && shop.isResumed());
    }

    @Test
    public void writingAReviewLoggedOutOpensTheLoginOnConfirm() {
        // No login step comes before this tap, so the write button meets a logged-out user.
        TestSupport.tap(openFirstShop().requireView().findViewById(R.id.ll_store_review));
        Fragment reviews = shown(market, "MarketViewFragment_setReview");

        TestSupport.tap(reviews.requireView().findViewById(R.id.btn_storeview_review_writereview));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof velrovex.user.app.android.dialog.DialogCheckPopup && ask.isShowing());
        // Taps the popup's ok view, which is expected to start the login screen.
        TestSupport.tap(ask.findViewById(R.id.tv_dialog_check_popup_ok));
        // getNextStartedActivity removes the intent it returns, so a later call would not see the
        // same start.
        Intent next = shadowOf(market).getNextStartedActivity();
        assertNotNull("the login screen", next);
        assertEquals(velrovex.user.app.android.member.LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMarketClosedForOrdersAsksBeforeOpening() {
        // At this address the first market is 범어골목시장, which is closed for orders.
        market = openMarket("달구벌대로 2450");
        RecyclerView markets = market.findViewById(R.id.rv_market);
        assertEquals("범어골목시장", TestSupport.texts(markets.getChildAt(0)).get(0));

        TestSupport.tap(markets.getChildAt(0).findViewById(R.id.ll_market));
        TestSupport.waitFor("the closed-market question", () -> closedQuestion() != null);
        List<String> asked = TestSupport.texts(closedQuestion().getWindow().getDecorView());
        // All texts of the popup in layout order: the question with the market's name, the note,
        // then its two buttons.
        assertEquals(List.of("범어골목시장\n현재 시장 휴무로 주문이 어렵습니다. 둘러보시겠어요?", "대부분 매장에서 주문이 어려울 수\n있으며 시장 구경은 가능합니다.", "닫기", "시장 구경하기"), asked);
        // The market home is not added until the question is answered.
        assertEquals(null, market.getSupportFragmentManager().findFragmentByTag("MarketMainFragment"));

        // Confirming the popup is what adds MarketMainFragment.
        TestSupport.tap(closedQuestion().findViewById(R.id.tv_dialog_check_popup_ok));
        shown(market, "MarketMainFragment");

        // The search icon opens the search history inside the market shell.
        TestSupport.tap(atItsOwnSize(market.findViewById(R.id.iv_search)));
        shown(market, "SearchHistoryFragment");
    }

    /** The market's search opened, then the market left: a word in the app's own search tab opens its results in the app. */
    @Test
    public void theAppsSearchStaysInTheAppAfterTheMarketsSearch() {
        market = openMarket("중앙로 10");
        chooseFirstMarket(market);
        TestSupport.tap(atItsOwnSize(market.findViewById(R.id.iv_search)));
        shown(market, "SearchHistoryFragment");
        // Leaves the market. The app's controller was restarted and resumed at the end of
        // setAddress, and main is read from it below.
        market.finish();

        MainActivity main = app.get();
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) nav.requireView().findViewById(R.id.navigation_bottom_main)).setSelectedItemId(R.id.searchHistoryFragment);
        // The tab's view is swapped asynchronously, so the test waits until the search field
        // exists.
        TestSupport.waitFor("the search tab", () -> nav.requireView().findViewById(R.id.et_searchhistory) != null);
        ((EditText) nav.requireView().findViewById(R.id.et_searchhistory)).setText("치킨");
        // Lets 1100 ms of the looper pass between typing and tapping search.
        TestSupport.idleFor(1100);
        nav.requireView().findViewById(R.id.iv_search).performClick();
        // The results must appear as a SearchStoreFragment in MainActivity's own fragment manager,
        // not in the finished market shell.
        TestSupport.waitFor("the results in the app", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof velrovex.user.app.android.search.SearchStoreFragment));
    }

    /**
     * Returns the first DialogMarketCheckPopup among the shown dialogs that is still showing, or
     * null; waitFor polls it until the popup appears.
     */
    private static android.app.Dialog closedQuestion() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof velrovex.user.app.android.dialog.DialogMarketCheckPopup && d.isShowing()) return d;
        }
        return null;
    }

    // ------------------------------------------------------------------ shared steps

    static ActivityController<MainActivity> app;
    /** The market shell's controller, kept by enterMarket so that a case can recreate the shell. */
    static ActivityController<MarketMainActivity> shell;

    /** The device is online (the app's network watcher finishes MainActivity otherwise). */
    static void online() {
        // Marks the active network as having internet through the connectivity shadows.
        Application context = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to whatever network getActiveNetwork reports, which is the
        // one the app reads.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The launcher's tap, keeping MainActivity's controller so that it can pause under the map; the
     * device in touch mode, as TestSupport.tapLauncher puts it.
     */
    public static MainActivity launch() {
        // Touch mode is set before any activity is built, so every screen starts in it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        online();
        Application context = ApplicationProvider.getApplicationContext();
        // Both permissions are granted before the intro starts, so the app runs as if the user had
        // already allowed them.
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Builds the intro from the launcher's intent; the 1100 ms idle afterwards lets the intro
        // start MainActivity.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        TestSupport.idleFor(1100);
        // MainActivity is built from the intent the intro started, and its controller is kept in
        // app for setAddress's pause and restart.
        app = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
        TestSupport.idleFor(3000);
        // layout_address is the home address bar, which setAddress taps next.
        TestSupport.waitFor("the home screen", () -> app.get().findViewById(R.id.layout_address) != null);
        return app.get();
    }

    /** Home address bar → search the word → first result → confirm on the map. */
    public static void setAddress(MainActivity main, String word) {
        main.findViewById(R.id.layout_address).performClick();
        Fragment address = shown(main, "AddressFragment");
        ((EditText) address.requireView().findViewById(R.id.et_address_seach)).setText(word);
        address.requireView().findViewById(R.id.iv_search).performClick();
        // The search answer is shown by AddressSearchFragment, and the list is read from that
        // fragment.
        ListView list = shown(main, "AddressSearchFragment").requireView().findViewById(R.id.list_address);
        TestSupport.waitFor("the search answer", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        TestSupport.idleFor(100);
        // Clicks the first result row at position 0, which asks main to start the map.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line removes it.
        TestSupport.waitFor("the map", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric changes lifecycle only through controllers, so main is paused and stopped by
        // hand, as it would be under the map.
        app.pause().stop();
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        TextView pin = map.findViewById(R.id.tv_map_address);
        // The address under the pin is filled in asynchronously; selecting before it arrives would
        // confirm an empty address.
        TestSupport.waitFor("the address under the pin", () -> pin.getText().length() > 0);
        ((EditText) map.findViewById(R.id.et_map_address2)).setText("1층");
        map.findViewById(R.id.btn_map_select_location).performClick();
        TestSupport.waitFor("the map to close", map::isFinishing);
        // Hands the map's result code and intent to main as its activity result for the intent
        // that started the map.
        shadowOf(main).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // restart then resume brings main back to the front after the map.
        app.restart().resume();
        // Ten idles of 100 ms, 1000 ms in all, for the home to settle after the new address.
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
    }

    /** The launcher's tap, the address set, then the home tile 전통시장 (enterMarket). */
    static MarketMainActivity openMarket(String addressWord) {
        MainActivity main = launch();
        setAddress(main, addressWord);
        return enterMarket(main);
    }

    /**
     * The home tile 전통시장 (MainCategoryAdapter case "34": startMarketActivity): the markets of the
     * address are asked first, and the market shell opens when there are some.
     */
    public static MarketMainActivity enterMarket(MainActivity main) {
        // Lets 1100 ms pass after the address so that the home's category tiles can load.
        TestSupport.idleFor(1100);
        // One-element array so that the lambda can hand out the found tile; locals captured by a
        // lambda must be effectively final.
        android.view.View[] tile = new android.view.View[1];
        TestSupport.waitFor("the tile 전통시장", () -> {
            RecyclerView tiles = (RecyclerView) StoreSteps.find(main.getWindow().getDecorView(), R.id.rv_category);
            // tiles is null until the category list exists; the loop keeps the last tile whose
            // texts contain 전통시장.
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                if (TestSupport.texts(tiles.getChildAt(i)).contains("전통시장")) tile[0] = tiles.getChildAt(i);
            }
            return tile[0] != null;
        });
        TestSupport.tap(tile[0]);
        TestSupport.waitFor("the market shell", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The tile must start MarketMainActivity; any other start fails here.
        assertEquals(MarketMainActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept in shell so that a case can recreate the shell later.
        shell = Robolectric.buildActivity(MarketMainActivity.class, next).setup();
        MarketMainActivity market = shell.get();
        RecyclerView markets = market.findViewById(R.id.rv_market);
        // The shell is returned only after its market cards are laid out, because callers read
        // getChildAt(0) right away.
        TestSupport.waitFor("the markets", () -> markets.getAdapter() != null && markets.getChildCount() > 0);
        return market;
    }

    /** The first best shop of the first market near 중앙로 10, opened from its card. */
    private Fragment openFirstShop() {
        market = openMarket("중앙로 10");
        chooseFirstMarket(market);
        // The best shops are already laid out, since chooseFirstMarket waited for them; the first
        // card opens MarketViewFragment.
        RecyclerView best = market.findViewById(R.id.rv_best_market);
        TestSupport.tap(best.getChildAt(0).findViewById(R.id.ll_market));
        return shown(market, "MarketViewFragment");
    }

    /**
     * Taps the first market card, waits for MarketMainFragment, then for at least one best-shop
     * card.
     */
    static void chooseFirstMarket(MarketMainActivity market) {
        RecyclerView markets = market.findViewById(R.id.rv_market);
        TestSupport.tap(markets.getChildAt(0).findViewById(R.id.ll_market));
        shown(market, "MarketMainFragment");
        RecyclerView best = market.findViewById(R.id.rv_best_market);
        // best is null when the home has no view with that id yet, so the wait keeps polling
        // instead of throwing.
        TestSupport.waitFor("the best shops", () -> best != null && best.getChildCount() > 0);
    }

    /** A word picture drawn at its own width, not squeezed (the view's inner width is the picture's). */
    static android.view.View atItsOwnSize(android.widget.ImageView word) {
        // The drawable's intrinsic width must equal the view's width minus its left and right
        // padding; for example a 24 px picture in a 40 px view with 8 px padding on each side
        // passes, while a 48 px view would fail. The message names the view by its content
        // description.
        assertEquals(word.getContentDescription() + " at its own size", word.getDrawable().getIntrinsicWidth(), word.getWidth() - word.getPaddingLeft() - word.getPaddingRight());
        return word;
    }

    /**
     * Waits until the fragment with this tag exists, is resumed and has a view. It then idles 5 ×
     * 100 ms, 500 ms in all, for posted work, and fetches the fragment again so the instance
     * returned is the one present at that moment.
     */
    static Fragment shown(androidx.fragment.app.FragmentActivity activity, String tag) {
        TestSupport.waitFor(tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        for (int i = 0; i < 5; i++) TestSupport.idleFor(100);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(f);
        return f;
    }
}
