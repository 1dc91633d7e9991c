/*
 * Loads the current event for a logged-in user from the server and publishes it through a replayed
 * shared flow. On construction it launches a check in the application scope. If the app reports
 * internet access, that check sets up ShareData with the application context, and if the user is
 * also logged in it starts the first refresh. refreshNonglimbuEvent can also be called directly;
 * it emits into a private one-item replay flow only when the HTTP call succeeds and the body's
 * result is ok, and nonglimbuResponse exposes that flow to collectors.
 */
package velrovex.user.app.android.data.repository

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.api.EventApi
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher
import velrovex.user.app.android.util.isOk

@Singleton
class EventRepositoryImpl @Inject constructor(
    private val eventApi: EventApi,
    @param:ApplicationScope private val externalScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:ApplicationContext private val applicationContext: Context
) {

    init {
        Log.d("NonglimbuEvent", "INIT EventRepositoryImpl")

        // These checks run asynchronously, so construction returns before ShareData is set up or
        // any request is made.
        externalScope.launch {
            // applicationContext must be a VelrovexApplication, or this cast throws.
            if ((applicationContext as VelrovexApplication).isInternetAvailable) {
                ShareData.getInstance()
                // The shared preferences are set up here before the refresh, which reads the
                // access id and token from ShareData.
                ShareData.getInstanceSharedPreference(applicationContext)

                if ((applicationContext as VelrovexApplication).isLogin) {
                    refreshNonglimbuEvent()
                }
            }
        }
    }

    /**
     * A replay of 1 keeps the most recent successful event for late subscribers; failed refreshes
     * emit nothing, so the last good value stays.
     */
    private val _nonglimbuResponse = MutableSharedFlow<GetNonglimbuEvent>(replay = 1)

    // Keeps the latest event for new subscribers while anyone collects, and for 5 s after the last one leaves
    val nonglimbuResponse: SharedFlow<GetNonglimbuEvent> =
        _nonglimbuResponse.shareIn(
            externalScope,
            SharingStarted.WhileSubscribed(5_000),
            replay = 1)

    /**
     * Returns the launched Job at once without waiting for the request; each call starts its own
     * request on ioDispatcher.
     */
    fun refreshNonglimbuEvent() = externalScope.launch(ioDispatcher) {
        try {
            Log.d("NonglimbuEvent", "refreshNonglimbuEvent")
            val response = eventApi.getNonglimbuEvent(
                signIn_access_id = ShareData.getInstance().getPfData("ACCESS_ID"),
                signIn_access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN")
            )

            // A null response, a non-2xx status, a null body or a non-ok result each ends the
            // coroutine without emitting.
            response?.let {
                if (!it.isSuccessful) return@launch

                it.body()?.let {
                    if (!it.result.isOk()) return@launch
                    Log.d("NonglimbuEvent", "response " + it)
                    _nonglimbuResponse.emit(it)
                }
            }

            return@launch
        } catch (e: Exception) {
            Log.e("NonglimbuEvent", "refreshNonglimbuEvent", e)
            e.printStackTrace()
            return@launch
        }
    }
}
