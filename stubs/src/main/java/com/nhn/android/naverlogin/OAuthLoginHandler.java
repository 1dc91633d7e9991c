// Stand-in for the Naver login SDK's OAuthLoginHandler: told by OAuthLogin.startOauthLoginActivity
// whether the login succeeded.
package com.nhn.android.naverlogin;

public abstract class OAuthLoginHandler {
    public abstract void run(boolean success);
}
