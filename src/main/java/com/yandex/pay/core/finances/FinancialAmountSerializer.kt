/*
 * Writes a FinancialAmount as a plain decimal string and reads it back from a string or, in JSON,
 * from any primitive.
 */
package com.yandex.pay.core.finances

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/** An amount of money as its decimal string, e.g. "1250.50"; a JSON number is read too. */
object FinancialAmountSerializer : KSerializer<FinancialAmount> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.pay.core.finances.FinancialAmount", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FinancialAmount) {
        // toPlainString never uses exponent form, so an amount of 1E+3 is written as "1000".
        encoder.encodeString(value.amount.toPlainString())
    }

    override fun deserialize(decoder: Decoder): FinancialAmount {
        // With JSON, a primitive's content gives the same digits for "12.5" and 12.5; text that
        // isn't a number makes BigDecimal throw NumberFormatException.
        val text = if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.content else decoder.decodeString()
        return FinancialAmount(BigDecimal(text))
    }
}
