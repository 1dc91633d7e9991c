package velrovex.user.app.android.store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.member.MemberManager;

/** What the store tests share: the device's state before the start, and the walk to a store. */
public final class StoreSteps {

    private StoreSteps() {}

    /**
     * The delivery address as AddrUtil saves it (seed address 경산센트럴빌딩), and an active network
     * with internet (the home loads only when online).
     */
    public static void addressAndNetwork() throws Exception {
        // ShareData keeps its preferences object in a static field, which outlives the test's
        // application: start each test from an empty store (no session left by an earlier one).
        ShareData.getInstanceSharedPreference(ApplicationProvider.getApplicationContext()).edit().clear().commit();
        ShareData d = ShareData.getInstance();
        d.savePfData("od_latitude", "35.8251");
        d.savePfData("od_longitude", "128.7415");
        d.savePfData("od_bc_code", "4729010200");
        d.savePfData("Latitude", "35.8251");
        d.savePfData("Longitude", "128.7415");
        d.savePfData("bc_code", "4729010200");
        d.savePfData("address_type", "0");
        JSONObject o = new JSONObject();
        o.put("jibunAddr", "중방동");
        o.put("roadAddr", "경상북도 경산시 중앙로 10");
        o.put("jumunAddr", "경상북도 경산시 중방동 123-4");
        d.saveDeliveryData(o);
        d.saveAdmCd("4729010200");

        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The launcher's tap on a fresh online device where the user picked the address earlier (addressAndNetwork). */
    public static MainActivity launchApp() {
        TestSupport.freshDevice();
        try {
            addressAndNetwork();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return TestSupport.tapLauncher();
    }

    /** As TestSupport.waitFor, with the main looper's clock running on (the screens post delayed work). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            TestSupport.idleFor(50);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void settle() {
        for (int i = 0; i < 15; i++) {
            TestSupport.idleFor(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Fragment top(MainActivity main) {
        List<Fragment> f = main.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    public static String screen(MainActivity main) {
        View v = top(main).getView();
        return v == null ? "" : String.join("\n", TestSupport.texts(v));
    }

    /** The login screen's work: mk003 with a seed member, the session kept in ShareData. */
    public static void login(MainActivity main, String id, String pw) {
        MemberManager.getInstance().doServerLogin(main, "Y", id, pw, result -> { });
        waitFor("the login", () -> VelrovexApplication.getInstance().isLogin());
    }

    /**
     * Home tab → the category icon named → StoreListFragment with its first store rows on the page
     * shown, or its empty sign (the pager also holds the neighbouring categories' pages).
     */
    public static StoreListFragment openCategory(MainActivity main, String name) {
        StoreListFragment list = tapCategory(main, name);
        waitFor("the store rows", () -> find(page(list), R.id.store_list) != null || find(page(list), R.id.view_empty_new) != null);
        return list;
    }

    private static StoreListFragment tapCategory(MainActivity main, String name) {
        waitFor("the home categories", () -> find(main.getWindow().getDecorView(), R.id.rv_category) != null);
        RecyclerView grid = (RecyclerView) find(main.getWindow().getDecorView(), R.id.rv_category);
        TestSupport.idleFor(1100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.texts(grid.getChildAt(i)).contains(name)) grid.getChildAt(i).performClick();
        }
        // The list's posted work runs before the first page answers, as on a device, where the
        // answer takes longer than a frame.
        TestSupport.idleFor(1000);
        waitFor("the store list", () -> top(main) instanceof StoreListFragment);
        return (StoreListFragment) top(main);
    }

    /** ... → a store card → StoreViewFragment with its menu. */
    public static StoreViewFragment openStore(MainActivity main, String category, String store) {
        StoreListFragment list = openCategory(main, category);
        View[] card = new View[1];
        waitFor("the store's card", () -> (card[0] = card(page(list), store)) != null);
        TestSupport.tap(card[0].findViewById(R.id.new_list_item_2));
        waitFor("the store page", () -> top(main) instanceof StoreViewFragment);
        waitFor("the menu", () -> screen(main).contains("최소주문금액 : ") && !screen(main).contains("최소주문금액 : 0원"));
        return (StoreViewFragment) top(main);
    }

    /** The pager's page on screen. */
    private static View page(StoreListFragment list) {
        ViewPager2 pager = list.requireView().findViewById(R.id.vp_store);
        Fragment page = list.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        return page == null || page.getView() == null ? new View(list.requireContext()) : page.getView();
    }

    /** The row of this store in the page. */
    private static View card(View v, String store) {
        if (v instanceof RecyclerView && v.getId() == R.id.store_list) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (TestSupport.texts(((RecyclerView) v).getChildAt(i)).contains(store)) return ((RecyclerView) v).getChildAt(i);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = card(((ViewGroup) v).getChildAt(i), store);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** A view with this id under v, shown ones first. */
    public static View view(View v, int id) {
        View shown = find(v, id);
        return shown != null ? shown : v.findViewById(id);
    }

    /** The first shown view with this id that holds children (RecyclerViews with rows). */
    public static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() > 0)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }
}
