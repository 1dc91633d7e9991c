/*
 * Keeps the signed-in member's session in ShareData preferences and sends the login, SNS join,
 * user-info and logout requests. Access credentials, auto-login settings and a raw JSON copy of
 * the profile are each stored under their own keys. Server login saves AccessToken and AccessID
 * through setAutoLogin, then getUserInfo loads the profile, saves it with setUserinfo, raises the
 * global and stored login flags, sets the push user id and only then calls the await callback.
 * getUserinfo rebuilds a UserInfo from the stored JSON and adds the separately stored access pair.
 * Logout, leave and exit each clear some of this state, so they differ in what survives.
 */
package velrovex.user.app.android.member;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.flarelane.FlareLane;
import com.google.gson.Gson;
import com.kakao.sdk.user.UserApiClient;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLogin;
import velrovex.user.app.android.http.request.RequestLogout;
import velrovex.user.app.android.http.request.RequestSNSJoin;
import velrovex.user.app.android.http.request.RequestUserInfo;
import velrovex.user.app.android.util.DBHelper;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberManager {

    /**
     * Holds the single shared instance. It is created lazily by getInstance, and every method
     * works through ShareData rather than instance fields.
     */
    private static MemberManager m_instance;

    /**
     * The instance is created on first use. The second null check inside the lock means two
     * threads that both pass the outer check still build only one instance.
     */
    public static MemberManager getInstance() {
        if (m_instance == null) {
            synchronized (MemberManager.class) {
                if (m_instance == null) {
                    m_instance = new MemberManager();
                }
            }
        }
        return m_instance;
    }

    /**
     * Writing an empty string, rather than removing the key, is enough for getUserinfo to return
     * null, because it treats an empty stored value as "no user".
     */
    public void initInfo() {
        ShareData.getInstance().savePfData("USER_INFO", "");
    }

    /**
     * Returns null when nothing is stored or when parsing throws. Each call parses the stored JSON
     * into a new UserInfo. The access id and token are not taken from that JSON; they are read
     * from their own keys, so they reflect the latest setAccessInfo even if the profile is older.
     */
    public UserInfo getUserinfo() {
        String strUserInfo = ShareData.getInstance().getPfData("USER_INFO", "");
        if (!TextUtils.isEmpty(strUserInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(strUserInfo);

                Gson gson = new Gson();
                UserInfo info = gson.fromJson(jsonObject.toString(), UserInfo.class);
                info.setAccess_id(getAccessId());
                info.setAccess_token(getAccessToken());
                return info;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * info only chooses between saving and clearing. The content saved is the raw jsonObject, so
     * changes made to info (such as setOrderlist) are not persisted unless the JSON already holds
     * them. jsonObject must be non-null when info is non-null, or toString throws.
     */
    public void setUserinfo(UserInfo info, JSONObject jsonObject) {
        if (info != null) {
            Log.d("TEST", "유저 인포 동기화");

            ShareData.getInstance().savePfData("USER_INFO", jsonObject.toString());
            Log.d("TEST", "유저 인포 동기화 " + ShareData.getInstance().getPfData("USER_INFO"));
        } else {
            ShareData.getInstance().savePfData("USER_INFO", "");
        }
    }

    /**
     * Calling this with three empty strings is how logout, leave and the login-error path wipe the
     * auto-login type together with the access token and id.
     */
    public void setAutoLogin(String type, String token, String id) {
        ShareData.getInstance().savePfData("AUTO_TYPE", type);
        setAccessInfo(token, id);
    }

    public String getAutoLoginType() {
        return ShareData.getInstance().getPfData("AUTO_TYPE");
    }

    public String getAutoLoginID() {
        return ShareData.getInstance().getPfData("AUTO_ID");
    }

    public String getAutoLoginPW() {
        return ShareData.getInstance().getPfData("AUTO_PW");
    }

    public void setAutoLoginSNSFrom(String ssFrom) {
        ShareData.getInstance().savePfData("SNS_TYPE", ssFrom);
    }

    public void setAutoLoginSNSId(String ssId) {
        ShareData.getInstance().savePfData("SNS_ID", ssId);
    }

    public String getAutoLoginSNS() {
        return ShareData.getInstance().getPfData("SNS_TYPE");
    }

    public String getAutoLoginSNSIdx() {
        return ShareData.getInstance().getPfData("SNS_ID");
    }

    public void setAutoLoginSNSEmail(String email) {
        ShareData.getInstance().savePfData("SNS_EMAIL", email);
    }

    public String getAutoLoginSNSEmail() {
        return ShareData.getInstance().getPfData("SNS_EMAIL");
    }

    public void setAccessToken(String value) {
        ShareData.getInstance().savePfData("ACCESS_TOKEN", value);
    }

    /**
     * getUserinfo and the map version of setAccessInfo read this key, so clearing it drops the
     * credentials from every later profile and query map.
     */
    public String getAccessToken() {
        return ShareData.getInstance().getPfData("ACCESS_TOKEN");
    }

    public void setAccessId(String value) {
        ShareData.getInstance().savePfData("ACCESS_ID", value);
    }

    public String getAccessId() {
        return ShareData.getInstance().getPfData("ACCESS_ID");
    }

    /**
     * 서버로그인
     *
     * @param context
     * @param autoLogin
     * @param mb_id
     * @param mb_pw
     */
    public void doServerLogin(final Context context, String autoLogin, String mb_id, String mb_pw, AwaitCallback awaitCallback) {

        // The device uuid and push token come from preferences written elsewhere. If they are
        // missing, whatever getPfData returns for an absent key is sent as is.
        String device_uuid = ShareData.getInstance().getPfData("device_uuid");
        String devie_token = ShareData.getInstance().getPfData("device_token");

        RequestLogin requestLogin = new RequestLogin(context);
        requestLogin.setMb_id(mb_id);
        requestLogin.setMb_pw(mb_pw);
        requestLogin.setAuto_login(autoLogin);
        requestLogin.setOs_type("A");
        requestLogin.setDevice_uuid(device_uuid);
        requestLogin.setFcm_token(devie_token);
        // Result codes are matched exactly. On "ok" the credentials are saved before getUserInfo
        // runs, because that request needs them. On "error" with a non-empty access_error, the
        // stored credentials are cleared. In every response case the server's result_text is shown
        // as a toast.
        requestLogin.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");

                if (resultCode.equals("ok")) {
                    // 부모값(token info) 저장
                    // 유저정보 요청

                    setAutoLogin("SERVER", result.optString("AccessToken"), result.optString("AccessID"));
                    Log.d("TEST", "login ACCESS_ID" + ShareData.getInstance().getPfData("ACCESS_ID"));
                    Log.d("TEST", "login ACCESS_TOKEN saved");

                    // awaitCallback is handed on, so the caller is notified only after the profile
                    // request succeeds, not when this login response arrives.
                    getUserInfo(context, null, awaitCallback);
                } else if (resultCode.equals("error")) {
                    if (!result.optString("access_error").isEmpty()) {
                        // The cast requires context to be an Activity; an application context here
                        // would throw ClassCastException.
                        showErrorDialog((Activity) context, resultText);
                    }
                }
                Utils.showToast(resultText);
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On a transport failure, only a toast appears; nothing is stored and
                // awaitCallback is not called.
                error.printStackTrace();
                Utils.showToast("네트워크 상태가 원활하지 않습니다.444");
            }
        }).send(context);
    }

    /**
     * SNS로그인
     *
     * @param context
     * @param ss_from
     * @param ss_id
     */
    public void doSnSLogin(final Context context, String ss_from, String ss_id) {

        RequestSNSJoin joinSNS = new RequestSNSJoin(context);
        joinSNS.setSs_from(ss_from);
        joinSNS.setSs_id(ss_id);
        joinSNS.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");

                // Uses contains rather than equals, so any result code that contains "ok" is
                // accepted here, unlike the exact checks in the other handlers.
                if (resultCode.contains("ok")) {
                    String ssStatus = result.optString("ss_status");
                    // Only ss_status "2" goes on to load the profile, with no await callback. For
                    // any other status the response ends silently, with no toast.
                    if (ssStatus.equals("2")) {
                        // 로그인처리
                        getUserInfo(context, null, null);
                    }
                } else {
                    Utils.showToast(resultText);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(error.getMessage());
            }
        }).send(context);
    }

    /**
     * The options parameter is not read. The request carries the stored push token, device uuid
     * and app version. Success requires both result "ok" and no exception in the steps that
     * follow. The profile is saved before the callback fires, so a caller reading getUserinfo
     * inside the callback sees the new data.
     */
    public void getUserInfo(final Context context, ContentValues options, AwaitCallback awaitCallback) {
        RequestUserInfo requestUserInfo = new RequestUserInfo(context);
        requestUserInfo.setFcm_token(ShareData.getInstance().getPfData("device_token"));
        requestUserInfo.setUuid(ShareData.getInstance().getPfData("device_uuid"));
        requestUserInfo.setVersion(ShareData.getInstance().getPfData("app_version"));
        requestUserInfo.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");

                try {
                    if (resultCode.equals("ok")) {
                        Gson gson = new Gson();
                        // The whole response object is parsed into UserInfo, so the profile fields
                        // sit at the top level of the reply next to result and result_text.
                        UserInfo userInfo = gson.fromJson(result.toString(), UserInfo.class);
                        // optJSONArray returns null when order_list is absent, so the order list
                        // may be null.
                        userInfo.setOrderlist(result.optJSONArray("order_list"));
                        setUserinfo(userInfo, result);


                        // Both the in-memory flag and the persisted login status are set, so code
                        // checking either one sees the member as logged in.
                        Define.g_isLogined = true;

                        ShareData.getInstance().saveLoginStatus(true);

                        Log.d("TEST", "USERINFO " + userInfo);
                        Log.d("TEST", "USERINFO2 " + userInfo.getMb_idx());

                        // Push messages are tied to the member's mb_idx. doLogout and doLeaveAfter
                        // reset this to null.
                        FlareLane.setUserId(context, userInfo.getMb_idx());
                        Constant.refreshEltetec(context, userInfo);
                        if (awaitCallback != null) {
                            // The callback is reached only on the success path. An error result, a
                            // network failure or any exception thrown above leaves it uncalled.
                            awaitCallback.await(new AwaitResult(true, null));
                        }

                    } else if (resultCode.equals("error")) {
                        if (!result.optString("access_error").isEmpty()) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(context);
    }

    /**
     * Sends no device token, uuid or version. It only refreshes the stored USER_INFO and does not
     * touch the login flags, push id or Eltetec.
     */
    public void getUpdateUserInfoA(final Context context) {
        RequestUserInfo requestUserInfo = new RequestUserInfo(context);
        requestUserInfo.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");

                if (resultCode.equals("ok")) {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(result.toString(), UserInfo.class);
                    // The order list set here lives only on this object; the copy kept in
                    // preferences is the raw result, which already includes order_list.
                    userInfo.setOrderlist(result.optJSONArray("order_list"));

                    setUserinfo(userInfo, result);
                } else if (resultCode.equals("error")) {
                    if (!result.optString("access_error").isEmpty()) {
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(context);
    }

    public void getUpdateUserInfoB(final Context context) {
        RequestUserInfo requestUserInfo = new RequestUserInfo(context);
        // Unlike getUserInfo, only the device uuid is attached here; no push token or version is
        // sent. A success only overwrites the stored profile.
        requestUserInfo.setUuid(ShareData.getInstance().getPfData("device_uuid"));
        requestUserInfo.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");

                if (resultCode.equals("ok")) {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(result.toString(), UserInfo.class);
                    userInfo.setOrderlist(result.optJSONArray("order_list"));
                    setUserinfo(userInfo, result);


                } else if (resultCode.equals("error")) {
                    if (!result.optString("access_error").isEmpty()) {
                        // An access error is only logged; nothing is cleared and no toast appears.
                        Log.e("TEST", "getUpdateUserInfoB " + resultText);
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(context);
    }

    public void setFcmToken(final Context context, String access_id, String access_token) {
        // The push token is read straight from the "VELROVEX.USER" preferences file, and a missing
        // key yields null. The credentials sent are the ones passed in, not the stored pair.
        SharedPreferences mPref = context.getSharedPreferences("VELROVEX.USER", Context.MODE_PRIVATE);
        String storedToken = mPref.getString("device_token", null);

        RequestUserInfo userInfo = new RequestUserInfo(context);
        userInfo.setAccess_id(access_id);
        userInfo.setAccess_token(access_token);
        userInfo.setFcm_token(storedToken);

        // Both the response and any transport error are ignored, so the caller gets no sign of
        // whether the token was accepted.
        userInfo.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                String resultCode = result.optString("result");
                String resultText = result.optString("result_text");
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {

            }
        }).send(context);
    }

    public void doLogout(final boolean isUpdate, final LogoutListener listener) {

        new RequestLogout(VelrovexApplication.getInstance().getApplicationContext())
                .setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject result) {
                        // The result code is never inspected, so any reply that reaches this
                        // listener clears the local session. With no error listener set, a failed
                        // request leaves everything untouched.
                        initInfo();
                        // Clear stored mb_pass on logout
                        ShareData.getInstance().savePfData("STORED_MB_PASS", "");
                        Log.d("MemberManager", "Stored mb_pass cleared on logout");
                        Define.g_isLogined = false;
                        ShareData.getInstance().saveLoginStatus(false);

                        FlareLane.setUserId(VelrovexApplication.getInstance().getApplicationContext(), null);

                        try {
                            JSONObject flareObj = new JSONObject();
                            // The push tags come from the stored od_bc_code. For "1234567" (more
                            // than five characters), sd_idx becomes "12" and si_idx becomes
                            // "12345". Codes of five characters or fewer send empty tags.
                            String od_bc_code2 = ShareData.getInstance().getPfData("od_bc_code", "");

                            // define tags
                            if (!od_bc_code2.isEmpty() && od_bc_code2.length() > 5) {

                                flareObj.put("sd_idx", od_bc_code2.substring(0, 2));
                                flareObj.put("si_idx", od_bc_code2.substring(0, 5));
                            } else {
                                flareObj.put("sd_idx", "");
                                flareObj.put("si_idx", "");
                            }
                            // user_type is always "user", whichever branch above ran.
                            flareObj.put("user_type", "user");

                            FlareLane.setTags(VelrovexApplication.getInstance().getApplicationContext(), flareObj);

                        } catch (JSONException e1) {
                        }
                        if (isUpdate) {
                            // Only a logout with isUpdate set clears the access pair and
                            // auto-login type. Without it, the credentials stay and later requests
                            // can still attach them.
                            setAutoLogin("", "", "");
                            ShareData.getInstance().savePfData("address_type", "0");
                            // The basket count is reset in memory only; the stored address type is
                            // set back to "0".
                            Define.g_nBasketCount = 0;

                            Utils.showToast("로그아웃 되었습니다.");

                            DBHelper dbHelper = new DBHelper(VelrovexApplication.getInstance().getApplicationContext(),
                                    Constant.PREF_DB_NAME, null, Constant.PREF_DB_VERSION,
                                    Constant.PREF_STORE_VIEW);
                            // Deletes the StoreView table from the local database so recently
                            // viewed stores do not carry over to the next member.
                            DBHelper.deleteTable(dbHelper.getWritableDatabase(), "StoreView");

                            // Kauth 로그아웃
                            UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable throwable) {
                                    // The Kakao logout result, including any Throwable, is
                                    // ignored. Returning null is accepted where Kotlin expects
                                    // Unit.
                                    return null;
                                }
                            });

                        }

                        // The listener runs before Eltetec is refreshed with a null user.
                        if (listener != null) {
                            listener.callback();
                        }
                        // Runs after the listener, with a null user. Listener code that reads
                        // state Eltetec depends on still sees the earlier value.
                        Constant.refreshEltetec(VelrovexApplication.getInstance().getApplicationContext(), null);
                    }
                }).send(VelrovexApplication.getInstance().getApplicationContext());
    }

    /**
     * Clears the push user id, unsubscribes from push, deletes the stored profile and wipes the
     * access and auto-login keys. No server request is sent, so this is meant for after the server
     * has already closed the account.
     */
    public void doLeaveAfter(Context context) {
        FlareLane.setUserId(VelrovexApplication.getInstance().getApplicationContext(), null);
        FlareLane.unsubscribe(VelrovexApplication.getInstance().getApplicationContext(), null);


        // Passing null as info clears the stored profile whatever the JSON holds, so an empty
        // object is enough.
        setUserinfo(null, new JSONObject());
        setAutoLogin("", "", "");

        Define.g_isLogined = false;
        ShareData.getInstance().saveLoginStatus(false);

        // context must be an Activity, or this cast throws before anything else can use it.
        Activity activity = (Activity) context;
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
        }
    }

    /**
     * Adds AccessID and AccessToken to the given map only when both are stored and non-empty;
     * otherwise the map is left as it was. The same map object is changed and returned.
     */
    public Map<String, Object> setAccessInfo(Map<String, Object> queryMap) {
        String access_id = ShareData.getInstance().getPfData("ACCESS_ID");
        String access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN");
        if (access_id != null && !access_id.isEmpty()) {
            if (access_token != null && !access_token.isEmpty()) {
                queryMap.put("AccessID", access_id);
                queryMap.put("AccessToken", access_token);
            }
        }
        return queryMap;
    }

    /**
     * Puts two fixed parameters into the caller's map and returns that same map, so it can be
     * chained with setAccessInfo.
     */
    public Map<String, Object> setCommonParamater(Map<String, Object> queryMap) {
        queryMap.put("Android_user_app", "88");
        queryMap.put("new_version", "34");
        return queryMap;
    }

    /**
     * The order is token then id, unlike setAutoLogin, which takes the type first. Swapping the
     * arguments would save the token under ACCESS_ID.
     */
    public void setAccessInfo(String token, String id) {
        setAccessToken(token);
        setAccessId(id);
    }

    /**
     * After a login access error, this clears the auto-login type and access pair, so the stored
     * credentials are blank. The message argument is not read.
     */
    private void showErrorDialog(final Activity activity, String message) {
        setAutoLogin("", "", "");

        Activity activityTemp = activity;
        if (activityTemp instanceof MainActivity) {
        }
    }

    /**
     * Clears the stored profile and both login flags, then finishes the activity with no
     * transition animation. The access pair and auto-login type are kept, unlike in doLeaveAfter.
     */
    public void doExit(Activity activity) {

        initInfo();

        Define.g_isLogined = false;
        ShareData.getInstance().saveLoginStatus(false);

        activity.overridePendingTransition(0, 0);
        activity.finish();

        // The fragment name is reset after finish so the next start does not restore the old
        // screen name.
        Define.g_strFragmentName = "";
    }

    /**
     * doLogout calls this with no arguments once local state is cleared, and only when the logout
     * request gets a response.
     */
    public interface LogoutListener {
        void callback();
    }

}
