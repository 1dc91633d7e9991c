/*
 * Wraps each OkHttp call in up to maxRetry attempts, retrying on IOExceptions and on non-2xx
 * responses with a linear wait between attempts. DNS failures and unreachable-network
 * ConnectExceptions end the call at once with NetworkException. After the last attempt, a thrown
 * error is rewrapped as NetworkException, while an unsuccessful response is returned as it is.
 */
package velrovex.user.app.android

import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetry: Int = 3) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var exception: IOException? = null

        var tryCount = 0
        // With maxRetry at 0 or less the loop never runs, no request is made and the call ends in
        // the final throw.
        while (tryCount < maxRetry && (response == null || !response.isSuccessful)) {
            try {
                response?.close() // 이전 응답 정리
                // Clearing first keeps response null if proceed throws, which the final check
                // relies on to tell a throw from a bad response.
                response = null
                response = chain.proceed(request)
                tryCount++
            } catch (e: IOException) {
                exception = e
                tryCount++

                Log.w("RetryInterceptor", "Network error on attempt ${tryCount}: ${e.message}")

                // 특정 예외는 재시도하지 않음
                when (e) {
                    is UnknownHostException -> {
                        Log.e("RetryInterceptor", "DNS resolution failed, no retry needed")
                        throw NetworkException("네트워크 연결을 확인해주세요", e)
                    }
                    is ConnectException -> {
                        // Other ConnectExceptions fall through and are retried.
                        if (e.message?.contains("ENETUNREACH") == true ||
                            e.message?.contains("Network is unreachable") == true) {
                            Log.e("RetryInterceptor", "Network unreachable, stopping retries")
                            throw NetworkException("네트워크에 연결할 수 없습니다", e)
                        }
                    }
                    is SocketTimeoutException -> {
                        Log.w("RetryInterceptor", "Timeout occurred, will retry")
                    }
                }
            }

            // 재시도 전 대기
            if (response == null || !response.isSuccessful) {
                if (tryCount < maxRetry) {
                    Log.d("RetryInterceptor", "Retrying request... (${tryCount}/${maxRetry})")
                    // 선형 백오프
                    val delayTime = (1000L * tryCount)
                    try {
                        Thread.sleep(delayTime)
                    } catch (ie: InterruptedException) {
                        // Restores the interrupt flag and stops retrying; an unsuccessful
                        // response, if there is one, is still returned.
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            }
        }

        // 최종 실패 처리
        if (response == null && exception != null) {
            // Reached only when the last attempt threw.
            when (exception) {
                is ConnectException -> throw NetworkException("서버에 연결할 수 없습니다", exception)
                else -> throw NetworkException("네트워크 오류가 발생했습니다", exception)
            }
        }

        return response ?: throw NetworkException("네트워크 요청에 실패했습니다")
    }
}
