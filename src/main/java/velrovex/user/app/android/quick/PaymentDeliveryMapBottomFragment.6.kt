package velrovex.user.app.android.quick

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBottomBinding
import velrovex.user.app.android.util.Utils

@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment(){

    private var _binding: FragmentPaymentDeliveryViewBottomBinding? = null

    private var locationManager: LocationManager? = null
    var m_img_update_order: ImageView? = null
    var m_img_update_order_ok_market: ImageView? = null
    var m_img_update_order_ok: ImageView? = null
    private var m_tv_order_ok_remain_time: TextView? = null
    private var m_tv_order_ok_remain_time_txt: TextView? = null
    private var tv_remain_time_txt: TextView? = null
    private var strOd_delivery_time: String? = null
    var strOd_delivery_type: String? = null
    var pb_order_remain_time: ProgressBar? = null
    var m_dor_status: String? = null
    private var m_dor_regdate: String? = null
    var m_layout_common_delivering: ConstraintLayout? = null
    private var m_layout_take_out_start: ConstraintLayout? = null
    private var m_layout_take_out_complete: ConstraintLayout? = null
    private var od_regdateN: String? = null //주문시간
    private var od_paydate: String? = null //결제시간

    private var onBackPressedCallback: OnBackPressedCallback? = null

    val maxRiderPickupTime = 0 //라이더사장님 픽업시간

    // 완료 시간 텍스트 변환
    private fun setStatusTxt(): Unit{
        if (!Utils.isNull(strOd_delivery_time)) {
            try{

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // A non-numeric strOd_delivery_time throws NumberFormatException, which the catch
                // turns into fallback text.
                val strOd_taketime = Integer.parseInt(strOd_delivery_time!!)
                pb_order_remain_time!!.max = Integer.parseInt(strOd_delivery_time!!)

                if("4" == m_dor_status){
                    // For status "4" the bar's max becomes maxRiderPickupTime instead of the
                    // delivery minutes.
                    pb_order_remain_time!!.setMax(maxRiderPickupTime) //라이더 픽업시간 적용
                }

                // A parse failure here or below throws into the catch, which shows fallback text
                // instead of a time.
                val od_date: Date? =  (dateFormat.parse(if (od_regdateN != null) od_regdateN else "0000-00-00 00:00:00"))

                var date: Date? = od_date
                //--- 결제시간 기준시간
                if(!TextUtils.isEmpty(od_paydate)) {
                    if (od_paydate != "0000-00-00 00:00:00") {
                        date = dateFormat.parse(od_paydate)
                    }
                }


                val cal = Calendar.getInstance()
                cal.time = checkNotNull(date)
                // The shown time is base plus the minutes in strOd_delivery_time, e.g. base 12:40
                // and "30" gives 13:10.
                cal.add(Calendar.MINUTE, strOd_taketime)
                val date3 = cal.time
                var strdeliverytime = SimpleDateFormat("HH:mm").format(date3)

                // Types other than "1" and "9" use the take-out texts, picked by which take-out
                // layout is currently visible.
                if (strOd_delivery_type != "1" && strOd_delivery_type != "9") {
                    m_layout_take_out_start!!.visibility = View.VISIBLE
                    if (strOd_delivery_type == "9") {
                        m_layout_take_out_start!!.visibility = View.GONE
                    }
                    m_layout_common_delivering!!.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE

                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    // This branch reads layout visibility set elsewhere, so the text depends on
                    // the view state at call time.
                    if (m_layout_take_out_complete!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                    } else if (m_layout_take_out_start!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                    }
                } else if ("4" == m_dor_status) {
                    if (Utils.isNull(m_dor_regdate)) {
                        tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                    } else {
                        // 배차 후 15분 뒤 도착 예정
                        val date: Date? = dateFormat.parse(m_dor_regdate)
                        val cal = Calendar.getInstance()
                        cal.time = checkNotNull(date)
                        cal.add(Calendar.MINUTE, 15)
                        val date3 = cal.time
                        strdeliverytime = SimpleDateFormat("HH:mm").format(date3)

                        tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                    }
                } else {
                    tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                }

                m_img_update_order!!.visibility = View.GONE
                m_img_update_order_ok_market!!.visibility = View.GONE
                m_img_update_order_ok!!.visibility = View.GONE
                if (strOd_delivery_type == "1" || strOd_delivery_type == "9") {
                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"

                    if (strOd_delivery_type == "9") {
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"
                        m_tv_order_ok_remain_time!!.text = "배달이 완료되었습니다"
                    }

                    // A computed time of exactly "00:00" is shown as completion text without a
                    // time.
                    if ("00:00" == strdeliverytime) {
                        m_tv_order_ok_remain_time_txt!!.text = "배달완료"
                    } else {
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"
                    }
                } else {
                    m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    if (m_layout_take_out_complete!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                    } else if (m_layout_take_out_start!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                    }
                }

            }catch(e: Exception){
                e.printStackTrace()

                // Type "1" falls back to delivered text, and every other type falls back to
                // take-out completion.
                if(strOd_delivery_type == "1") tv_remain_time_txt!!.text = "배달 완료"
                else tv_remain_time_txt!!.text = "포장 완료"

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the old callback first keeps exactly one registered across repeated resumes.
        onBackPressedCallback?.remove()

        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    // Disabling before popping makes a quick second back press a no-op instead of
                    // a second pop.
                    isEnabled = false
                    Log.d("TEST","ONBACKPRESSED")
                    (requireActivity() as? MainActivity)?.apply {
                        popBackstackInclusive()
                    }
                }
            }
        }
        // Bound to the view lifecycle, so the dispatcher also drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback!!
        )

        refreshDataOnResume()
    }

    //리프레쉬
    private fun refreshDataOnResume() {
        // Without this guard, a call while detached could fail on requireActivity or the views.
        if (!isAdded) return

        try {
            setTimer()
            // Runs before doView, so it sees the layout visibilities left from the previous pass.
            setStatusTxt()
            doView(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //--- 뷰모델에 refresh 이벤트 전달
        viewModel.refreshNonglimbuEvent()
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pops the back stack only while a fragment tagged "PaymentDeliveryMapFragment" is still
        // registered.
        val fragment : Fragment? = (requireActivity() as? MainActivity)?.supportFragmentManager?.findFragmentByTag("PaymentDeliveryMapFragment");

        if(fragment != null){
            (requireActivity() as? MainActivity)?.apply {
                popBackstackInclusive()
            }
        }

        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        locationManager = null
        _binding = null
    }

    fun createMarkerIcon(context: Context, imageResId: Int, text: String): Bitmap {
        val density = context.resources.displayMetrics.density

        // scaledDensity follows the user's font scale, so the text grows with accessibility
        // settings.
        val textSize = 14 * context.resources.displayMetrics.scaledDensity // NinePatch와 텍스트 크기 맞춤
        val initialMarkerWidth = 60 * density // 초기 마커 너비
        val markerHeight = 40 * density // 마커 높이 (조정 가능)
        val yTextOffset = -3 * density // 텍스트 Y축 보정

// 텍스트 Paint 설정
        val paint = Paint().apply {
            color = Color.WHITE // 텍스트 색상
            this.textSize = textSize
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) // Bold 적용
            textAlign = Paint.Align.CENTER // 텍스트 중앙 정렬
        }

// 텍스트 너비 측정 후 마커 너비 계산
        val truncatedText = if (text.length > 10) text.substring(0, 10) + "..." else text
        val textWidth = paint.measureText(truncatedText) // 실제 텍스트 너비 측정
        // 최종 마커 너비 (텍스트 너비 + 좌우 여백 포함)
        val markerWidth = max(textWidth + textSize * 2, initialMarkerWidth) // 최소 너비 보장

//NinePatch 로드
        val ninePatch = context.resources.getDrawable(imageResId, null)
        // Throws ClassCastException if the resource is not a nine-patch.
        val ninePatchDrawable = ninePatch as NinePatchDrawable

//Bitmap 생성
        val bitmap = Bitmap.createBitmap(markerWidth.toInt(), markerHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

//NinePatch Drawable 설정
        ninePatchDrawable.setBounds(0, 0, markerWidth.toInt(), markerHeight.toInt())
        ninePatchDrawable.draw(canvas)

//텍스트 중앙 정렬
        val x = markerWidth / 2f // 마커 중앙
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down to center the glyphs. With ascent -26 and descent 7 that is +9.5px.
        val y = markerHeight / 2f - (paint.descent() + paint.ascent()) / 2 + yTextOffset // 수직 중앙 보정 + yTextOffset 추가
        canvas.drawText(truncatedText, x, y, paint)

        return bitmap
    }

}
