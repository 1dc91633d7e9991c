/*
 * Starts collectNonglimbuResponse in the given scope, whose cancellation also stops that
 * collection.
 */
package velrovex.user.app.android.quick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 논림부 플로우 수집기 실행 함수
 */
fun PaymentOrderListFragment.launchNonglimbuCollector(scope: CoroutineScope) {
    scope.launch {
        collectNonglimbuResponse()
    }
}
