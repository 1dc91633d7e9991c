/*
 * Mutable gift card selection whose every field is an optional string that defaults to null.
 */
package velrovex.user.app.android.data.model

data class SelectGiftCard(
    var gsIdx: String? = null,
    var gcsIdx: String? = null,
    var title: String? = null,
    var image: String? = null,
    var free: String? = null,
    var price: String? = null
)
