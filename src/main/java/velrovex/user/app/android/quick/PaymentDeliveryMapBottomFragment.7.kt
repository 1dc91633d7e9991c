package velrovex.user.app.android.quick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.util.Assistance
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.WebViewActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bottom sheet for one order's payment and delivery. doView() fills every view from the payment
 * JSON, and the view fields must be bound before it runs, because it dereferences them with !!.
 */
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment() {
    companion object {
        private const val TAG = "PaymentDeliveryMapBottomFragment"
    }

    /**
     * doView() reuses this response when the view model holds none and no forced refresh is asked.
     * It is replaced after every successful fetch.
     */
    var cachedPaymentData: JSONObject? = null
    private var cl_order_remain_time: ConstraintLayout? = null
    private var cl_order_remain_time_market: ConstraintLayout? = null
    private var clipboardManager: ClipboardManager? = null
    /**
     * isLocal, isLocalFood and isMarket pick between the market and regular remain-time panels and
     * memo formats. They are also sent back in the fragment result when the order is finished or
     * cancelled.
     */
    var isLocal :Boolean = false
    var isLocalFood :Boolean = false
    var isMarket :Boolean = false
    private var iv_order_remain_img: ImageView? = null
    private var mOd_status: String? = null
    private var m_img_drone: ImageView? = null
    private var m_img_drone_complete: ImageView? = null
    var m_img_update_order: ImageView? = null
    var m_img_update_order_ok: ImageView? = null
    var m_img_update_order_ok_market: ImageView? = null
    private var m_iv_delivering_title: ImageView? = null
    private var m_iv_remain_title: ImageView? = null
    private var m_iv_title: ImageView? = null
    private var m_iv_title_market: ImageView? = null
    var m_layout_common_delivering: ConstraintLayout? = null
    var m_layout_common_delivery_stand_by: ConstraintLayout? = null
    private var m_layout_common_delviery_compelte: ConstraintLayout? = null
    private var m_layout_cupon: LinearLayout? = null
    private var m_layout_delivery: LinearLayout? = null
    private var m_layout_delivery_compelte: ConstraintLayout? = null
    private var m_layout_delivery_stand_by: ConstraintLayout? = null
    private var m_layout_deliverying: ConstraintLayout? = null
    private var m_layout_frequent: LinearLayout? = null
    private var m_layout_gift: LinearLayout? = null
    private var m_layout_velrovex: LinearLayout? = null
    private var m_layout_pick_up: LinearLayout? = null
    private var m_layout_point: LinearLayout? = null
    private var m_layout_stamp: LinearLayout? = null
    private var m_layout_take_out_complete: ConstraintLayout? = null
    private var m_layout_take_out_start: ConstraintLayout? = null
    private var m_layout_time: LinearLayout? = null
    var m_rootView: View? = null
    private var m_sp_idx: String? = null
    private var m_sp_name: String? = null
    private var m_tv_cupon_result_price: TextView? = null
    private var m_tv_delivery_tip_price: TextView? = null
    private var m_tv_frequent_result_price: TextView? = null
    private var m_tv_gift_result_price: TextView? = null
    private var m_tv_velrovex_result_price: TextView? = null
    private var m_tv_order_ok_remain_time: TextView? = null
    private var m_tv_order_ok_remain_time_txt: TextView? = null
    private var m_tv_order_result_price: TextView? = null
    private var m_tv_pick_up_price: TextView? = null
    private var m_tv_point_result_price: TextView? = null
    private var m_tv_stamp_result_price: TextView? = null
    private var m_tv_time_result_price: TextView? = null
    private var od_idx: String? = null
    private var od_paydate: String? = null
    private var od_regdateN: String? = null
    var pb_order_remain_time: ProgressBar? = null
    private var strOdTwinnyURL: String? = null
    private var strOd_cashbill_arr: JSONObject? = null
    private var strOd_cashbill_status: String? = null
    private var strOd_delivery_time: String? = null
    var strOd_delivery_type: String?=null
    private var strOd_saupja: String? = null
    private var strOd_title: String? = null
    private var str_data_arr: JSONObject? = null
    private var str_total_price: String? = null
    var tv_order_remain_time: TextView? = null
    private var tv_remain_sub_title: TextView? = null
    private var tv_remain_time_txt: TextView? = null
    /**
     * Always replaced by doView(), with an empty array when the response lacks the key. A
     * non-empty list switches the status area to the drone views.
     */
    private var wizwingList: JSONArray? = null
    private var strOd_num: String? = null
    /**
     * Raw dor_status from the response. The value "4" switches the drone and cooking texts to
     * their delivering variants.
     */
    var m_dor_status: String? = null
    private var m_dor_regdate: String? = null

    /**
     * Loads the payment data (the cached copy unless [forceRefresh]) and fills the order,
     * price and delivery views.
     */
    fun doView(forceRefresh: Boolean) {
        // Copied to a local so the null check still holds inside the coroutine, where the field
        // could be reassigned.
        val orderIdx = od_idx
        if (orderIdx == null) {
            Utils.showToast("주문 정보가 없습니다.")
            return
        }

        // Tied to the view lifecycle, so the whole render is cancelled if the view is destroyed
        // while the fetch is suspended.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // 캐시된 데이터가 있으면 그대로 사용
                val existingData = viewModel.paymentData.value ?: cachedPaymentData
                // forceRefresh skips both the view model copy and the local cache and always hits
                // the network.
                val response = if (existingData != null && !forceRefresh) {
                    existingData
                } else {
                    viewModel.getPaymentViewData(orderIdx)
                }

                // Only the fetch can yield null here. Nothing is cached then, so the next call
                // tries the network again.
                if (response == null) {
                    Log.e(TAG, "doView - response is null")
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                    return@launch
                }

                // 데이터 캐시 저장
                cachedPaymentData = response

                // The response is cached before this check, so a call that was dropped because the
                // view had stopped still lets a later call render without refetching.
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@launch
                }

                // doView() can run more than once on the same view. The item list is cleared first
                // so rows are not added twice.
                try {
                    // 중복 데이터 방지
                    binding.dialogPaymentDelivery.orderItemLayout.removeAllViews()
                } catch (e: Exception) {
                    Log.e(TAG, "doView - error clearing views: ${e.message}")
                }

                try {
                    val li = LayoutInflater.from(context)

                    // data_sub 처리
                    val data_sub = try {
                        val dataSubArray = response.getJSONArray("data_sub")
                        Log.d(TAG, "doView - data_sub found, length: ${dataSubArray.length()}")
                        dataSubArray
                    } catch (e: Exception) {
                        Log.e(TAG, "doView - data_sub not found: ${e.message}")
                        JSONArray()
                    }

                    // wizwing_list 처리
                    try {
                        // Always left non-null, either from the response or as an empty array. The
                        // later wizwingList!! depends on this.
                        wizwingList = response.getJSONArray("wizwing_list")
                        Log.d(TAG, "doView - wizwing_list found, length: ${wizwingList?.length()}")
                    } catch (e: Exception) {
                        Log.e(TAG, "doView - wizwing_list not found: ${e.message}")
                        wizwingList = JSONArray()
                    }

                    //list
                    var i1 = 0
                    val cnt = data_sub.length()
                    while (i1 < cnt) {
                        // Each order line gets its own inflated row, filled from one data_sub
                        // entry.
                        val v = li.inflate(R.layout.p61_item_new, null, false)
                        val item_info_arr = data_sub.getJSONObject(i1)
                        //item
                        val strSbName = item_info_arr.optString("sb_name", "")
                        val strSbCnt = item_info_arr.optString("sb_cnt", "")
                        val strSts_idx = item_info_arr.optString("sts_idx", "0")
                        // optString yields the text "null" for a JSON null, so that text is mapped
                        // to empty for name and count and to "0" for sts_idx.
                        val sb_cnt = if (strSbCnt == "null") "" else strSbCnt
                        val sb_name = if (strSbName == "null") "" else strSbName
                        val sts_idx = if (strSts_idx == "null") "0" else strSts_idx

                        // A count of exactly "1" shows the bare name. Any other text is appended,
                        // for example "Bulgogi x 2". An empty count gives "Bulgogi x ".
                        val itemCount = if (sb_cnt == "1") {
                            sb_name
                        } else {
                            "$sb_name x $sb_cnt"
                        }

                        lifecycleScope.launch {
                            v.findViewById<TextView>(R.id.tv_item_name).text = itemCount
                            // Any sts_idx other than "0" marks the item as pre-order by showing
                            // its badge.
                            if (sts_idx != "0") {
                                v.findViewById<ImageView>(R.id.iv_item_pre_order).visibility = View.VISIBLE
                            }
                        }

                        // getJSONArray throws when an item has no option array. The inner catch
                        // then takes it, and every view after this point stays unrendered.
                        val optionArr = item_info_arr.getJSONArray("option")

                        var optionPrice = 0
                        var optionItem = ""

                        for (i in 0 until optionArr.length()) {
                            val optionItemArr = optionArr.getJSONObject(i)
                            val rowOptionName = optionItemArr.optString("sbl_name", "")
                            val rowOptionPriceSale = optionItemArr.optString("sbl_price_sale", "")
                            val rowOptionPrice = optionItemArr.optString("sbl_price", "")
                            // A missing or non-numeric sb_cnt counts as 1 when the option price is
                            // multiplied.
                            val cnt = (sb_cnt.toIntOrNull() ?: 1)
                            // 할인가가 있으면 할인가, 없으면 원가 사용
                            val priceToUse = if (rowOptionPriceSale.isEmpty()) rowOptionPrice else rowOptionPriceSale
                            val intAddPrice = (priceToUse.toIntOrNull() ?: 0) * cnt
                            optionPrice += intAddPrice

                            val rowOption =
                                "- ${rowOptionName.trim()} : ${Utils.makePriceComma(priceToUse).trim()}원"

                            // Options are joined one per line, with no trailing newline.
                            optionItem = if (i > 0) optionItem + "\n" + rowOption else rowOption
                        }

                        // The row is attached only after its option text is set, inside the
                        // fragment's lifecycle scope.
                        lifecycleScope.launch {
                            v.findViewById<TextView>(R.id.tv_item_option).text = optionItem
                            binding.dialogPaymentDelivery.orderItemLayout.addView(v)
                        }
                        //item
                        i1++
                    }

                    // 배너 문구 (national_event)
                    if (!Utils.isNull(response.opt("national_event_str1")?.toString())) {
                        m_rootView!!.findViewById<View>(R.id.tv_top_line).visibility = View.GONE
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_1).text = response.optString("national_event_str1") + " "
                        Log.d("Nong","text "+response.optString("national_event_str1") )
                        var color = response.optString("national_event_color1", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color 1 "+color )
                        // Color.parseColor throws IllegalArgumentException on a malformed color.
                        // That ends this render in the inner catch with the views only partly
                        // filled.
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_1).setTextColor(Color.parseColor(color))
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_2).text =
                            response.optString("national_event_str2")
                        color = response.optString("national_event_color2", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color 2 "+color )
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_2).setTextColor(Color.parseColor(color))

                        m_rootView!!.findViewById<TextView>(R.id.tv_na_3).text =
                            response.optString("national_event_str3")
                        color = response.optString("national_event_color1", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color3 "+color )
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_3).setTextColor(Color.parseColor(color))
                        // national_event_color3 is used only as the banner background, and only
                        // when an image URL is present.
                        val color2 = response.optString("national_event_color3", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color4 "+color2 )
                        val color2Int = Color.parseColor(color2)

                        val strImage = response.optString("national_event_img")
                        Log.d("Nong","strImage "+strImage )

                        // Without an image the banner layout keeps whatever visibility it already
                        // had.
                        if (!strImage.isNullOrEmpty()) {
                            val imageView = m_rootView!!.findViewById<ImageView>(R.id.iv_na)
                            Glide.with(imageView.context).load(strImage).into(imageView)
                            val linearLayout = m_rootView!!.findViewById<LinearLayout>(R.id.ll_national_banner)
                            linearLayout.setBackgroundColor(color2Int)

                            linearLayout.visibility = View.VISIBLE
                        }
                    } else {
                        m_rootView!!.findViewById<View>(R.id.tv_top_line).visibility = View.VISIBLE
                        m_rootView!!.findViewById<LinearLayout>(R.id.ll_national_banner).visibility = View.GONE
                        viewModel.refreshNonglimbuEvent()
                    }

                    // getJSONObject throws when data is missing, which skips everything below.
                    var array = response.getJSONObject("data")
                    m_sp_name = array.optString("sp_name")
                    m_dor_status = array.optString("dor_status")
                    m_dor_regdate = array.optString("dor_regdate")

                    str_data_arr = response.getJSONObject("data")

                    val od_stemp_amount = array.optString("od_stemp_amount")
                    // Any value other than the text "0", including an empty one, shows the stamp
                    // discount row.
                    if (od_stemp_amount != "0") {
                        m_layout_stamp!!.visibility = View.VISIBLE
                        m_tv_stamp_result_price!!.text = "-" + Utils.makePriceComma(od_stemp_amount) + "원"
                    }

                    val od_regdate = array.optString("od_regdate")
                    strOd_num = array.optString("od_num") //주문번호
                    val od_pos_num = array.optString("od_pos_num")//pos 주문번호
                    val od_pay_type = array.optString("od_pay_type") //결제방법
                    val od_amount = array.optString("od_amount")//결제 금액
                    val od_amount_market = array.optString("od_amount_market")//결제 금액

                    // The isMarket flag, not the mk_idx check further down, chooses which amount
                    // field fills this price.
                    if (isMarket) {
                        m_tv_order_result_price!!.text = Utils.makePriceComma(od_amount) + "원"
                    } else {
                        m_tv_order_result_price!!.text = Utils.makePriceComma(od_amount_market) + "원"
                    }

                    //add_info 할인 금액
                    try {
                        val onionInfoObj = array.optJSONObject("add_info")
                        if (onionInfoObj != null) {
                            val onionUseYn = onionInfoObj.optString("oni_use_yn")
                            val onionPrice = onionInfoObj.optString("oni_price")

                            m_rootView!!.findViewById<View>(R.id.ll_oni_use).visibility = View.GONE
                            // The onion discount row appears only when oni_use_yn is "y" or "Y"
                            // and oni_price is not "0". It is hidden first so a re-render can turn
                            // it off again.
                            if (!TextUtils.isEmpty(onionUseYn) && (onionUseYn == "y" || onionUseYn == "Y") && onionPrice != "0") {
                                m_rootView!!.findViewById<View>(R.id.ll_oni_use).visibility = View.VISIBLE
                                m_rootView!!.findViewById<TextView>(R.id.tv_oni_price).text = "-" + Utils.makePriceComma(onionPrice) + "원"
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    var isMCBottom = false
                    //mk_idx 마켓구분
                    try {
                        // Market pricing is decided from the first item alone: a negative mk_idx
                        // means market. An empty data_sub or a non-numeric mk_idx throws and
                        // leaves it false.
                        val d_mk_idx = data_sub.optJSONObject(0).optString("mk_idx")
                        isMCBottom = d_mk_idx.toInt() < 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    //총결제 금액
                    var resultPrice = "0원"
                    // The total shows only when its field parses as a positive integer. Otherwise
                    // it stays "0원", and str_total_price keeps any value from an earlier render.
                    if (isMCBottom) {
                        if (!TextUtils.isEmpty(array.optString("od_total_amount_market"))) {
                            try {
                                if (array.optString("od_total_amount_market").toInt() > 0) {
                                    resultPrice = Utils.makePriceComma(array.optString("od_total_amount_market")) + "원"
                                    str_total_price = array.optString("od_total_amount_market")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(array.optString("od_total_amount"))) {
                            try {
                                if (array.optString("od_total_amount").toInt() > 0) {
                                    resultPrice = Utils.makePriceComma(array.optString("od_total_amount")) + "원"
                                    str_total_price = array.optString("od_total_amount")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    //단골캐시백 적립금 확인
                    val isFrequentReset = od_pay_type == "3" || od_pay_type == "4" || od_pay_type == "6"
                    if (isFrequentReset) {
                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                        m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                    } else {
                        // od_fc_save is shown as a percentage, for example "5" gives "단골캐시백 적립
                        // (5%)". The points line falls back to "0 P" when od_frequent_save is
                        // empty.
                        if (!TextUtils.isEmpty(array.optString("od_fc_save"))) {
                            try {
                                if ("0" == array.optString("od_fc_save")) {
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                    m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                                } else {
                                    val od_fc_save = array.optString("od_fc_save")
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 ($od_fc_save%)"

                                    if (!TextUtils.isEmpty(array.optString("od_frequent_save"))) {
                                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text =
                                                "+" + Utils.makePriceComma(array.optString("od_frequent_save")) + " P"
                                    } else {
                                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                    }
                                    m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                                m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                                e.printStackTrace()
                            }
                        } else {
                            m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                            m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                            m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                        }
                    }
                    m_sp_idx = array.optString("sp_idx")
                    var od_msg = array.optString("od_msg")
                    val od_disposable_chk = array.optString("od_disposable_chk") // 일회용품 요청
                    val od_rider_memo = array.optString("od_rider_memo")
                    val od_status = array.optString("od_status")
                    mOd_status = od_status

                    // Status "4" or "5" tells the list to refresh and pops this screen. No return
                    // follows, so the rest of this pass still writes to the views.
                    if (mOd_status.equals("4") || mOd_status.equals("5")) {
                        val bundle = Bundle()
                        bundle.putBoolean("isMarket", isMarket)
                        bundle.putBoolean("isLocal", isLocal)
                        bundle.putBoolean("isLocalFood", isLocalFood)
                        setFragmentResult("refreshPaymentListFragment", bundle)
                        (requireActivity() as? MainActivity)?.popBackstackInclusive()
                    }

                    Log.d("PaymentViewFragment", od_status)

                    // The isTwinny, mb_id and od_hp reads discard their results and have no
                    // effect.
                    array.optString("isTwinny")
                    strOdTwinnyURL = array.optString("isTwinnyURL")
                    strOd_title = array.optString("od_title")

                    strOd_saupja = array.optString("od_saupja")
                    array.optString("mb_id")
                    array.optString("od_hp")
                    strOd_delivery_type = array.optString("od_delivery_type")
                    strOd_delivery_time = array.optString("od_delivery_time")
                    val strMb_idx = array.optString("mb_idx")
                    strOd_cashbill_status = array.optString("od_cashbill_status")
                    strOd_cashbill_arr = array.optJSONObject("cashbill")
                    val use_bowl = array.optString("od_use_bowl")
                    od_regdateN = array.optString("od_regdate")
                    od_paydate = array.optString("od_paydate")

                    m_rootView!!.findViewById<TextView>(R.id.tv_order_date).text = od_regdate

                    try {
                        // A POS number is appended in parentheses, for example "A1234 (57)". The
                        // text "null" or a value rejected by Utils.isNull shows the order number
                        // alone.
                        if (!Utils.isNull(od_pos_num)) {
                            if (od_pos_num != "null") {
                                m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = "$strOd_num ($od_pos_num)"
                            } else {
                                m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                            }
                        } else
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                    }

                    // Hidden first so an order without od_hp does not keep a phone number from an
                    // earlier render.
                    m_rootView!!.findViewById<View>(R.id.ll_phone).visibility = View.GONE
                    try {
                        if (!TextUtils.isEmpty(array.optString("od_hp"))) {
                            m_rootView!!.findViewById<View>(R.id.ll_phone).visibility = View.VISIBLE
                            m_rootView!!.findViewById<TextView>(R.id.tv_phone).text = array.optString("od_hp")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    //안심번호
                    m_rootView!!.findViewById<View>(R.id.cl_safe_num).visibility = View.GONE
                    try {
                        val strSafeNum = array.optString("od_safe_hp")
                        if ("0" != strSafeNum && !TextUtils.isEmpty("od_safe_hp")) {
                            m_rootView!!.findViewById<View>(R.id.cl_safe_num).visibility = View.GONE //안심번호 미노출

                            // od_safe_hp_yn "Y" shows the active safe-number style and the
                            // three-hour notice. Any other value shows the expired style.
                            if ("Y" == array.optString("od_safe_hp_yn")) {
                                //안심번호 사용가능 상태
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).text = "안심번호 사용 중"
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setTextColor(Color.parseColor("#0537c8"))
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setBackgroundResource(R.drawable.box_round_5_100537c8)
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_noti).text = "안심번호는 최대 3시간동안 유효합니다."
                            } else {
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).text = "안심번호 만료"
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setTextColor(Color.parseColor("#8c93a8"))
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setBackgroundResource(R.drawable.box_round_5_1a8c93a8)
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_noti).text = "안심번호 유효시간이 지나 사용할 수 없습니다."
                            }
                            m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).visibility = View.GONE
                            // When a safe number exists it is also appended to the phone line, for
                            // example "010-... (안심 : 050-...)".
                            if (!TextUtils.isEmpty(strSafeNum)) {
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).visibility = View.VISIBLE
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).text = strSafeNum
                                m_rootView!!.findViewById<TextView>(R.id.tv_phone).text = array.optString("od_hp") + " (안심 : $strSafeNum)"
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    //tv_bowl_go
                    m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.GONE
                    try {
                        if (!TextUtils.isEmpty(array.optString("od_use_bowl"))) {
                            // The reusable-bowl return button needs od_use_bowl "Y" or "y",
                            // od_use_bowl_status "1" and order status "4", all together.
                            if ((array.optString("od_use_bowl") == "Y" || array.optString("od_use_bowl") == "y") && array.optString("od_use_bowl_status") == "1" && od_status == "4") {
                                m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.VISIBLE
                                // The click handler reads the address fields from the response
                                // captured at render time, not from a later refresh.
                                m_rootView!!.findViewById<View>(R.id.tv_bowl_go).setOnClickListener {
                                    val arrData = ContentValues()
                                    arrData.put("od_idx", array.optString("od_idx"))
                                    arrData.put("mb_idx", strMb_idx)
                                    arrData.put("od_addr1", array.optString("od_addr1"))
                                    arrData.put("od_addr2", array.optString("od_addr2"))
                                    arrData.put("od_addr3", array.optString("od_addr3"))
                                    showBowlPopup(arrData)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    var imgResId: Int = R.drawable.order_status_apply
                    val odCancelMsg = array.optString("od_cancel_msg")
                    // Both remain-time panels start hidden so that each branch below turns on at
                    // most one of them.
                    cl_order_remain_time!!.visibility = View.GONE
                    cl_order_remain_time_market!!.visibility = View.GONE
                    // The drone layout is used only for statuses other than "1", "4" and "5", with
                    // delivery type "9", and never for status "3".
                    if (mOd_status != "5" && mOd_status != "1" && mOd_status != "4") {
                        //배달 + 드론여부
                        if (strOd_delivery_type == "9" && mOd_status != "3") {//배달타입 : 드론
                            m_img_drone!!.visibility = View.VISIBLE
                            cl_order_remain_time!!.visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.cl_dron).visibility = View.VISIBLE
                            if (m_dor_status == "4") {
                                m_layout_common_delivery_stand_by!!.visibility = View.GONE
                                m_layout_common_delivering!!.visibility = View.VISIBLE
                            } else {
                                m_layout_common_delivery_stand_by!!.visibility = View.VISIBLE
                                m_layout_common_delivering!!.visibility = View.GONE
                                m_layout_take_out_start!!.visibility = View.GONE
                            }
                        }
                    }

                    var detailDesc = ""
                    var label = ""
                    // Each branch sets the header label and status image for one order status.
                    // detailDesc fills the remain-time subtitle.
                    when (od_status) {
                        "0" -> {
                            label = "가족 주문"
                        }
                        "1", "2" -> {
                            m_iv_remain_title!!.setImageResource(R.drawable.icon_order_init)
                            label = "고객님의 주문을 확인하고 있습니다."

                            m_layout_delivery_stand_by!!.visibility = View.VISIBLE
                            m_img_update_order!!.visibility = View.VISIBLE
                            m_img_update_order_ok_market!!.visibility = View.VISIBLE
                            m_img_update_order_ok!!.visibility = View.VISIBLE
                            m_iv_title?.background =
                                    context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_init) }

                            m_layout_common_delviery_compelte!!.visibility = View.GONE
                            m_layout_take_out_complete!!.visibility = View.GONE
                            m_tv_order_ok_remain_time!!.visibility = View.GONE
                            m_tv_order_ok_remain_time_txt!!.visibility = View.GONE

                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.VISIBLE
                            imgResId = R.drawable.order_status_apply
                        }
                        "3" -> {
                            //접수 상태
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            m_iv_remain_title!!.setImageResource(R.drawable.icon_order_menu)
                            m_iv_title!!.background = context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_init) }
                            m_iv_title_market!!.background =
                                    context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_delviery_stan_by_market) }

                            m_layout_delivery_stand_by!!.visibility = View.VISIBLE
                            m_img_update_order!!.visibility = View.VISIBLE
                            m_img_update_order_ok_market!!.visibility = View.VISIBLE
                            m_img_update_order_ok!!.visibility = View.VISIBLE

                            // Past the one-hour mark the accepted order switches from the stand-by
                            // layout to the delivering layout.
                            val isMore = isMoreThanOneHourPassed(od_regdateN)
                            if (isMore) {
                                m_layout_deliverying!!.visibility = View.VISIBLE
                                m_img_update_order!!.visibility = View.VISIBLE
                                m_img_update_order_ok_market!!.visibility = View.VISIBLE
                                m_img_update_order_ok!!.visibility = View.VISIBLE
                                m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivering)
                                m_layout_delivery_stand_by!!.visibility = View.GONE
                            }
                            // Only delivery type "1", "2" or "9" starts the remain timer. Other
                            // types show just the stand-by views.
                            if ("1" == strOd_delivery_type || "2" == strOd_delivery_type || "9" == strOd_delivery_type) {
                                detailDesc = "주문하신 메뉴를 맛있게 조리하는 중이에요"
                                if (m_dor_status == "4") detailDesc = "주문하신 메뉴가 완성되어 고객님께 배달중이에요"
                                imgResId = R.drawable.order_status_complete
                                // Local and market orders use the market variant of the
                                // remain-time panel. Everything else uses the regular one.
                                if (isLocal || isMarket) {
                                    cl_order_remain_time_market!!.visibility = View.VISIBLE
                                } else {
                                    cl_order_remain_time!!.visibility = View.VISIBLE
                                }
                                m_rootView!!.findViewById<View>(R.id.iv_status_img).visibility = View.GONE
                                iv_order_remain_img!!.setImageResource(imgResId)
                                setTimer()
                                setStatusTxt()
                            }
                        }
                        "4" -> {
                            //구매확정
                            m_layout_delivery_compelte!!.visibility = View.VISIBLE
                            m_layout_deliverying!!.visibility = View.GONE
                            m_iv_delivering_title!!.visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            // An order with no delivery type is treated as a delivered order.
                            if (Utils.isNull(strOd_delivery_type)) {
                                m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivery_complete)
                                m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                                m_img_update_order!!.visibility = View.GONE
                                m_img_update_order_ok_market!!.visibility = View.GONE
                                m_img_update_order_ok!!.visibility = View.GONE
                                label = "주문하신 메뉴가 도착했어요."
                                detailDesc = "맛있게 드세요"
                                setStatusTxt()
                            } else {
                                // Delivery type "2" is the pickup case, "3"/"4" are reservations,
                                // "5" is table service, "7"/"8" are shipping, and any other type
                                // falls to the generic delivered case.
                                when (strOd_delivery_type) {
                                    "2" -> {
                                        m_iv_title!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_take_out_complete) }
                                        m_layout_take_out_complete!!.visibility = View.VISIBLE
                                        m_layout_common_delviery_compelte!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.text = "조리가 완료되었습니다."
                                        label = "주문하신 메뉴가 완성됐어요. 매장에 방문해주세요"
                                        m_img_update_order!!.visibility = View.GONE
                                        m_img_update_order_ok_market!!.visibility = View.GONE
                                        m_img_update_order_ok!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                        m_tv_order_ok_remain_time!!.text = "조리가 완료되었습니다"
                                        detailDesc = "식기전에 가게에 방문해주세요"
                                        setStatusTxt()
                                    }
                                    "3", "4" -> {
                                        label = "예약 접수가 완료되었어요"
                                    }
                                    "5" -> {
                                        label = "주문하신 메뉴가 서빙되었어요"
                                    }
                                    "7", "8" -> {
                                        m_iv_title_market!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_delviery_compelte_market) }
                                        label = "주문하신 물건이 배송이 완료 되었어요"
                                    }
                                    else -> {
                                        m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivery_complete)
                                        m_layout_common_delviery_compelte!!.visibility = View.VISIBLE
                                        m_iv_title!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_delivery_complete) }
                                        m_iv_title_market!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_delviery_compelte_market) }
                                        m_layout_take_out_complete!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                                        label = "주문하신 메뉴가 도착했어요. 맛있게 드세요"
                                        detailDesc = "주문하신 메뉴가 도착했어요. 맛있게 드세요"
                                        setStatusTxt()
                                    }
                                }
                            }
                            // This image is shown only when the status image is not overridden by
                            // the drone check further down.
                            imgResId = R.drawable.order_status_cook

                            //딜리버리 시간관련
                            if (strOd_delivery_time == "1" || strOd_delivery_time == "2") {
                                tv_order_remain_time!!.text = label
                                tv_order_remain_time!!.setTextColor(Color.parseColor("#0537c8"))
                                tv_order_remain_time!!.setTypeface(null, Typeface.BOLD)

                                if (isLocal || isMarket) {
                                    cl_order_remain_time_market!!.visibility = View.VISIBLE
                                    cl_order_remain_time!!.visibility = View.GONE
                                } else {
                                    cl_order_remain_time_market!!.visibility = View.GONE
                                    cl_order_remain_time!!.visibility = View.VISIBLE
                                }
                                iv_order_remain_img!!.setImageResource(imgResId)
                                m_rootView!!.findViewById<View>(R.id.iv_status_img).visibility = View.GONE
                                pb_order_remain_time!!.progress = 100
                                tv_remain_time_txt!!.setTextColor(Color.parseColor("#262630"))
                                tv_remain_time_txt!!.setTypeface(null, Typeface.BOLD)
                            }
                        }
                        "5" -> {
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            if (Utils.isNull(strOd_delivery_type)) {
                                label = "주문 취소"
                            } else {
                                label = when (strOd_delivery_type) {
                                    "2" -> "포장 취소"
                                    "3" -> "방문예약 취소"
                                    "4" -> "배달예약 취소"
                                    "5" -> "서빙 취소"
                                    "7" -> "배송 취소"
                                    "8" -> "택배 취소"
                                    else -> "주문 취소"
                                }
                            }
                        }
                    }

                    // Only a cancelled order ("5") passes od_cancel_msg to updateStatusUI.
                    if (!TextUtils.equals(od_status, "5")) {
                        updateStatusUI(false, "")
                    } else {
                        updateStatusUI(true, odCancelMsg)// 주문 취소
                    }

                    tv_remain_sub_title?.text = detailDesc
                    (m_rootView?.findViewById<View>(R.id.tv_sub_title) as TextView).text = label
                    val onthewayTitle = "주문하신 상품이 고객님께 배송중이에요"
                    m_rootView!!.findViewById<TextView>(R.id.tv_sub_title_market).text = onthewayTitle
                    // These resets run after the status branches and override the visibility those
                    // branches set. That is why status "3" turns the market icon back on just
                    // below.
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order!!.visibility = View.VISIBLE
                    m_img_update_order_ok!!.visibility = View.VISIBLE

                    //구매확정
                    if (mOd_status == "4") {
                        m_img_update_order!!.visibility = View.GONE
                        m_img_update_order_ok!!.visibility = View.GONE
                        // A completed drone order hides the remain-time panel and shows the
                        // drone-complete image instead.
                        if (strOd_delivery_type == "9") { //드론배송 완료
                            m_layout_common_delivery_stand_by!!.visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.cl_order_remain_time).visibility = View.GONE
                            m_img_drone_complete!!.visibility = View.VISIBLE
                        }
                    }
                    if (mOd_status == "3") {
                        m_img_update_order_ok_market!!.visibility = View.VISIBLE
                    }

                    if (!TextUtils.equals(od_status, "5")) {
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).setImageResource(imgResId)
                    } else {
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).visibility = View.GONE //주문취소
                    }

                    // Runs after the status image is set, so any wizwing entry replaces it with
                    // the drone image. It also shows the map and camera buttons for statuses "3"
                    // and "4".
                    if (wizwingList!!.length() > 0) {
                        m_img_drone!!.visibility = View.VISIBLE
                        m_rootView!!.findViewById<View>(R.id.cl_dron).visibility = View.VISIBLE
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).setImageResource(R.drawable.order_status_dron)

                        if (od_status == "3") {
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_map).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_camera).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_empty).visibility = View.GONE
                        } else if (od_status == "4") {  //배달완료
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_map).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_camera).visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
                        }
                    }

                    //매장 정보표시
                    m_rootView!!.findViewById<TextView>(R.id.tv_store_name).text = m_sp_name
                    //결제 정보
                    m_rootView!!.findViewById<TextView>(R.id.tv_payment_type).text = Assistance.getInstance().getOdPayType(od_pay_type)
                    // The cash-receipt label appears only for od_cashbill_status "1".
                    if (!Utils.isNull(strOd_cashbill_status)) {
                        if (strOd_cashbill_status == "1") {
                            m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.VISIBLE
                        } else {
                            m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.GONE
                        }
                    } else {
                        m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.GONE
                    }

                    if (isMarket == false) {
                        val tvCEOMemo = m_rootView!!.findViewById<TextView>(R.id.tv_ceo_memo)

                        // Regular orders always append the disposables flag to the memo.
                        // od_disposable_chk "N" (any case) yields "(일회용품O)", and every other
                        // value, including empty, yields "(일회용품X)".
                        if (isLocal == false) {
                            // 기본 메모 내용 설정
                            if (Utils.isNull(od_msg) || od_msg == "") {
                                od_msg = ""
                            }

                            // 일회용품 사용 여부 표시
                            val disposableText = if (!Utils.isNull(od_disposable_chk) && od_disposable_chk.equals("N", ignoreCase = true)) {
                                "(일회용품O)"
                            } else {
                                "(일회용품X)"
                            }

                            // 최종 텍스트 설정
                            if (od_msg.isEmpty()) {
                                tvCEOMemo.text = disposableText
                            } else {
                                tvCEOMemo.text = "$od_msg $disposableText"
                            }

                            // 디버깅을 위한 로그
                            Log.d(TAG, "CEO memo set: baseMessage='$od_msg', disposable='$disposableText'")
                        } else {
                            // Local and market orders show "없음" for an absent memo and never show
                            // the disposables flag.
                            if (Utils.isNull(od_msg)) {
                                tvCEOMemo.text = "없음"
                            } else {
                                tvCEOMemo.text = od_msg
                            }
                        }
                    } else {
                        val tvCEOMemo = m_rootView!!.findViewById<TextView>(R.id.tv_ceo_memo)
                        if (Utils.isNull(od_msg)) {
                            tvCEOMemo.text = "없음"
                        } else {
                            tvCEOMemo.text = od_msg
                        }
                    }

                    //배달 요청사항
                    if (strOd_delivery_type == "2") {
                        m_rootView!!.findViewById<View>(R.id.ll_rider_memo).visibility = View.GONE
                        m_rootView!!.findViewById<View>(R.id.ll_delivery).visibility = View.GONE
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_rider_memo).visibility = View.VISIBLE
                        m_rootView!!.findViewById<View>(R.id.ll_delivery).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_rider_memo)
                            .text = if (Utils.isNull(od_rider_memo) || od_rider_memo == "") "없음" else od_rider_memo
                    }

                    //총결제 금액 표시
                    m_rootView!!.findViewById<TextView>(R.id.tv_result_price).text = resultPrice

                    //매장전화
                    m_rootView!!.findViewById<View>(R.id.tv_call).setOnClickListener {
                        // sp_safe_tel is read at tap time. A missing key throws JSONException and
                        // is only logged, so the tap does nothing.
                        try {
                            val tel = array.getString("sp_safe_tel")
                            if (tel == "") {
                                Utils.showToast("등록된 전화번화가 없습니다.")
                            } else {
                                VelrovexApplication.getInstance().doPhoneCall(array.getString("sp_safe_tel"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    //address
                    val addr1 = array.optString("od_addr1")
                    val addr2 = array.optString("od_addr2")
                    val addr3 = array.optString("od_addr3") //지번
                    // The road address is "addr1 addr2". The lot-number line reuses addr2 as
                    // "[지번]addr3 addr2". Each line is hidden when its main part is empty.
                    if (!TextUtils.isEmpty(addr1)) {
                        m_rootView!!.findViewById<View>(R.id.ll_road_addr).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_addr_road).text = "$addr1 $addr2"
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_road_addr).visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(addr3)) {
                        m_rootView!!.findViewById<View>(R.id.ll_jibun_addr).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_addr_jibun).text = "[지번]$addr3 $addr2"
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_jibun_addr).visibility = View.GONE
                    }

                    if (data_sub != null && data_sub.length() > 0) {
                        data_sub.length()
                    }

                    val view = li.inflate(R.layout.p61_item, null, false)
                    val dOd_delivery_amount: String
                    val dOd_time_amount: String
                    val dOd_coupon_amount: String
                    val dOd_point_amount: String
                    val dOd_zeropay_amount: String
                    val dOd_packing_amount: String
                    var dOd_adm_coupon_amount = ""
                    var dOd_adm_coupon_amount2 = ""
                    var dOd_adm_coupon_amount3 = ""
                    var dOd_gift_point_amount = ""

                    //마켓 , 일반 배송비 세팅
                    if (isMCBottom) {
                        dOd_delivery_amount = array.optString("od_delivery_amount_market")
                        dOd_time_amount = array.optString("od_time_amount_market")
                        dOd_coupon_amount = array.optString("od_coupon_amount_market")
                        dOd_point_amount = array.optString("od_point_amount_market")
                        dOd_zeropay_amount = array.optString("od_zeropay_amount_market")
                        dOd_packing_amount = array.optString("od_packing_amount_market")
                        dOd_gift_point_amount = array.optString("od_gift_point_amount_market")
                    } else {
                        dOd_delivery_amount = array.optString("od_delivery_amount")
                        dOd_time_amount = array.optString("od_time_amount")
                        dOd_coupon_amount = array.optString("od_coupon_amount")
                        dOd_point_amount = array.optString("od_point_amount")
                        dOd_zeropay_amount = array.optString("od_zeropay_amount")
                        dOd_packing_amount = array.optString("od_packing_amount")
                        dOd_adm_coupon_amount = array.optString("od_adm_coupon_amount") // 본사지원금
                        dOd_adm_coupon_amount2 = array.optString("od_adm_coupon_amount2") // 지역상생 본사지원금
                        dOd_adm_coupon_amount3 = array.optString("od_adm_coupon_amount3") // 딜리버리 본사지원금
                        dOd_gift_point_amount = array.optString("od_gift_point_amount")
                    }

                    //단골캐시백 금액
                    val od_frequent_cash_amount = array.optString("od_frequent_cash_amount")

                    //추가배달료
                    if (!TextUtils.isEmpty(dOd_delivery_amount)) {
                        view.findViewById<TextView>(R.id.tv_menu).text = "추가배달료"
                        view.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        view.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        view.findViewById<TextView>(R.id.menu_price).text = Utils.makePriceComma(dOd_delivery_amount) + "원"

                        //포장 메뉴 index 2
                        if (strOd_delivery_type == "2") {
                            m_layout_pick_up!!.visibility = View.VISIBLE
                            m_tv_pick_up_price!!.text = "-" + Utils.makePriceComma(dOd_packing_amount) + "원"
                        } else {
                            m_layout_pick_up!!.visibility = View.GONE
                        }
                        if (dOd_packing_amount == "0") {
                            m_layout_pick_up!!.visibility = View.GONE
                        }

                        //배달 메뉴 index 1
                        if (strOd_delivery_type == "1") {
                            m_layout_delivery!!.visibility = View.VISIBLE
                            m_tv_delivery_tip_price!!.text = Utils.makePriceComma(dOd_delivery_amount) + "원"
                        } else {
                            m_layout_delivery!!.visibility = View.GONE
                        }
                        // A delivery fee of exactly "0" hides the delivery-fee row, even for
                        // delivery type "1".
                        if (dOd_delivery_amount == "0") { //배달비 없으면 배달 메뉴 index 1 미노출
                            m_layout_delivery!!.visibility = View.GONE
                        }
                    }

                    //time 할인
                    if (!TextUtils.equals(dOd_time_amount, "0")) {
                        val timeView = li.inflate(R.layout.p61_item_detail, null, false)
                        val time_result_price = "-" + Utils.makePriceComma(dOd_time_amount) + "원"
                        timeView.findViewById<TextView>(R.id.tv_menu).text = "타임할인"
                        timeView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        timeView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        timeView.findViewById<TextView>(R.id.menu_price).text = time_result_price

                        m_layout_time!!.visibility = View.VISIBLE
                        m_tv_time_result_price!!.text = time_result_price
                    }

                    //coupon 할인
                    if (!TextUtils.equals(dOd_coupon_amount, "0")) {
                        val cuponView = li.inflate(R.layout.p61_item_detail, null, false)
                        val coupon_result_price = "-" + Utils.makePriceComma(dOd_coupon_amount) + "원"
                        cuponView.findViewById<TextView>(R.id.tv_menu).text = "쿠폰할인"
                        cuponView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        cuponView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        cuponView.findViewById<TextView>(R.id.menu_price).text = coupon_result_price

                        m_layout_cupon!!.visibility = View.VISIBLE
                        m_tv_cupon_result_price!!.visibility = View.VISIBLE
                        m_tv_cupon_result_price!!.text = coupon_result_price
                    }

                    //단골캐시백 할인
                    if (!TextUtils.equals(od_frequent_cash_amount, "0")) {
                        val runchView = li.inflate(R.layout.p61_item_detail, null, false)
                        val frequent_result_price = "-" + Utils.makePriceComma(od_frequent_cash_amount) + "원"
                        runchView.findViewById<TextView>(R.id.tv_menu).text = "단골캐시백"
                        runchView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        runchView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        runchView.findViewById<TextView>(R.id.menu_price).text = frequent_result_price

                        m_layout_frequent!!.visibility = View.VISIBLE
                        m_tv_frequent_result_price!!.visibility = View.VISIBLE
                        m_tv_frequent_result_price!!.text = frequent_result_price
                    }

                    //기프트포인트 할인
                    if (!TextUtils.equals(dOd_gift_point_amount, "0")) {
                        val runchView = li.inflate(R.layout.p61_item_detail, null, false)
                        val gift_result_price = "-" + Utils.makePriceComma(dOd_gift_point_amount) + "원"
                        runchView.findViewById<TextView>(R.id.tv_menu).text = "선물함 할인"
                        runchView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        runchView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        runchView.findViewById<TextView>(R.id.menu_price).text = gift_result_price

                        m_layout_gift!!.visibility = View.VISIBLE
                        m_tv_gift_result_price!!.visibility = View.VISIBLE
                        m_tv_gift_result_price!!.text = gift_result_price
                    }

                    //본사, 지역상생, 배달 지원금은 하나로 묶음
                    var isVelrovex = false
                    var velrovexPrice = 0

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount)) {
                        try {
                            val admCouponAmount = dOd_adm_coupon_amount.toInt()
                            velrovexPrice += admCouponAmount    //본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                            // A non-numeric first amount clears the flag. A non-numeric second or
                            // third amount is skipped and leaves the flag as it was.
                            isVelrovex = false
                        }
                    }

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount2)) {
                        try {
                            val admCouponAmount2 = dOd_adm_coupon_amount2.toInt()
                            velrovexPrice += admCouponAmount2    //지역상생 본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                        }
                    }

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount3)) {
                        try {
                            val admCouponAmount3 = dOd_adm_coupon_amount3.toInt()
                            velrovexPrice += admCouponAmount3    //딜리버리 본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                        }
                    }

                    //지원금사용 view 세팅
                    if (isVelrovex == false) {
                        m_layout_velrovex!!.visibility = View.GONE
                    } else {
                        // A sum of zero hides the row, even when the amounts parsed.
                        if (velrovexPrice == 0) {
                            m_layout_velrovex!!.visibility = View.GONE
                        } else {
                            val value = "-" + Utils.makePriceComma(velrovexPrice.toString()) + "원"
                            m_layout_velrovex!!.visibility = View.VISIBLE
                            m_tv_velrovex_result_price!!.text = value
                        }
                    }

                    //point 할인
                    if (!TextUtils.equals(dOd_point_amount, "0")) {
                        val pointView = li.inflate(R.layout.p61_item_detail, null, false)

                        //포인트 금액에서 지원금 제외
                        var dOd_point_price = dOd_point_amount
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount) && dOd_adm_coupon_amount != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount.toInt()).toString()
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount2) && dOd_adm_coupon_amount2 != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount2.toInt()).toString()
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount3) && dOd_adm_coupon_amount3 != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount3.toInt()).toString()
                        val point_result_price = "-" + Utils.makePriceComma(dOd_point_price) + "원"
                        pointView.findViewById<TextView>(R.id.tv_menu).text = "포인트할인"
                        pointView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        pointView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        pointView.findViewById<TextView>(R.id.menu_price).text = point_result_price

                        m_layout_point!!.visibility = View.VISIBLE
                        m_tv_point_result_price!!.visibility = View.VISIBLE
                        m_tv_point_result_price!!.text = point_result_price
                    }

                    //zero 할인
                    if (!TextUtils.equals(dOd_zeropay_amount, "0")) {
                        val zeroView = li.inflate(R.layout.p61_item_detail, null, false)
                        val zero_result_price = "-" + Utils.makePriceComma(dOd_zeropay_amount) + "원"
                        zeroView.findViewById<TextView>(R.id.tv_menu).text = "결제수단할인"
                        zeroView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        zeroView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        zeroView.findViewById<TextView>(R.id.menu_price).text = zero_result_price
                    }

                    //포장 할인
                    if (!Utils.isNull(dOd_packing_amount) && !TextUtils.equals(dOd_packing_amount, "0")) {
                        val packingView = li.inflate(R.layout.p61_item_detail, null, false)
                        val packing_result_price = "-" + Utils.makePriceComma(dOd_packing_amount) + "원"
                        packingView.findViewById<TextView>(R.id.tv_menu).text = "포장할인"
                        packingView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        packingView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        packingView.findViewById<TextView>(R.id.menu_price).text = packing_result_price

                        m_layout_delivery!!.visibility = View.GONE
                        m_layout_pick_up!!.visibility = View.VISIBLE
                        m_tv_pick_up_price!!.visibility = View.VISIBLE
                        m_tv_pick_up_price!!.text = packing_result_price
                    }

                    //주문방법

                    //다회용기 주문
                    val isUseMultiBowl =
                            !TextUtils.isEmpty(use_bowl) && (use_bowl == "Y" || use_bowl == "y")

                    //배송방법
                    var objectType = if (isUseMultiBowl) "다회용기 주문(배달)" else "배달" // 배송방법
                    var orderTypeDesc = // 항목에 대한 설명
                        if (isUseMultiBowl) "주문하신 음식이 다회용기에 배달 됩니다." else "주문하신 곳 문 앞까지 음식이 배달됩니다."
                    // Types "1", "9" and any unlisted type keep the default delivery text. Type
                    // "8" changes only the title and keeps the delivery description.
                    if (!Utils.isNull(strOd_delivery_type)) {
                        when (strOd_delivery_type) {
                            "0" -> {
                                objectType = "기타"
                                orderTypeDesc = ""
                            }
                            "2" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(포장)" else "포장"
                                orderTypeDesc = if (isUseMultiBowl) "다회용기로 포장하여 바로 가져가실 수 있게 준비됩니다." else "직접 가져가실 수 있게 준비됩니다."
                            }
                            "3" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(방문예약)" else "방문예약"
                                orderTypeDesc = "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다."
                            }
                            "4" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(배달예약)" else "배달예약"
                                orderTypeDesc = "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다."
                            }
                            "5" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(테이블오더)" else "테이블오더"
                                orderTypeDesc = "주문한 음식이 앉아계신 자리까지 서빙해 드립니다."
                            }
                            "7" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(배송)" else "배송"
                                orderTypeDesc = "주문하신 곳 문 앞까지 배송됩니다."
                            }
                            "8" -> objectType = if (isUseMultiBowl) "다회용기 주문(택배)" else "택배"
                        }
                    }

                    //localfood
                    try {
                        // opt() returns JSONObject.NULL rather than null for an explicit JSON
                        // null, so isNull is checked as well.
                        if(response.opt("localfood") != null && !response.isNull("localfood")){
                            m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.VISIBLE
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.GONE

                            val localfood : JSONObject = response.getJSONObject("localfood")

                            // ol_type "2" shows the courier name and tracking number, underlined,
                            // when both are present.
                            if(localfood.optString("ol_type") == "2") {

                                if(!TextUtils.isEmpty(localfood.optString("ps_name")) && !TextUtils.isEmpty(localfood.optString("ps_number"))) {
                                    val display = localfood.optString("ps_name")+" "+localfood.optString("ps_number")

                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).text = display
                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info)
                                        .setPaintFlags(m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info)
                                        .setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                val deliveryTrakingUrl = localfood.optString("url")

                                                // Any URL starting with "http" passes, which already
                                                // covers "https".
                                                if (deliveryTrakingUrl.startsWith("http") || deliveryTrakingUrl.startsWith("https")) {
                                                    val client = Intent(getContext(), WebViewActivity::class.java)
                                                    client.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                    client.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                    client.putExtra("url", deliveryTrakingUrl) // 이동 url
                                                    client.putExtra("type", 7)
                                                    startActivity(client)
                                                }
                                            }
                                        })

                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info)
                                        .setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                // The uptime suffix gives each copy a distinct clip
                                                // label. clipboardManager must be set before the tap
                                                // or the !! throws.
                                                val clipData = ClipData.newPlainText("ps_number_"+SystemClock.uptimeMillis()
                                                    , localfood.optString("ps_number"))

                                                clipboardManager!!.setPrimaryClip(clipData)

                                                Utils.showToast("운송장번호가 복사되었습니다.")
                                            }
                                        })
                                }
                            }else if(localfood.optString("ol_type") == "1"){
                                // ol_type "1" shows the expected arrival date over a fixed
                                // delivery line.
                                val display = """
                    도착예정 : ${localfood.optString("ol_complete_date")}
                    주문하신 곳 문 앞까지 배송됩니다.
                    """.trimIndent()

                                m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).text = display
                            }
                        }else{
                            m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.GONE
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                        }
                    }catch (ex : Exception){
                        ex.printStackTrace()
                        m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.GONE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                    }


                    // INVISIBLE rather than GONE keeps the space of the status lines for drone
                    // delivery types.
                    if (Utils.checkDrone(strOd_delivery_type)) {
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status).visibility = View.INVISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.INVISIBLE
                    } else {
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                    }

                    m_rootView!!.findViewById<TextView>(R.id.tv_order_status).text = objectType
                    m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).text = orderTypeDesc
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
