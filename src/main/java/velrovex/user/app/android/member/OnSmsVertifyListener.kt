/*
 * Single-method callback that hands a JSONObject to its implementer.
 */
package velrovex.user.app.android.member

import org.json.JSONObject

interface OnSmsVertifyListener {
    fun onReceived(obj: JSONObject)
}
