/*
 * Passes payment JSON from the view model to the fragment and redraws only when a non-null value
 * differs from the cached one.
 */
package velrovex.user.app.android.quick

import android.util.Log

internal suspend fun collectPaymentData(fragment: PaymentDeliveryMapBottomFragment) {
    fragment.viewModel.paymentData.collect { jsonObject ->
        Log.d("PaymentDeliveryMapBottomFragment", "paymentData flow received: ${jsonObject != null}")
        if (jsonObject != null) {
            Log.d("PaymentDeliveryMapBottomFragment", "processing payment data from flow")
            // 새로운 데이터인지 확인 (toString 비교로 중복 처리 방지)
            if (fragment.cachedPaymentData?.toString() != jsonObject.toString()) {
                Log.d("PaymentDeliveryMapBottomFragment", "new payment data detected, updating UI")
                // The flag and cache are set before doView(false) runs. Because the check compares
                // JSON text, objects with the same content but a different key order count as new.
                fragment.processCachedData = true
                fragment.cachedPaymentData = jsonObject
                fragment.doView(false)
            } else {
                Log.d("PaymentDeliveryMapBottomFragment", "same payment data, skipping update")
            }
        }
    }
}
