/*
 * Sealed outcome: Success wraps a response, Error an exception and optional status code.
 */
package velrovex.user.app.android.data.remote

sealed class Result<out T> {
    data class Success<out T>(val response: T) : Result<T>()
    data class Error(val exception: Exception, val statusCode: Int?=null) : Result<Nothing>()
}
