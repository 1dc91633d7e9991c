/*
 * Outcome holder whose defaults describe a failure with no error message.
 */
package velrovex.user.app.android.member

data class AwaitResult(
    val isSuccess: Boolean = false,
    val errorMessage: String? = null
)
