/*
 * Converts between JSON and the JS bridge DTOs using one codec class whose integer kind selects
 * the type. Every instance is both parser and serializer. parse recognizes only kinds 0, 1, 10,
 * 11, 16 and 17, and serialize only kinds 2 through 14; every other kind falls to a default
 * branch. The companion holds one ready instance per kind, and SaveFileJsHandler passes three of
 * them to its superclass.
 */
package com.yandex.iot.general.domain.js.handlers

import com.yandex.iot.common.settings.SettingsPage
import com.yandex.iot.general.domain.js.dto.Contacts
import com.yandex.iot.general.domain.js.dto.DeviceInfo
import com.yandex.iot.general.domain.js.dto.GetAllContactsError
import com.yandex.iot.general.domain.js.dto.JsFile
import com.yandex.iot.general.domain.js.dto.LocationError
import com.yandex.iot.general.domain.js.dto.LocationInfo
import com.yandex.iot.general.domain.js.dto.NotificationStatus
import com.yandex.iot.general.domain.js.dto.ReportRequest
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.js.escape
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

// One parser/serializer per JS API type; the kind picks which type is handled.
class SaveFileJsHandlerCodec(private val classId: Int) : JsParser, JsSerializer {

    /**
     * Decodes with the shared jsonCoder. Unlisted kinds such as 15 or 18 decode as JsFile, so
     * instanceSaveFileResponseFailure and instanceDefault parse the same way as instanceJsFile.
     */
    override fun parse(element: JsonElement): Any? =
        when (classId) {
            0 -> jsonCoder.decodeFromJsonElement(JsFile.serializer(), element)
            1 -> jsonCoder.decodeFromJsonElement(String.serializer(), element)
            10 -> jsonCoder.decodeFromJsonElement(SettingsPage.serializer(), element)
            11 -> jsonCoder.decodeFromJsonElement(LocalFile.serializer(), element)
            16 -> jsonCoder.decodeFromJsonElement(ReportRequest.serializer(), element)
            17 -> jsonCoder.decodeFromJsonElement(ShareDataJsHandlerShareData.serializer(), element)
            else -> jsonCoder.decodeFromJsonElement(JsFile.serializer(), element)
        }

    /**
     * Each branch casts value to its kind's type, so a value of another type throws
     * ClassCastException. The encoded element is turned into text, passed through escape() and
     * parsed back with the default Json, which throws if the escaped text is not valid JSON.
     */
    override fun serialize(value: Any?): JsonElement =
        when (classId) {
            2 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(Contacts.serializer(), value as Contacts).toString().escape()
            )
            3 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(GetAllContactsError.Companion.serializer(), value as GetAllContactsError)
                    .toString().escape()
            )
            4 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(LocationInfo.serializer(), value as LocationInfo).toString().escape()
            )
            5 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(LocationError.Companion.serializer(), value as LocationError).toString().escape()
            )
            6 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(DeviceInfo.serializer(), value as DeviceInfo).toString().escape()
            )
            7 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(NotificationStatus.Companion.serializer(), value as NotificationStatus)
                    .toString().escape()
            )
            8 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(ObtainHostMetricsResponse.serializer(), value as ObtainHostMetricsResponse)
                    .toString().escape()
            )
            // Kind 9 encodes a plain String, which becomes a JSON string element before the escape
            // step.
            9 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(String.serializer(), value as String).toString().escape()
            )
            12 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(OpenGalleryResponse.Result.serializer(), value as OpenGalleryResponse.Result)
                    .toString().escape()
            )
            13 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(OpenGalleryResponse.Failure.serializer(), value as OpenGalleryResponse.Failure)
                    .toString().escape()
            )
            // Kind 14 is the save-file success reply. Every kind not listed, including 0, 1 and
            // 15, falls to the next branch and is cast to SaveFileResponse.Failure.
            14 -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(SaveFileResponse.Success.serializer(), value as SaveFileResponse.Success)
                    .toString().escape()
            )
            else -> Json.parseToJsonElement(
                jsonCoder.encodeToJsonElement(SaveFileResponse.Failure.serializer(), value as SaveFileResponse.Failure)
                    .toString().escape()
            )
        }

    /**
     * Created once when the class loads and then shared. Each codec keeps only its immutable kind,
     * so reusing one across handlers carries no per-call state.
     */
    companion object {
        @JvmField
        val instanceStringParser = SaveFileJsHandlerCodec(1)

        @JvmField
        val instanceContacts = SaveFileJsHandlerCodec(2)

        @JvmField
        val instanceGetAllContactsError = SaveFileJsHandlerCodec(3)

        @JvmField
        val instanceLocationInfo = SaveFileJsHandlerCodec(4)

        @JvmField
        val instanceLocationError = SaveFileJsHandlerCodec(5)

        @JvmField
        val instanceDeviceInfo = SaveFileJsHandlerCodec(6)

        @JvmField
        val instanceNotificationStatus = SaveFileJsHandlerCodec(7)

        @JvmField
        val instanceObtainHostMetricsResponse = SaveFileJsHandlerCodec(8)

        /**
         * Kind 1 parses a bare JSON string, and kind 9 is the matching serializer for String.
         */
        @JvmField
        val instanceString = SaveFileJsHandlerCodec(9)

        @JvmField
        val instanceSettingsPage = SaveFileJsHandlerCodec(10)

        @JvmField
        val instanceLocalFile = SaveFileJsHandlerCodec(11)

        @JvmField
        val instanceOpenGalleryResponseResult = SaveFileJsHandlerCodec(12)

        @JvmField
        val instanceOpenGalleryResponseFailure = SaveFileJsHandlerCodec(13)

        /**
         * Kind 0 is declared after 13 rather than in numeric order; its position has no effect on
         * its behaviour.
         */
        @JvmField
        val instanceJsFile = SaveFileJsHandlerCodec(0)

        @JvmField
        val instanceSaveFileResponseSuccess = SaveFileJsHandlerCodec(14)

        @JvmField
        val instanceSaveFileResponseFailure = SaveFileJsHandlerCodec(15)

        @JvmField
        val instanceReportRequest = SaveFileJsHandlerCodec(16)

        @JvmField
        val instanceShareData = SaveFileJsHandlerCodec(17)

        /**
         * Kind 18 matches no branch in either method, so it parses as JsFile and serializes as
         * SaveFileResponse.Failure.
         */
        @JvmField
        val instanceDefault = SaveFileJsHandlerCodec(18)
    }
}
