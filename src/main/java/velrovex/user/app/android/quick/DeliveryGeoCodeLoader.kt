/*
 * Suspends until the delivery view model's geocode flow holds a non-null value, then returns that
 * first value.
 */
package velrovex.user.app.android.quick

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** 배달용 주소 데이터 로드. */
class DeliveryGeoCodeLoader(
    private val fragment: PaymentOrderListFragment
) {

    suspend fun load(): UserAndShopAddress =
        fragment.deliveryViewModel.getNaverGeoCode.filterNotNull().first()
}
