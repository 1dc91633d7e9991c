/*
 * Callback that hands back an address, code and adType, or three nulls.
 */
package velrovex.user.app.android.mypage

interface SetAddressListener {
    fun listener(address: String?, code: String?, adType: String?)
}
