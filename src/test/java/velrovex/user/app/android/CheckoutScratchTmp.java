package velrovex.user.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.store.GetOrderFragment;

/** Scratch check of the checkout screen (removed after the run). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScratchTmp {
    static JSONObject call(velrovex.user.app.android.http.Request<JSONObject> r, android.content.Context c) {
        return (JSONObject) callAny(r, c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object callAny(velrovex.user.app.android.http.Request r, android.content.Context c) {
        final Object[] out = new Object[1];
        r.setOnHttpResponseListener((req, res) -> out[0] = res);
        r.setOnHttpResponseErrorListener((req, e) -> out[0] = "ERR " + e);
        ((velrovex.user.app.android.http.HttpApiRequest) r).send(c);
        TestSupport.waitFor("answer", () -> out[0] != null);
        return out[0];
    }

    @Test
    public void checkout() throws Exception {
        TestSupport.startServer();
        androidx.appcompat.app.AppCompatActivity main = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        velrovex.user.app.android.http.request.RequestLogin login = new velrovex.user.app.android.http.request.RequestLogin(main);
        login.setMb_id("velro01"); login.setMb_pw("pass1234!"); login.setOs_type("A"); login.setDevice_uuid("x");
        JSONObject lr = call(login, main);
        velrovex.user.app.android.data.ShareData.getInstance().savePfData("ACCESS_ID", lr.optString("AccessID"));
        velrovex.user.app.android.data.ShareData.getInstance().savePfData("ACCESS_TOKEN", lr.optString("AccessToken"));
        velrovex.user.app.android.data.ShareData.getInstance().savePfData("od_bc_code", "4729010200");
        velrovex.user.app.android.data.ShareData.getInstance().savePfData("od_latitude", "35.8251");
        velrovex.user.app.android.data.ShareData.getInstance().savePfData("od_longitude", "128.7415");
        velrovex.user.app.android.http.request.RequestAddBasket add = new velrovex.user.app.android.http.request.RequestAddBasket(main);
        add.setSp_idx("101"); add.setSm_idx("10101"); add.setSsb_idx("1010101"); add.setSb_cnt("1"); add.setSts_idx("0");
        JSONObject ar = call(add, main);
        System.out.println("== basket " + ar);
        velrovex.user.app.android.http.request.RequestBasketList bl = new velrovex.user.app.android.http.request.RequestBasketList(main);
        Object blr = callAny(bl, main);
        System.out.println("== basket list " + String.valueOf(blr).substring(0, Math.min(300, String.valueOf(blr).length())));
        String sbIdx = ar.optString("sb_idx");
        velrovex.user.app.android.http.request.RequestOrderInsertMarket ins = new velrovex.user.app.android.http.request.RequestOrderInsertMarket(main);
        ins.setSb_idx(sbIdx); ins.setOd_lat("35.8251"); ins.setOd_lng("128.7415"); ins.setOd_delivery_type("1"); ins.setIsFree("N"); ins.setBc_code("4729010200");
        JSONObject order = call(ins, main);
        System.out.println("== insert " + order.toString().substring(0, Math.min(600, order.toString().length())));
        JSONArray pay = new JSONArray();
        for (String t : new String[]{"1", "3", "4", "17"}) { JSONObject p = new JSONObject(); p.put("type", t); pay.put(p); }
        order.put("add_pay", pay);
        JSONArray coupons = order.optJSONArray("data_coupon");
        for (int i = 0; i < coupons.length(); i++) { coupons.getJSONObject(i).put("cp_use_limit", coupons.getJSONObject(i).optString("cp_min_price")); coupons.getJSONObject(i).put("cp_type", "1"); }
        System.out.println("== coupons " + coupons);
        GetOrderFragment f = new GetOrderFragment();
        f.setOrderList(order.toString());
        Bundle b = new Bundle(); b.putString("SP_NAME", "테스트가게"); b.putString("PAY_STATE", "0"); b.putString("TOTAL_PRICE_SUM", order.optString("total_price_sum"));
        f.setArguments(b);
        f.setMarketList(new JSONArray(), coupons);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TestSupport.idleFor(1000);
        System.out.println("== texts: " + TestSupport.texts(f.requireView()));
        RecyclerView rv = f.requireView().findViewById(R.id.rv_basic_payment);
        System.out.println("== pay rows: " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.cl_basic_payment_layout).performClick();
        TestSupport.idleFor(200);
        System.out.println("== payType " + f.getPayType());
        f.requireView().findViewById(R.id.ll_dialog_coupons).performClick();
        TestSupport.idleFor(200);
        if (coupons != null && coupons.length() > 0) f.couponSelect(1);
        f.setPoint("500");
        TestSupport.idleFor(200);
        System.out.println("== total: " + ((TextView) f.requireView().findViewById(R.id.tv_get_order_total_price)).getText());
        f.requireView().findViewById(R.id.ll_od_msg_group).performClick();
        TestSupport.idleFor(200);
        f.requireView().findViewById(R.id.btn_order_payment).performClick();
        TestSupport.idleFor(300);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("== dialog " + d.getClass().getSimpleName());
        d.findViewById(R.id.tv_ok).performClick();
        TestSupport.waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("== next " + (next == null ? null : next.getComponent() + " " + next.getExtras()));
    }
}
