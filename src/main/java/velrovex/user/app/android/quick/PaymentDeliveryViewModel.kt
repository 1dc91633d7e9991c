/*
 * Loads the data for a delivery payment screen: map coordinates for a user address and a shop
 * address, plus the payment view JSON for one order, each exposed as a read-only StateFlow.
 * getAddressShopAndUser starts both geocode lookups and the optional payment request in parallel
 * in viewModelScope and publishes the results only after all of them finish. The private
 * _isLoading flag and currentOdIdx decide whether a repeat call starts new work at all.
 * getPaymentViewData turns a callback-based HTTP request into a suspend call, and it is also used
 * from inside getAddressShopAndUser, where the two share the loading flag. An event stream from
 * the event repository is re-shared so that screens receive its latest value.
 */
package velrovex.user.app.android.quick

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.LocationRepository
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import velrovex.user.app.android.data.repository.EventRepositoryImpl
import velrovex.user.app.android.http.HttpError
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestPaymentView
import velrovex.user.app.android.member.MemberManager
import org.json.JSONObject

/**
 * Both repositories are injected; the geocode lookups go through locationRepository, and
 * eventRepositoryImpl supplies the nonglimbu events.
 */
class PaymentDeliveryViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val eventRepositoryImpl: EventRepositoryImpl
) : ViewModel() {

    /**
     * Holds the last published user/shop coordinate pair; getAddressShopAndUser resets it to null
     * on any failure, so observers should treat null as "no usable coordinates".
     */
    private val _getNaverGeoCode = MutableStateFlow<UserAndShopAddress?>(null)
    val getNaverGeoCode: StateFlow<UserAndShopAddress?> = _getNaverGeoCode.asStateFlow()

    private val _currentPaymentItem = MutableStateFlow<PaymentListItem?>(null)
    val currentPaymentItem: StateFlow<PaymentListItem?> = _currentPaymentItem.asStateFlow()

    private val _paymentData = MutableStateFlow<JSONObject?>(null)
    val paymentData: StateFlow<JSONObject?> = _paymentData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Written only when payment data is published, so a failed payment load or a null odIdx leaves
     * it unchanged and the guard in getAddressShopAndUser will allow a retry.
     */
    private var currentOdIdx: String? = null // 현재 로드된 odIdx 추적

    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for 5 seconds after the last
     * collector leaves, and replay = 1 hands each new collector the most recent event.
     */
    val nonglimbuResponse: SharedFlow<GetNonglimbuEvent> = eventRepositoryImpl.nonglimbuResponse
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    fun setPaymentItem(item: PaymentListItem) {
        _currentPaymentItem.value = item
    }

    // 결제 화면 데이터와 좌표 데이터를 함께 가져오는 함수
    fun getAddressShopAndUser(
        user: String,
        shop: String,
        odIdx: String? = null,
        forceRefresh: Boolean = false,
        isFamilyOrder: Boolean = false
    ) {
        // 이미 로딩 중이거나 같은 odIdx로 이미 로드된 경우 중복 호출 방지
        // 단, forceRefresh가 true일 때는 무조건 갱신
        if (!_isLoading.value && (forceRefresh || odIdx != currentOdIdx || _getNaverGeoCode.value == null || _paymentData.value == null)) {
            // Example of the guard above: with order "A" already loaded and both flows non-null, a
            // second call with "A" does nothing unless forceRefresh is true, while a call with "B"
            // reloads.
            viewModelScope.launch {
                try {
                    // Because the flag is already true here, the nested getPaymentViewData records
                    // wasLoading as true and leaves the flag alone; the finally block clears it.
                    _isLoading.value = true

                    // 병렬로 좌표 검색과 결제 화면 데이터 가져오기
                    val userDeferred = async {
                        locationRepository.getNaverGeoCodeByAddress(user)
                    }
                    val shopDeferred = async {
                        locationRepository.getNaverGeoCodeByAddress(shop)
                    }
                    // With a null odIdx no payment request is made, paymentDataResult is null, and
                    // only the coordinates can be published.
                    val paymentDeferred = odIdx?.let {
                        async { getPaymentViewData(it, isFamilyOrder) }
                    }

                    // 좌표 검색 결과 대기
                    val userAddressDeferred = userDeferred.await()
                    val shopAddressDeferred = shopDeferred.await()
                    
                    // 결제 화면 데이터 대기
                    val paymentDataResult = paymentDeferred?.await()

                    Log.d("PaymentDeliveryViewModel", "주소 검색 완료 - userAddress: ${userAddressDeferred?.addresses?.size}, shopAddress: ${shopAddressDeferred?.addresses?.size}")
                    Log.d("PaymentDeliveryViewModel", "paymentDataResult: ${paymentDataResult != null}")
                    
                    // Both lookups must return at least one match; only the first match of each
                    // list is used.
                    if (userAddressDeferred?.addresses?.isNotEmpty() == true &&
                        shopAddressDeferred?.addresses?.isNotEmpty() == true) {

                        val userCoord = userAddressDeferred.addresses[0]
                        val shopCoord = shopAddressDeferred.addresses[0]

                        // All four coordinate values are nullable, so a single missing value
                        // rejects the whole pair.
                        if (userCoord?.x != null && userCoord.y != null &&
                            shopCoord?.x != null && shopCoord.y != null) {

                            val userAndShopAddress = UserAndShopAddress(
                                userCoord.x,
                                userCoord.y,
                                shopCoord.x,
                                shopCoord.y
                            )

                            Log.d("PaymentDeliveryViewModel", "좌표 설정 완료: $userAndShopAddress")
                            
                            // 좌표 설정을 명시적으로 트리거
                            _getNaverGeoCode.value = userAndShopAddress
                            
                            // paymentData도 함께 설정
                            paymentDataResult?.let { payment -> 
                                Log.d("PaymentDeliveryViewModel", "paymentData 설정 완료")
                                // Payment data is published only after valid coordinates are set,
                                // so a coordinate failure also discards a successful payment
                                // response.
                                _paymentData.value = payment
                                currentOdIdx = odIdx
                            } ?: Log.e("PaymentDeliveryViewModel", "paymentDataResult가 null입니다")
                        } else {
                            Log.e("PaymentDeliveryViewModel", "좌표 값이 null입니다")
                            _getNaverGeoCode.value = null
                        }
                    } else {
                        Log.e("PaymentDeliveryViewModel", "주소 검색 결과가 없습니다")
                        _getNaverGeoCode.value = null
                    }
                } catch (e: Exception) {
                    Log.e("PaymentDeliveryViewModel", "Error in getAddressShopAndUser", e)
                    // Exceptions from the geocode lookups are rethrown by await and end up here,
                    // clearing the coordinates.
                    _getNaverGeoCode.value = null
                } finally {
                    // Runs on every path, including exceptions, so the guard never stays closed
                    // after a finished call.
                    _isLoading.value = false
                    Log.d("PaymentDeliveryViewModel", "getAddressShopAndUser 완료")
                }
            }
        }
    }

    // 사용자 주소의 좌표와 기존 가게 좌표를 설정하는 함수
    fun getAddressWithShopCoordinates(
        userAddress: String,
        shopX: String,
        shopY: String
    ) {
        Log.d("PaymentDeliveryViewModel", "getAddressWithShopCoordinates - userAddress: $userAddress, shopX: $shopX, shopY: $shopY")
        
        // Unlike getAddressShopAndUser, this has no loading flag or repeat guard; each call
        // launches its own coroutine, and whichever finishes last sets the value.
        viewModelScope.launch {
            try {
                Log.d("PaymentDeliveryViewModel", "사용자 주소 검색 시작: $userAddress")
                val naverGeoCodeModel = locationRepository.getNaverGeoCodeByAddress(userAddress)
                Log.d("PaymentDeliveryViewModel", "사용자 주소 검색 결과: $naverGeoCodeModel")
                
                if (naverGeoCodeModel?.addresses?.isNotEmpty() == true) {
                    val userAddressResult = naverGeoCodeModel.addresses[0]
                    Log.d("PaymentDeliveryViewModel", "사용자 좌표: x=${userAddressResult?.x}, y=${userAddressResult?.y}")
                    Log.d("PaymentDeliveryViewModel", "가게 좌표 (기존): x=$shopX, y=$shopY")

                    // The shop values are only checked for being non-empty and are passed on as
                    // given, without geocoding.
                    if (userAddressResult?.x != null && userAddressResult.y != null &&
                        shopX.isNotEmpty() && shopY.isNotEmpty()) {

                        val finalResult = UserAndShopAddress(
                            userAddressResult.x,
                            userAddressResult.y,
                            shopX,
                            shopY
                        )
                        
                        Log.d("PaymentDeliveryViewModel", "최종 결과 설정: $finalResult")
                        _getNaverGeoCode.value = finalResult
                    } else {
                        // On this path and the ones below, the previous coordinates stay in place
                        // rather than being cleared.
                        Log.e("PaymentDeliveryViewModel", "좌표 값이 null이거나 빈 값입니다")
                    }
                } else {
                    Log.e("PaymentDeliveryViewModel", "사용자 주소 검색 결과가 없습니다")
                }
            } catch (e: Exception) {
                Log.e("PaymentDeliveryViewModel", "Error in getAddressWithShopCoordinates", e)
            }
        }
    }

    /**
     * Returns the response JSON, or null when the error listener fires or an exception is thrown
     * while building or sending the request.
     */
    suspend fun getPaymentViewData(odIdx: String?, isFamilyOrder: Boolean = false): JSONObject? {
        return try {
            // Example: called alone, wasLoading is false, so whichever listener fires resets the
            // flag to false; called from getAddressShopAndUser it is true, so the flag is left for
            // that caller to clear.
            val wasLoading = _isLoading.value
            _isLoading.value = true

            // The order coordinates come from values stored under these ShareData keys, not from
            // the geocode results held in this class.
            val lat = ShareData.getInstance().getPfData("od_latitude")
            val lng = ShareData.getInstance().getPfData("od_longitude")

            val paymentView = RequestPaymentView(VelrovexApplication.instance)
            paymentView.od_idx = odIdx
            paymentView.lat = lat
            paymentView.lng = lng

            // adult_mb_idx is attached only for family orders, and only when the member info
            // exists and the value is non-empty.
            if (isFamilyOrder) {
                MemberManager.getInstance().userinfo?.let {
                    if (it.adult_mb_idx?.isNotEmpty() == true) {
                        paymentView.adult_mb_idx = it.adult_mb_idx
                    }
                }
            }

            // The coroutine stays suspended until one of the two listeners resumes it, once, with
            // the JSON or with null.
            suspendCoroutine<JSONObject?> { continuation ->
                paymentView
                    .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
                        override fun onHttpResponse(request: Request<*>, json: JSONObject) {
                            if (!wasLoading) _isLoading.value = false
                            continuation.resume(json)
                        }
                    })
                    .setOnHttpResponseErrorListener(object : Response.OnHttpResponseErrorListener {
                        override fun onHttpResponseError(request: Request<*>, error: HttpError) {
                            if (!wasLoading) _isLoading.value = false
                            continuation.resume(null)
                        }
                    })
                    .send(VelrovexApplication.instance)
            }
        } catch (e: Exception) {
            Log.e("PaymentDeliveryViewModel", "Error in getPaymentViewData", e)
            null
        }
    }

    /**
     * The refreshed event reaches screens through nonglimbuResponse, not through a return value.
     */
    fun refreshNonglimbuEvent() {
        eventRepositoryImpl.refreshNonglimbuEvent()
    }

    // 데이터 상태 확인 함수들
    fun hasGeoCodeData(): Boolean = _getNaverGeoCode.value != null
    
    fun hasPaymentData(): Boolean = _paymentData.value != null
    
    /**
     * True only when both coordinates and payment data have been published.
     */
    fun isDataReady(): Boolean = hasGeoCodeData() && hasPaymentData()
    
    fun isCurrentlyLoading(): Boolean = _isLoading.value

    override fun onCleared() {
        super.onCleared()
        // Clearing the remembered order means the next load is never skipped because of an order
        // loaded earlier.
        currentOdIdx = null
    }
}
