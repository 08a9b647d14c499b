/*
 * Provides shared JSON coders for the auth JS handlers, one companion instance per `classId`. Each
 * instance is used in one direction only. For parsing, 1 reads nullable bind-phone options and any
 * other id reads a `Long`. For serializing, 3 writes a `String`, 4 writes nullable user info, and
 * 0, 5 and any other id write non-null user info.
 */
package com.yandex.iot.auth.js.domain.handlers

import com.yandex.iot.auth.js.dto.YandexBindPhoneOptions
import com.yandex.iot.auth.js.dto.YandexPortalUserInfo
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/** Parsers and serializers of the auth JS handlers; [classId] selects the value type. */
class LoginJsHandlerCoders(val classId: Int) : JsParser, JsSerializer {

    override fun parse(element: JsonElement): Any? {
        return when (classId) {
            // The nullable serializer lets a JSON null parse to null options rather than fail.
            1 -> jsonCoder.decodeFromJsonElement(YandexBindPhoneOptions.serializer().nullable, element)
            else -> jsonCoder.decodeFromJsonElement(Long.serializer(), element)
        }
    }

    override fun serialize(value: Any?): JsonElement {
        return when (classId) {
            // Ids 0 and 5 encode the same way; the non-null cast throws if the handler completes
            // with null.
            0 -> jsonCoder.encodeToJsonElement(YandexPortalUserInfo.serializer(), value as YandexPortalUserInfo)
            3 -> jsonCoder.encodeToJsonElement(String.serializer(), value as String)
            4 -> jsonCoder.encodeToJsonElement(
                YandexPortalUserInfo.serializer().nullable,
                value as YandexPortalUserInfo?
            )
            else -> jsonCoder.encodeToJsonElement(YandexPortalUserInfo.serializer(), value as YandexPortalUserInfo)
        }
    }

    companion object {
        @JvmField
        val BIND_PHONE_OPTIONS_PARSER = LoginJsHandlerCoders(1)

        @JvmField
        val LONG_PARSER = LoginJsHandlerCoders(2)

        @JvmField
        val STRING_SERIALIZER = LoginJsHandlerCoders(3)

        @JvmField
        val NULLABLE_USER_INFO_SERIALIZER = LoginJsHandlerCoders(4)

        @JvmField
        val INSTANCE = LoginJsHandlerCoders(0)

        @JvmField
        val USER_INFO_SERIALIZER = LoginJsHandlerCoders(5)
    }
}
