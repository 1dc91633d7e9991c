/*
 * Holds an image resource id and a message for an empty state.
 */
package velrovex.user.app.android.gift

data class EmptyStateData(
    val imageResId: Int,
    val message: String,
)
