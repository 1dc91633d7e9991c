/*
 * Holds one decoded serialized payload: a result string, four event text fields, an image, a
 * count, three colours, an index and an isEvent flag, plus three background images, a background
 * colour and a second index.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so keys absent from the input decode to
 * null instead of failing. Count, index and flag values stay as text, and callers must parse them.
 * SerialName maps snake_case keys to camelCase properties, while result and isEvent use their
 * property names as keys.
 */
@Serializable
data class GetNonglimbuEvent(
    val result: String? = null,
    @SerialName("national_event_str1") val nationalEventStr1: String? = null,
    @SerialName("national_event_str2") val nationalEventStr2: String? = null,
    @SerialName("national_event_str3") val nationalEventStr3: String? = null,
    @SerialName("national_event_str4") val nationalEventStr4: String? = null,
    @SerialName("national_event_img") val nationalEventImg: String? = null,
    @SerialName("national_event_cnt") val nationalEventCnt: String? = null,
    @SerialName("national_event_color1") val nationalEventColor1: String? = null,
    @SerialName("national_event_color2") val nationalEventColor2: String? = null,
    @SerialName("national_event_color3") val nationalEventColor3: String? = null,
    @SerialName("national_event_bd_idx") val nationalEventBdIdx: String? = null,
    val isEvent: String? = null,
    @SerialName("back_img1") val backImg1: String? = null,
    @SerialName("back_img2") val backImg2: String? = null,
    @SerialName("back_img3") val backImg3: String? = null,
    @SerialName("back_color") val backColor: String? = null,
    @SerialName("bd_idx") val bdIdx: String? = null,
)
