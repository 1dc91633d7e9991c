/*
 * Handles the server reply to a coupon download: when the result contains ok, it builds one coupon
 * JSON from the store item and the fragment's formatted minimum price, shows it in
 * CouponAutoSelectDialog and shows a success toast; otherwise it toasts the server's result_text.
 * A null response is ignored.
 */
package velrovex.user.app.android.store

import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.dialog.CouponAutoSelectDialog
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils

import org.json.JSONObject

class DoDownCouponListener(
    private val item: GetStoreView,
    private val fragment: StoreViewFragment
) : Response.OnHttpResponseListener<JSONObject> {
    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
        response ?: return
        val result = response.optString("result")
        val resultText = response.optString("result_text")

        // This uses contains rather than equality, so any result string that includes ok counts as
        // success.
        if (result.contains("ok")) {
            val obj = JSONObject()
            obj.put("cp_title", item.spName)
            obj.put("cp_price", item.cpPrice)
            obj.put("cp_e_date", "")
            obj.put("cp_type", "1")
            obj.put("cp_use_limit_str", fragment.getString(R.string.min_order_amount, fragment.minPrice))
            obj.put("sp_idx", item.spIdx)
            val arr = ArrayList<JSONObject>()
            arr.add(obj)
            CouponAutoSelectDialog(fragment.requireActivity(), arr, "0")
                .show()

            Utils.showToast("쿠폰을 다운로드 하였습니다.")
        } else Utils.showToast(resultText)
    }
}
