/*
 * Drives the two gift payment requests from the UI's calls. getPaymentMethods sends the insert and
 * fills productItems and paymentMethods. postGiftOrderUpdate reuses the saved order number and
 * buyer phone to request the pay URL. Both calls take ACCESS_ID and ACCESS_TOKEN from ShareData,
 * run the request on the injected IO dispatcher, and turn every failure into a message in error.
 * The order number and buyer phone are plain fields shared by the two calls, so the update can
 * only proceed after an insert that returned "ok".
 */
package velrovex.user.app.android.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetGiftPayment
import velrovex.user.app.android.hilt.IoDispatcher

/**
 * 선물 결제 ViewModel: the order is inserted (mk112) with its receivers, which gives the order
 * number, the product and the payment methods; paying updates it (mk113), which gives the pay
 * page's URL.
 */
@HiltViewModel
class GiftPaymentViewModel @Inject constructor(
    private val giftApi: GiftApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _productItems = MutableStateFlow<GetGiftPayment.GiftProductItem?>(null)
    val productItems: StateFlow<GetGiftPayment.GiftProductItem?> = _productItems

    private val _paymentMethods = MutableStateFlow<List<GetGiftPayment.PaymentMethodItem>>(emptyList())
    val paymentMethods: StateFlow<List<GetGiftPayment.PaymentMethodItem>> = _paymentMethods

    private val _odPayUrl = MutableStateFlow<String?>(null)
    val odPayUrl: StateFlow<String?> = _odPayUrl

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    /**
     * This value is only stored and read; it does not affect either request, because
     * postGiftOrderUpdate takes its pay type as a parameter.
     */
    private var _currentPayType: String? = null
    val currentPayType: String? get() = _currentPayType

    /**
     * od_num of the last inserted order; kept when the pay URL is cleared.
     */
    private var _currentOdNum: String? = null
    val currentOdNum: String? get() = _currentOdNum

    // The buyer's number sent with the insert, sent again as od_hp with the update.
    private var buyerHp: String = ""

    fun setCurrentPayType(payType: String) {
        _currentPayType = payType
    }

    /**
     * 주문 생성 + 결제 수단 조회. option holds od_from_name1, od_from_hp1, ... for each receiver.
     */
    fun getPaymentMethods(gsIdx: String, gcsIdx: String, odFromCnt: String, option: Map<String, String?>, mbHp: String?) {
        // buyerHp is set before the request starts, so a null mbHp is stored as "". The later
        // update sends this value even if the insert failed.
        buyerHp = mbHp ?: ""
        viewModelScope.launch {
            // Assigning StateFlow values from the IO dispatcher is allowed because
            // MutableStateFlow is thread-safe; collectors on the main thread still receive the
            // updates.
            withContext(ioDispatcher) {
                try {
                    // Null option values are sent as empty strings, so every receiver key is still
                    // present in params.
                    val response = giftApi.postGiftOrderInsert(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        gsIdx = gsIdx,
                        gcsIdx = gcsIdx,
                        odFromCnt = odFromCnt,
                        mb_hp = buyerHp,
                        params = option.mapValues { it.value ?: "" }
                    )
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        if (body.result == "ok") {
                            // Only an "ok" result replaces the stored order number; every other
                            // outcome leaves the previous value unchanged.
                            _currentOdNum = body.odNum
                            _productItems.value = body.gift
                            // Null entries in addPay are dropped and a missing list becomes empty,
                            // so paymentMethods never holds null.
                            _paymentMethods.value = body.addPay?.filterNotNull() ?: emptyList()
                        } else {
                            // When the result is not "ok", the server's resultText is preferred
                            // and the fixed text is the fallback.
                            _error.value = body.resultText ?: "데이터 불러오기에 실패하였습니다"
                        }
                    } else {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                    }
                } catch (e: Exception) {
                    _error.value = "네트워크 오류가 발생했습니다: ${e.localizedMessage ?: "알 수 없는 오류"}"
                }
            }
        }
    }

    /**
     * 결제 요청: sends the chosen pay type and the sender's name for the current order.
     */
    fun postGiftOrderUpdate(payType: String, odName: String) {
        val odNum = _currentOdNum
        // The check runs before anything is launched, so an update without an order number sets
        // error at once and sends no request.
        if (odNum.isNullOrEmpty()) {
            _error.value = "주문 정보가 없습니다"
            return
        }
        viewModelScope.launch {
            withContext(ioDispatcher) {
                try {
                    val response = giftApi.postGiftOrderUpdate(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        od_num = odNum,
                        od_hp = buyerHp,
                        od_pay_type = payType,
                        od_name = odName
                    )
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        if (body.result == "ok") {
                            // StateFlow skips a value equal to the current one. The same URL
                            // therefore reaches collectors again only after clearOdPayUrl has
                            // reset the value to null.
                            _odPayUrl.value = body.odPayUrl
                        } else {
                            _error.value = body.resultText ?: "결제 요청에 실패하였습니다"
                        }
                    } else {
                        _error.value = "결제 요청에 실패하였습니다"
                    }
                } catch (e: Exception) {
                    _error.value = "네트워크 오류가 발생했습니다: ${e.localizedMessage ?: "알 수 없는 오류"}"
                }
            }
        }
    }

    fun clearOdPayUrl() {
        _odPayUrl.value = null
    }

    fun clearError() {
        // Resetting to null lets an identical message be emitted again on the next failure.
        _error.value = null
    }
}
