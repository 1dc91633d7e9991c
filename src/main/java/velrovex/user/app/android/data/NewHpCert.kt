package velrovex.user.app.android.data

/**
 * Result of a phone authentication code check, with the member id and e-mail it matched.
 */
data class NewHpCert(
    val result: Boolean,
    val resultMbId: String,
    val resultMbEmail: String,
)
