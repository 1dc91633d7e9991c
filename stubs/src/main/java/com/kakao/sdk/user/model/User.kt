// Stand-in for the Kakao SDK's User model (with its Account and Profile): the account a run or a
// test registers with UserApiClient.registerAccount, reported by UserApiClient.me.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?)

class Account(val email: String?, val profile: Profile?, val birthday: String?)

class Profile(val profileImageUrl: String?)
