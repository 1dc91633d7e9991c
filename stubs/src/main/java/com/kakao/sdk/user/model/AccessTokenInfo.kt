// Stand-in for the Kakao SDK's AccessTokenInfo: what UserApiClient.accessTokenInfo reports about the
// token of the logged-in account.
package com.kakao.sdk.user.model

class AccessTokenInfo(val id: Long?)
