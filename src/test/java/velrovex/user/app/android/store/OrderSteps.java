package velrovex.user.app.android.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.member.LoginActivity;

/** The user's steps that the order tests share: log in, pick an address, open a store and a menu. */
public final class OrderSteps {

    private OrderSteps() {}

    /** The device has internet (Robolectric's default network has no capabilities). */
    public static void online() {
        android.net.ConnectivityManager cm = androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void settle() {
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
    }

    public static Fragment top(MainActivity main) {
        List<Fragment> f = main.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    public static BottomNavigationView bar(MainActivity main) {
        Fragment nav = main.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
        return nav.requireView().findViewById(R.id.navigation_bottom_main);
    }

    /** The app's start, then the member logs in on LoginActivity from the my-page tab. */
    public static MainActivity startLoggedIn(String id, String pw) {
        MainActivity main = TestSupport.launchApp();
        TestSupport.idleFor(3000);
        BottomNavigationView bar = bar(main);
        bar.setSelectedItemId(R.id.mypageFragment);
        settle();
        main.findViewById(R.id.btn_login_join).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        settle();
        login.findViewById(R.id.btn_login_normal).performClick();
        settle();
        ((EditText) login.findViewById(R.id.tv_login_id)).setText(id);
        ((EditText) login.findViewById(R.id.tv_login_pw)).setText(pw);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor("login", login::isFinishing);
        shadowOf(main).receiveResult(next, shadowOf(login).getResultCode(), null);
        bar.setSelectedItemId(R.id.introFranchiseFragment);
        settle();
        return main;
    }

    /** Home's address bar → recent addresses → the first one → the map's "select" button. */
    public static void pickRecentAddress(MainActivity main) {
        main.findViewById(R.id.layout_address).performClick();
        TestSupport.waitFor("recent addresses", () -> {
            ListView l = top(main).getView() == null ? null : top(main).getView().findViewById(R.id.list_address);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0;
        });
        Fragment address = top(main);
        ListView list = address.requireView().findViewById(R.id.list_address);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        settle();
        Intent map = shadowOf(main).getNextStartedActivity();
        MapViewActivity mapView = Robolectric.buildActivity(MapViewActivity.class, map).setup().get();
        TestSupport.waitFor("the map's address", () -> ((android.widget.TextView) mapView.findViewById(R.id.tv_map_address)).length() > 0);
        settle();
        mapView.findViewById(R.id.btn_map_select_location).performClick();
        TestSupport.waitFor("address saved", mapView::isFinishing);
        shadowOf(main).receiveResult(map, shadowOf(mapView).getResultCode(), shadowOf(mapView).getResultIntent());
        // Back from the map the home resumes, as on a device, and reads the saved address.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false), org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "map"));
        settle();
    }

    /** velro01 logs in and picks the first of the recent addresses; the home reloads for it. */
    public static MainActivity startWithAddress() {
        MainActivity main = startLoggedIn("velro01", "pass1234!");
        pickRecentAddress(main);
        TestSupport.idleFor(2000);
        return main;
    }

    /** Home's first category → the store list → the store named name. */
    public static StoreViewFragment openStore(MainActivity main, String name) {
        TestSupport.waitFor("categories", () -> {
            RecyclerView rv = main.findViewById(R.id.rv_category);
            return rv != null && rv.getChildCount() > 0;
        });
        TestSupport.idleFor(1500);
        // The list can come up empty when its first page is asked again while the second loads (the
        // view model drops the repeat); the user then goes back and taps the icon again.
        for (int attempt = 0; ; attempt++) {
            ((RecyclerView) main.findViewById(R.id.rv_category)).getChildAt(0).performClick();
            TestSupport.waitFor("the store list", () -> top(main) instanceof StoreListFragment);
            long end = System.currentTimeMillis() + 8000;
            while (System.currentTimeMillis() < end && !hasRows(main)) TestSupport.idleFor(50);
            if (hasRows(main) || attempt == 2) break;
            main.getOnBackPressedDispatcher().onBackPressed();
            TestSupport.waitFor("the home again", () -> !(top(main) instanceof StoreListFragment));
        }
        TestSupport.waitFor("store rows", () -> hasRows(main));
        RecyclerView l = top(main).requireView().findViewById(R.id.store_list);
        View row = null;
        for (int i = 0; i < l.getChildCount(); i++) {
            if (TestSupport.texts(l.getChildAt(i)).contains(name)) row = l.getChildAt(i);
        }
        if (row == null) throw new AssertionError(name + " not in " + TestSupport.texts(l));
        row.findViewById(R.id.new_list_item_2).performClick();
        TestSupport.waitFor("store view", () -> top(main) instanceof StoreViewFragment);
        TestSupport.idleFor(2000);
        settle();
        return (StoreViewFragment) top(main);
    }

    /** A tap on the store page's menu row named menu: the menu detail opens MenuViewActivity. */
    public static MenuViewActivity openMenu(MainActivity main, StoreViewFragment store, String menu) {
        menuRow(store, menu).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor("menu view", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        MenuViewActivity m = Robolectric.buildActivity(MenuViewActivity.class, next[0]).setup().get();
        settle();
        return m;
    }

    /** The store page's menu row showing that menu, scrolled to once the store's menus are in. */
    static View menuRow(StoreViewFragment store, String menu) {
        RecyclerView rv = store.requireView().findViewById(R.id.rv_storeView);
        // The store's menus answer on another thread: wait for them in real time.
        TestSupport.waitFor("the menu rows", () -> {
            for (int k = 0; k < rv.getChildCount(); k++) {
                View c = rv.getChildAt(k).findViewById(R.id.ll_menu);
                if (c != null && !TestSupport.texts(c).isEmpty()) return true;
            }
            return false;
        });
        View row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            for (int k = 0; k < rv.getChildCount(); k++) {
                View c = rv.getChildAt(k).findViewById(R.id.ll_menu);
                if (c != null && TestSupport.texts(c).contains(menu)) row = c;
            }
            if (row == null) {
                rv.scrollBy(0, 400);
                settle();
            }
        }
        if (row == null) throw new AssertionError(menu + " not on the store page");
        return row;
    }

    /** The store page's basket button: the basket, once its lines are in. */
    public static Fragment toBasket(MainActivity main, StoreViewFragment store) {
        store.requireView().findViewById(R.id.btn_storeview_go_basket).performClick();
        TestSupport.waitFor("basket", () -> top(main) instanceof velrovex.user.app.android.quick.BasketListFragment);
        TestSupport.idleFor(2000);
        // the basket's lines answer on another thread: its order button shows the total once they are in
        TestSupport.waitFor("the basket's total", () -> ((android.widget.TextView) top(main).requireView()
                .findViewById(R.id.btn_basketview_order)).getText().toString().endsWith("원 결제하기"));
        return top(main);
    }

    /** The store page's basket button, then the basket's order button: the checkout screen. */
    public static GetOrderFragment toCheckout(MainActivity main, StoreViewFragment store) {
        toBasket(main, store);
        return order(main);
    }

    /** The basket's order button: the checkout screen. */
    public static GetOrderFragment order(MainActivity main) {
        top(main).requireView().findViewById(R.id.btn_basketview_order).performClick();
        TestSupport.waitFor("checkout", () -> top(main) instanceof GetOrderFragment && top(main).getView() != null);
        settle();
        return (GetOrderFragment) top(main);
    }

    /** By touch: the basket's order button, the checkout's pay method and its pay button; the order confirm that opens. */
    public static android.app.Dialog confirmByTouch(MainActivity main, View basket, String method) {
        TestSupport.tap(basket.findViewById(R.id.btn_basketview_order));
        TestSupport.waitFor("the checkout", () -> MemberSteps.top(main) instanceof GetOrderFragment && MemberSteps.top(main).getView() != null);
        View checkout = MemberSteps.top(main).requireView();
        TestSupport.waitFor("the pay methods", () -> find(checkout, method) != null);
        TestSupport.tap(find(checkout, method));
        TestSupport.tap(checkout.findViewById(R.id.btn_order_payment));
        TestSupport.waitFor("the order confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a pay method, taps pay and touches the confirm dialog's OK. */
    public static void pay(GetOrderFragment checkout, String method) {
        clickText(checkout.requireView(), method);
        checkout.requireView().findViewById(R.id.btn_order_payment).performClick();
        settle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (confirm == null || confirm.findViewById(R.id.tv_ok) == null) {
            throw new AssertionError("no confirm dialog; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " dialog " + (confirm == null ? null : confirm.getClass().getSimpleName() + TestSupport.texts(confirm.getWindow().getDecorView())));
        }
        TestSupport.tap(confirm.findViewById(R.id.tv_ok));
        settle();
    }

    /** The latest order of the stand-in. */
    public static com.google.gson.JsonObject lastOrder() {
        com.google.gson.JsonArray orders = velrovex.stub.server.StandInServer.data().table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Clicks the view showing text (or its nearest clickable parent). */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError(text + " not shown");
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof android.widget.AbsListView) {
                android.widget.AbsListView list = (android.widget.AbsListView) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static boolean hasRows(MainActivity main) {
        View v = top(main).getView();
        RecyclerView l = v == null ? null : v.findViewById(R.id.store_list);
        return l != null && l.getChildCount() > 0;
    }
}
