/*
 * Launches two collectors in the caller's scope, linking the fragment's view model flows to its
 * UI. The loading flag shows or hides the fragment's dialog. Each non-null geocode result marks
 * the map data ready. It then either places the marker at once or, if naverMapView is still null,
 * stores the result in pendingMarkerData. An exception while handling a result logs it, toasts an
 * error and pops the back stack through MainActivity.
 */
package velrovex.user.app.android.quick

import android.util.Log
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import velrovex.user.app.android.MainActivity

suspend fun CoroutineScope.observeDeliveryState(fragment: PaymentDeliveryMapFragment) {

    // isLoading 관찰
    launch {
        fragment.viewModel.isLoading.collect { isLoading ->
            if (isLoading) {
                fragment.showDialog()
            } else {
                fragment.hideDialog()
            }
        }
    }

    // naverGeoCode 관찰
    launch {
        fragment.viewModel.getNaverGeoCode.collect { data ->

            if (data != null) {
                try {
                    Log.d("PaymentDeliveryMapFragment", "received geocode data: $data")

                    // The flag is set before the marker call, so it stays true even if that call
                    // throws.
                    fragment.isMapDataReady = true

                    if (fragment.naverMapView != null) {

                        // setMarkerPositionAndShow 호출
                        fragment.setMarkerPositionAndShow(data)

                    } else {

                        // 지도 객체가 아직 없다면 -> 호출하지 않고 데이터만 저장해둠
                        Log.d("PaymentDeliveryMapFragment", "map not ready, saving data for later")
                        fragment.pendingMarkerData = data

                    }

                    Log.d("PaymentDeliveryMapFragment", "result $data")

                } catch (e: Exception) {

                    // The screen is left on any failure, including one thrown by
                    // setMarkerPositionAndShow.
                    Log.e("PaymentDeliveryMapFragment", "error ${e.localizedMessage}")

                    // 에러 발생 시 토스트 표시
                    Toast.makeText(fragment.requireContext(), "데이터를 불러올 수 없습니다.", Toast.LENGTH_SHORT).show()

                    // 이전 화면으로 이동
                    (fragment.requireActivity() as? MainActivity)?.popBackstackInclusive()

                }
            }

        }
    }
}
