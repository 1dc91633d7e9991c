package velrovex.user.app.android.util

/**
 * A Korean mobile number, with or without hyphens (010-1234-5678, 0111234567).
 */
fun isValidPhoneNumber(phoneNumber: String): Boolean =
    phoneNumber.matches(Regex("^01[016789]-?\\d{3,4}-?\\d{4}$"))
