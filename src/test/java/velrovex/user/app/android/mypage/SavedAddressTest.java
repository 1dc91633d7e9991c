/*
 * Robolectric tests of a member's saved addresses, across the address screen (AddressFragment),
 * the saved-address screen (AddressListFragment) and its edit screen. setUp logs velro01 in
 * directly through MemberManager and waits for it. The tests then add a work address through
 * search and the map, remove addresses with a confirmation dialog, and survive a re-created
 * activity. Each result is checked both on screen and in the server's member_addresses rows for
 * the member, through savedRows.
 */
package velrovex.user.app.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.member.MemberManager;

/** Manage the saved addresses of a member (home, work, recent; edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressTest {

    /**
     * The controller is kept for app.recreate() and for the map helpers, which take it as their
     * first argument.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    @Before
    public void start() {
        TestSupport.startServer();
        app = AddressSearchTest.launch();
        main = app.get();
        // This logs in without the login screen. Both isLogin and the user info must be set before
        // the address screens load the member's addresses.
        MemberManager.getInstance().doServerLogin(main, "Y", "velro01", "pass1234!", null);
        TestSupport.waitFor("the login", () -> VelrovexApplication.getInstance().isLogin() && MemberManager.getInstance().getUserinfo() != null);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void workAddressIsSavedFromTheAddressList() {
        AddressFragment address = AddressSearchTest.openAddressScreen(main);
        ListView recent = address.requireView().findViewById(R.id.list_address);
        // The member starts with one saved address, the home one, so the list first holds a single
        // row.
        TestSupport.waitFor("the saved addresses", () -> recent.getAdapter().getCount() == 1);

        address.requireView().findViewById(R.id.tv_edit_recent_add).performClick();
        AddressListFragment list = AddressSearchTest.shown(main, "AddressListFragment");
        TextView home = list.requireView().findViewById(R.id.tv_house_add);
        TestSupport.waitFor("the home address", () -> home.getText().length() > 0);
        // The home slot shows the road address, then ", ", then the detail: "경상북도 경산시 중앙로 22" plus
        // "중방프라자 5층".
        assertEquals("경상북도 경산시 중앙로 22, 중방프라자 5층", home.getText().toString());

        // Clicking the empty work slot opens the edit screen with its type label set to "회사".
        list.requireView().findViewById(R.id.tv_company_empty).performClick();
        AddressListEditFragment edit = AddressSearchTest.shown(main, "AddressListEditFragment");
        assertEquals("회사", ((TextView) edit.requireView().findViewById(R.id.tv_type)).getText().toString());
        ListView results = AddressSearchTest.search(main, edit, "삼성현로");
        results.performItemClick(results.getChildAt(0), 0, 0);
        MapViewActivity map = AddressSearchTest.openedMap(app);
        // Confirming on the map returns to the saved-address screen, where the work slot is
        // filled.
        AddressSearchTest.confirmOnMap(app, map, "2층");

        AddressListFragment back = AddressSearchTest.shown(main, "AddressListFragment");
        TextView work = back.requireView().findViewById(R.id.tv_company_add);
        TestSupport.waitFor("the work address", () -> work.getText().length() > 0);
        assertEquals("경상북도 경산시 삼성현로 5, 2층", work.getText().toString());
        // The saved work row carries ad_type "2".
        assertTrue(savedRows().contains("\"ad_type\":\"2\""));
    }

    /** The system re-creates the app's screen while the saved addresses are open (a changed setting, say): the app carries on. */
    @Test
    public void savedAddressesStillShowAfterTheScreenIsRecreated() {
        AddressSearchTest.openAddressScreen(main).requireView().findViewById(R.id.tv_edit_recent_add).performClick();
        AddressSearchTest.shown(main, "AddressListFragment");
        // recreate() returns a new activity. main is reassigned because views found on the old one
        // are stale.
        main = app.recreate().get();
        // The test waits for the new activity's home layout before it opens the address screen
        // again.
        TestSupport.waitFor("the home screen", () -> main.findViewById(R.id.layout_address) != null);
        AddressSearchTest.openAddressScreen(main).requireView().findViewById(R.id.tv_edit_recent_add).performClick();
        AddressListFragment list = AddressSearchTest.shown(main, "AddressListFragment");
        TextView home = list.requireView().findViewById(R.id.tv_house_add);
        TestSupport.waitFor("the home address", () -> home.getText().length() > 0);
        assertEquals("경상북도 경산시 중앙로 22, 중방프라자 5층", home.getText().toString());
    }

    @Test
    public void deleteAsksFirst() {
        AddressFragment address = AddressSearchTest.openAddressScreen(main);
        ListView recent = address.requireView().findViewById(R.id.list_address);
        TestSupport.waitFor("the saved addresses", () -> recent.getAdapter().getCount() == 1);
        TestSupport.idleFor(100);
        // The only row is the home address, and it is labelled "집".
        assertEquals("집", AddressSearchTest.rowText(recent, 0, R.id.addr1));

        recent.getChildAt(0).findViewById(R.id.btn_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("배달주소를 삭제 하시겠습니까?", ((TextView) ask.findViewById(R.id.tv_dialog_check_popup_title)).getText().toString());
        // Cancel closes the dialog. After the pause the list still has one row, and row 9501 is
        // still on the server.
        ask.findViewById(R.id.tv_dialog_check_popup_cancel2).performClick();
        TestSupport.idleFor(500);
        assertEquals(1, recent.getAdapter().getCount());
        assertTrue(savedRows().contains("9501"));

        recent.getChildAt(0).findViewById(R.id.btn_del).performClick();
        // This time the deletion is confirmed with OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("the deletion", () -> recent.getAdapter().getCount() == 0);
        assertTrue(ShadowToast.showedToast("배달주소가 삭제되었습니다."));
        // No rows are left for the member, so savedRows gives just the brackets.
        assertEquals("[]", savedRows());
    }

    /**
     * An address picked by search is saved as a recent one; removed on the saved-address screen, it
     * is gone from the address screen's list, which reloads once the server has answered.
     */
    @Test
    public void aRemovedRecentAddressIsGoneFromTheReloadedList() {
        ListView results = AddressSearchTest.search(main, AddressSearchTest.openAddressScreen(main), "중앙로 10");
        results.performItemClick(results.getChildAt(0), 0, 0);
        AddressSearchTest.confirmOnMap(app, AddressSearchTest.openedMap(app), "3층");
        // The address confirmed on the map is stored as a recent address. The wait ends once a row
        // with "중앙로 10" appears.
        TestSupport.waitFor("the recent address", () -> savedRows().contains("중앙로 10"));

        AddressFragment address = AddressSearchTest.openAddressScreen(main);
        ListView recent = address.requireView().findViewById(R.id.list_address);
        // The address screen now lists two rows: the home address and the recent one.
        TestSupport.waitFor("the saved addresses", () -> recent.getAdapter().getCount() == 2);
        address.requireView().findViewById(R.id.tv_edit_recent_add).performClick();
        AddressListFragment list = AddressSearchTest.shown(main, "AddressListFragment");
        RecyclerView rows = list.requireView().findViewById(R.id.list_address);
        // The saved-address screen's RecyclerView has one row here, against two on the address
        // screen.
        TestSupport.waitFor("the recent address's row", () -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.btn_address_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
        TestSupport.waitFor("the removal", () -> ShadowToast.showedToast("배달주소가 삭제되었습니다."));
        // The same ListView from the address screen is polled. It drops to one row once its list
        // has been reloaded.
        TestSupport.waitFor("the reloaded list", () -> recent.getAdapter().getCount() == 1);
        assertFalse(savedRows().contains("중앙로 10"));
        assertEquals("집", AddressSearchTest.rowText(recent, 0, R.id.addr1));
    }

    /**
     * This gathers the member_addresses rows whose mb_idx is "1001", the member logged in by
     * setUp, between square brackets. Rows are appended back to back, which is enough for the
     * contains checks and for comparing the empty case with "[]".
     */
    private static String savedRows() {
        StringBuilder rows = new StringBuilder("[");
        for (JsonElement row : StandInServer.data().table("member_addresses")) {
            if (row.getAsJsonObject().get("mb_idx").getAsString().equals("1001")) rows.append(row);
        }
        return rows.append("]").toString();
    }
}
