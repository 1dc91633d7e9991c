/*
 * Geocodes an address through an endpoint the caller passes in full.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetNaverGeoCode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LocationApi {
    @GET
    suspend fun getNaverGeoCodeByAddress(
        @Url url: String,
        @Query("X-NCP-APIGW-API-KEY-ID") apiKeyId: String,
        @Query("X-NCP-APIGW-API-KEY") apiKey: String,
        @Query("query") query: String
    ): Response<GetNaverGeoCode>
}
