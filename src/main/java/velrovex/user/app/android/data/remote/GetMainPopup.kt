/*
 * Decodes a response holding a result code, message text and a list of popup entries with
 * kotlinx.serialization. Every field is nullable with a null default, so absent JSON keys decode
 * to null instead of failing.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list and each of its elements are nullable, so a JSON null inside the data array becomes a
 * null entry.
 */
@Serializable
data class GetMainPopup(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    val data: List<PopupItem?>? = null,
) {
    /**
     * Every value is kept as a String, including the sort and date fields, so sorting by popSort
     * as-is compares text: "10" sorts before "9".
     */
    @Serializable
    data class PopupItem(
        @SerialName("pop_idx") val popIdx: String? = null,
        @SerialName("pop_site") val popSite: String? = null,
        @SerialName("pop_loc") val popLoc: String? = null,
        @SerialName("pop_agent") val popAgent: String? = null,
        @SerialName("pop_title") val popTitle: String? = null,
        @SerialName("pop_link") val popLink: String? = null,
        @SerialName("pop_sort") val popSort: String? = null,
        @SerialName("pop_file") val popFile: String? = null,
        @SerialName("sd_idx") val sdIdx: String? = null,
        @SerialName("si_idx") val siIdx: String? = null,
        @SerialName("pop_login") val popLogin: String? = null,
        @SerialName("pop_use") val popUse: String? = null,
        @SerialName("pop_type") val popType: String? = null,
        @SerialName("pop_s_date") val popSDate: String? = null,
        @SerialName("pop_e_date") val popEDate: String? = null,
    )
}
