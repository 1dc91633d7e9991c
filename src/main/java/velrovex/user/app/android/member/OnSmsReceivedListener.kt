/*
 * Single-method callback that hands a received code string over.
 */
package velrovex.user.app.android.member

interface OnSmsReceivedListener {
    fun onReceived(code: String)
}
