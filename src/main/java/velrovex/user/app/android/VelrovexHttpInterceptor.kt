/*
 * Passes each request on unchanged and returns the chain's response.
 */
package velrovex.user.app.android

import okhttp3.Interceptor
import okhttp3.Response

class VelrovexHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
