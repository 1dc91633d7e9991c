/*
 * Holds one gift's values as strings; the mutable tmpIsSelect flag starts false and counts in
 * equals.
 */
package velrovex.user.app.android.data.model

data class Gift(
    val gl_idx: String,
    val od_name: String,
    val gl_price: String,
    val gl_regdate: String,
    val gs_title: String,
    val gcs_image: String,
    val remaining_price: String,
    var tmpIsSelect: Boolean = false
)
