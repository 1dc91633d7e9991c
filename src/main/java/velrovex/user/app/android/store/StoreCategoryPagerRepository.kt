/*
 * Runs the main API's business-list request on the injected IO dispatcher and returns the raw
 * Retrofit response. Caller strings pass through unchanged, plus a fresh random four-digit value
 * for each call.
 */
package velrovex.user.app.android.store

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import velrovex.user.app.android.api.MainApi
import velrovex.user.app.android.data.remote.GetBusinessList
import velrovex.user.app.android.hilt.IoDispatcher
import retrofit2.Response

class StoreCategoryPagerRepository
    @Inject
    constructor(
        private val mainApi: MainApi,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
        @ApplicationContext val context: Context,
    ) : ViewModel() {
        // Arguments are forwarded by position, so their order must match MainApi.getBusinessList.
        // Only isFreeDelivery may be null.
        suspend fun getBusinessList(
            newVersion: String,
            accessId: String,
            accessToken: String,
            sp_bcode: String,
            yn050: String,
            bcodeCount: String,
            menuType: String,
            page: String,
            lat: String,
            lng: String,
            spCategory: String,
            mcType: String,
            spArr: String,
            isFreeDelivery: String?,
        ): Response<GetBusinessList> {
            // The network call runs off the caller's dispatcher, and the caller resumes with the
            // result.
            return withContext(ioDispatcher) {
                // nextInt(9000) returns 0..8999; adding 1000 gives 1000..9999.
                val rand = Random()

                mainApi.getBusinessList(
                    newVersion,
                    accessId,
                    accessToken,
                    sp_bcode,
                    yn050,
                    bcodeCount,
                    menuType,
                    page,
                    lat,
                    lng,
                    spCategory,
                    mcType,
                    spArr,
                    (rand.nextInt(9000) + 1000).toString(),
                    isFreeDelivery,
                )
            }
        }

        // Only calls super, because nothing here holds a resource to release.
        override fun onCleared() {
            super.onCleared()
        }
    }
