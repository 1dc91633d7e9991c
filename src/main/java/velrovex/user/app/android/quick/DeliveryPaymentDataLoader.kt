/*
 * Suspends until the delivery view model's payment data flow holds a non-null JSONObject and
 * returns it; later emissions are ignored.
 */
package velrovex.user.app.android.quick

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/** 배달 결제용 데이터 로드. */
class DeliveryPaymentDataLoader(
    private val fragment: PaymentOrderListFragment
) {

    suspend fun load(): JSONObject =
        fragment.deliveryViewModel.paymentData.filterNotNull().first()
}
