package velrovex.user.app.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.constant.Constant;

/**
 * The app's key/value store over the private SharedPreferences file "VELROVEX.USER" (the file the
 * FCM service and MemberManager also read device_token from). Values are Strings; a missing key
 * reads as "" unless a default is given.
 */
public class ShareData {

    private static final String PREF_NAME = "VELROVEX.USER";

    private static final String KEY_LOGIN_STATUS = "LOGIN_STATUS";
    private static final String KEY_DELIVERY_DATA = "deliveryData";
    private static final String KEY_ADM_CD = "admCd";
    private static final String KEY_SKIP_REVIEW = "skipReview";

    private static ShareData instance;
    private static SharedPreferences pref;

    private ShareData() {
    }

    public static synchronized ShareData getInstance() {
        if (instance == null) {
            instance = new ShareData();
        }
        return instance;
    }

    public static synchronized SharedPreferences getInstanceSharedPreference(Context context) {
        if (pref == null) {
            pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return pref;
    }

    private SharedPreferences pref() {
        if (pref == null) {
            getInstanceSharedPreference(VelrovexApplication.getInstance());
        }
        return pref;
    }

    public String getPfData(String key) {
        return getPfData(key, "");
    }

    public String getPfData(String key, String defValue) {
        return pref().getString(key, defValue);
    }

    public void savePfData(String key, String value) {
        pref().edit().putString(key, value).apply();
    }

    public void removePfData(String key) {
        pref().edit().remove(key).apply();
    }

    public boolean isUserLoggedIn() {
        return pref().getBoolean(KEY_LOGIN_STATUS, false);
    }

    public void saveLoginStatus(boolean isLoggedIn) {
        pref().edit().putBoolean(KEY_LOGIN_STATUS, isLoggedIn).apply();
    }

    /**
     * The delivery address as saved by AddrUtil (jibunAddr, roadAddr, jumunAddr); empty when none.
     */
    public JSONObject getDeliveryData() {
        String json = getPfData(KEY_DELIVERY_DATA);
        if (json.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public void saveDeliveryData(JSONObject deliveryData) {
        savePfData(KEY_DELIVERY_DATA, deliveryData.toString());
    }

    public String getAdmCd() {
        return getPfData(KEY_ADM_CD);
    }

    public void saveAdmCd(String admCd) {
        savePfData(KEY_ADM_CD, admCd);
    }

    /**
     * The page the store pagers were opened from ("home" unless another was saved).
     */
    public String getPagerViewName() {
        return getPfData(Constant.PREF_STORE_VIEW, "home");
    }

    /**
     * The order whose review prompt the user put off.
     */
    public String isSkipReview() {
        return getPfData(KEY_SKIP_REVIEW);
    }

    public void isSkipReview(String odIdx) {
        savePfData(KEY_SKIP_REVIEW, odIdx);
    }
}
