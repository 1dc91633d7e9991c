// Stand-in for the Naver login SDK's OAuthErrorCode: why the last login failed.
package com.nhn.android.naverlogin;

public enum OAuthErrorCode {
    NONE(""),
    NO_ACCOUNT("no_account");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
