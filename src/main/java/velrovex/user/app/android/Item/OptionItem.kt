/*
 * Holds one option row as plain strings; only sbl_price_sale may be null, and equality compares
 * every field.
 */
package velrovex.user.app.android.Item

data class OptionItem(
    val sbl_idx: String,
    val sb_idx: String,
    val ssb_idx: String,
    val sbl_name: String,
    val sbl_group_name: String,
    val sbl_num: String,
    val sbl_type: String,
    val sbl_price: String,
    val sbl_sale: String,
    val sbl_price_sale: String?,
    val sbl_regdate: String,
    val sbl_menucode: String,
    val sbl_change_type: String
)
