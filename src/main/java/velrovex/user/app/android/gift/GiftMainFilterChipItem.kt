package velrovex.user.app.android.gift

/**
 * isSelected is a constructor property, so changing it also changes equals and hashCode.
 */
data class GiftMainFilterChipItem(
    val type: String,
    val text: String,
    var isSelected: Boolean = false
)
