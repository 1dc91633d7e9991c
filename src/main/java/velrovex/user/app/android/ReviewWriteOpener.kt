/*
 * After a one-second pause, builds a JSON payload from odIdx, spIdx and an sp_name read from
 * ShareData's delivery data, then pushes a ReviewWriteFragment carrying it onto the activity's
 * back stack.
 */
package velrovex.user.app.android

import android.os.Bundle
import android.util.Log

import kotlinx.coroutines.delay

import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.quick.ReviewWriteFragment

import org.json.JSONObject

class ReviewWriteOpener(
    private val odIdx: String?,
    private val spIdx: String?,
    private val activity: MainActivity
) {
    suspend fun run() {
        delay(1000)
        try {
            val reviewData = JSONObject()
            // Null indexes are stored as empty strings.
            reviewData.put("od_idx", odIdx ?: "")
            reviewData.put("sp_idx", spIdx ?: "")
            var spName = ""
            // This inner catch keeps a failed name lookup from aborting the screen change, and
            // sp_name then stays empty.
            try {
                val deliveryData = ShareData.getInstance().getDeliveryData()
                if (deliveryData != null) {
                    spName = deliveryData.optString("sp_name", "")
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "Error getting store name", e)
            }
            reviewData.put("sp_name", spName)
            val bundle = Bundle()
            // The payload travels as a JSON string under the REVIEWDATA argument.
            bundle.putString("REVIEWDATA", reviewData.toString())
            val fragment = ReviewWriteFragment()
            fragment.arguments = bundle
            activity.addBackstackWithAnimation(fragment)
            Log.d("MainActivity", "ReviewWriteFragment 이동 완료")
        } catch (e: Exception) {
            Log.e("MainActivity", "ReviewWriteFragment 이동 중 오류", e)
        }
    }
}
