// Stand-in for the Naver login SDK's OAuthLogin: logs in the account whose profile a run or a test
// registered with registerAccount, issuing new tokens; with none registered the login fails with
// an error. requestApi answers only the profile call (/v1/nid/me) for the issued access token,
// with {"response": profile}, and never reaches the network; anything else gives null.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OAuthLogin {
    private static final OAuthLogin instance = new OAuthLogin();
    private static volatile JSONObject account;

    private volatile String accessToken;
    private volatile String refreshToken;
    private OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;
    private String lastErrorDesc = "";

    private OAuthLogin() {
    }

    public static OAuthLogin getInstance() {
        return instance;
    }

    /** Registers the profile of the account the next logins report (null: none) and ends any login. */
    public static void registerAccount(JSONObject profile) {
        account = profile;
        instance.logoutAndDeleteToken(null);
    }

    public void showDevelopersLog(boolean show) {
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        if (account == null) {
            lastErrorCode = OAuthErrorCode.NO_ACCOUNT;
            lastErrorDesc = "no Naver account registered";
            handler.run(false);
            return;
        }
        accessToken = UUID.randomUUID().toString();
        refreshToken = UUID.randomUUID().toString();
        lastErrorCode = OAuthErrorCode.NONE;
        lastErrorDesc = "";
        handler.run(true);
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public String getRefreshToken(Context context) {
        return refreshToken;
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastErrorCode;
    }

    public String getLastErrorDesc(Context context) {
        return lastErrorDesc;
    }

    public void logoutAndDeleteToken(Context context) {
        accessToken = null;
        refreshToken = null;
    }

    public String requestApi(Context context, String accessToken, String url) {
        JSONObject profile = account;
        if (profile == null || accessToken == null || !accessToken.equals(this.accessToken)
                || !url.endsWith("/v1/nid/me")) {
            return null;
        }
        try {
            return new JSONObject().put("response", profile).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
