/*
 * Decodes a GetReviewBossComment value that the JSON may send as an object, null or bare false,
 * and turns the last two into null. Objects go through the generated nullable serializer. Encoding
 * writes null or hands the value to that same serializer. Only JSON decoders are accepted.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

// 리뷰 보스 평가 코멘트중 'actual_api_field_name'이 false 일때 null값으로 받도록 serialization설정
object ReviewBossCommentSerializer : KSerializer<GetReviewBossComment?> {
    /**
     * The generated serializer made nullable, shared by encoding and by decoding JsonObject
     * elements.
     */
    private val delegateSerializer = GetReviewBossComment.serializer().nullable

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ReviewBossCommentSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: GetReviewBossComment?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            delegateSerializer.serialize(encoder, value)
        }
    }

    override fun deserialize(decoder: Decoder): GetReviewBossComment? {
        // Inspecting the raw element needs a JsonDecoder, so any other format fails here.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can only be used with JsonInput")

        // Reads the whole value as a tree so its shape can be checked before choosing how to
        // decode it.
        val jsonElement = jsonDecoder.decodeJsonElement()

        return when (jsonElement) {
            is JsonObject -> jsonDecoder.json.decodeFromJsonElement(delegateSerializer, jsonElement)
            // JsonNull is itself a JsonPrimitive, so it is matched first
            is JsonNull -> null
            is JsonPrimitive -> {
                // The isString check rejects quoted text, so only a bare false gives null. For
                // example, false gives null, while "false", true or 0 throw.
                if (!jsonElement.isString && jsonElement.booleanOrNull == false) {
                    null
                } else {
                    throw unexpectedElement(jsonElement)
                }
            }
            else -> throw unexpectedElement(jsonElement)
        }
    }

    /**
     * The message names the element's runtime class, not its content.
     */
    private fun unexpectedElement(jsonElement: JsonElement): SerializationException =
        SerializationException("Expected 'actual_api_field_name' to be an object or boolean false, but found: ${jsonElement::class.simpleName}")
}
