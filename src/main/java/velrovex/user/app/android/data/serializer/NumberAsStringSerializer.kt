/*
 * Reads a JSON field as text whether the field arrives as a quoted string or as a bare number, and
 * writes it back as a JSON string. It works only with the kotlinx Json format, because deserialize
 * needs the JsonElement tree.
 */
package velrovex.user.app.android.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

class NumberAsStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("NumberAsString", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value ?: "0")
    }

    override fun deserialize(decoder: Decoder): String {
        // Any decoder that is not JSON fails this cast with a ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val element = jsonDecoder.decodeJsonElement()

        return when {
            // A quoted value is returned as it is, with no check that it is numeric, so "abc"
            // stays "abc".
            element is JsonPrimitive && element.isString -> element.content
            // Bare numbers are kept as written. So 42 gives "42" and 3.5 gives "3.5",
            // while true, null, arrays and objects all give "0".
            element is JsonPrimitive && element.content.toBigDecimalOrNull() != null -> element.content
            else -> "0"
        }
    }
}
