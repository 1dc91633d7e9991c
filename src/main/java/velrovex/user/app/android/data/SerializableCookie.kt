package velrovex.user.app.android.data

/**
 * An okhttp Cookie in a form Gson can write to and read from preferences.
 */
data class SerializableCookie(
    val name: String,
    val value: String,
    val expiresAt: Long,
    val domain: String,
    val path: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val hostOnly: Boolean,
)
