/*
 * Chooses which concrete error model an API error body is decoded into by reading the string under
 * the "message" key of the JSON object. Three known values map to their serializers, and any other
 * value or a missing key ends in an IllegalArgumentException.
 */
package com.yandex.pay.core.network.serializer.error

import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class YPayApiErrorSerializer : JsonContentPolymorphicSerializer<YPayApiErrorDetails>(YPayApiErrorDetails::class) {

    private val key = "message"

    @Suppress("ComplexMethod")
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out YPayApiErrorDetails> {
        // jsonObject throws if the body is not a JSON object, and jsonPrimitive throws if the
        // value is not a primitive. A missing key yields null and falls to the else branch. For
        // example, {"message":"ORDER_EXPIRED_ERROR"} selects OrderExpiredError.
        return when (element.jsonObject[key]?.jsonPrimitive?.content) {
            "BAD_REQUEST" -> BadRequestError.serializer()
            "CONTACT_VALIDATION_ERROR" -> ContactValidationError.serializer()
            "ORDER_EXPIRED_ERROR" -> OrderExpiredError.serializer()

            else -> throw IllegalArgumentException(
                "Unknown type. You have to specify correct Serializer for this type."
            )
        }
    }
}
