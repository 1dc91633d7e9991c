/*
 * Holds a boolean change flag for collectors: initObserver posts false and notifyChanged posts
 * true, each launched in the application scope on the IO dispatcher, so callers get a Job back
 * without suspending.
 */
package velrovex.user.app.android

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher

@Singleton
class LocationDataSource @Inject constructor(
    @ApplicationScope private val externalScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    // 위치 정보 변경 알림을 위한 SharedFlow
    private val _isChangedObserver = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Because of replay = 1, a collector that subscribes late still receives the most recent flag.
     */
    val isChangedObserver: SharedFlow<Boolean> = _isChangedObserver // 외부에 공개

    fun initObserver(): Job = externalScope.launch(ioDispatcher) {
        _isChangedObserver.emit(false) // 초기 상태는 변경 없음
    }

    fun notifyChanged(): Job = externalScope.launch(ioDispatcher) {
        _isChangedObserver.emit(true) // 변경이 발생했음을 알림
    }
}
