package velrovex.user.app.android.util

/**
 * A recipient's name: not blank, and only Korean, English letters, digits and spaces.
 */
fun isValidInput(input: String): Boolean =
    input.isNotBlank() && input.matches(Regex("[a-zA-Z0-9\\uAC00-\\uD7A3\\u1100-\\u11FF\\u3130-\\u318F\\uA960-\\uA97F\\uD7B0-\\uD7FF\\s]+"))
