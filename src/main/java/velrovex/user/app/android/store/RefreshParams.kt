/*
 * Groups the review query inputs; as a data class, a flipped trigger makes otherwise equal params
 * unequal.
 */
package velrovex.user.app.android.store

internal data class RefreshParams(
    val spIdx: String,
    val photoOnly: Boolean,
    val sortOption: SortOption,
    val trigger: Boolean
)
