/*
 * Opens the menu screen with request code 2000 whatever the reply. Only an ok result whose
 * menu_list holds select_menu adds that object as the menuView extra.
 */
package velrovex.user.app.android.store

import android.content.Intent

import velrovex.user.app.android.util.Utils

import org.json.JSONObject

internal suspend fun StoreViewFragment.selectMenuResult(response: JSONObject, intent: Intent) {
    val result = response.optString("result")
    val resultText = response.optString("result_text")
    if (result == "ok") {
        try {
            val `object` = response.getJSONObject("menu_list")
            val select_menu = `object`.getJSONObject("select_menu")
            intent.putExtra("menuView", select_menu.toString())
            requireActivity().startActivityForResult(intent, 2000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            requireActivity().startActivityForResult(intent, 2000)
        }
    } else {
        Utils.showToast(resultText)
        requireActivity().startActivityForResult(intent, 2000)
    }
}
