// Stand-in for the Kakao SDK's OAuthToken: the token a login through UserApiClient issues.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
