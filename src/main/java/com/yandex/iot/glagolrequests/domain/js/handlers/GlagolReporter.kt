/*
 * Bridges AppMetrica's IReporter interface to EventReporter and supplies JSON converters for a JS
 * layer. GlagolReporter forwards only two calls: reportError with a throwable becomes an error
 * report, and reportEvent with an attribute string becomes a params report. Every other method,
 * including those of its plugin extension, does nothing. SpeakerInfoParser decodes JSON into
 * SpeakerInfo, BooleanResultSerializer encodes a Boolean, and SpeakerNetworkErrorSerializer
 * encodes a SpeakerNetworkError, each through the shared jsonCoder.
 */
package com.yandex.iot.glagolrequests.domain.js.handlers

import com.galraro.logging.KLog
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerInfo
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerNetworkError
import com.yandex.iot.report.domain.EventReporter

import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.Revenue
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.plugins.IPluginReporter
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.appmetrica.analytics.profile.UserProfile
import com.yandex.iot.js.escape

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import com.yandex.iot.report.domain.`Event$ParamsReport`
import com.yandex.iot.report.domain.`Event$ErrorReport`

class GlagolReporter(
    private val eventReporter: EventReporter
) : IReporter {

    override fun reportEvent(eventName: String?, params: MutableMap<String, Any>?) = Unit

    override fun reportEvent(eventName: String?) = Unit

    override fun reportError(eventName: String?, message: String?, error: Throwable?) = Unit

    override fun reportError(eventName: String?, error: Throwable?) {
        KLog.d { "reportError eventName = $eventName th = $error" }
        // A null error is replaced by a new Throwable, so the error report always carries one,
        // while a null eventName passes through unchanged.
        eventReporter.report(`Event$ErrorReport`(eventName, error ?: Throwable("error in getting error")))
    }

    override fun reportError(eventName: String?, message: String?) = Unit

    override fun reportEvent(eventName: String?, attributes: String?) {
        KLog.d { "reportEvent eventName = $eventName params = $attributes" }
        // A null name or null attributes become the text "null" through toString, and the whole
        // attribute string is sent under the single key params.
        eventReporter.report(`Event$ParamsReport`(eventName.toString(), mapOf("params" to attributes.toString())))
    }

    override fun clearAppEnvironment() = Unit

    override fun pauseSession() = Unit

    override fun putAppEnvironmentValue(key: String?, value: String?) = Unit

    override fun reportAdRevenue(adRevenue: AdRevenue?) = Unit

    override fun reportECommerce(event: ECommerceEvent?) = Unit

    override fun reportRevenue(revenue: Revenue?) = Unit

    override fun reportUserProfile(profile: UserProfile?) = Unit

    override fun reportUnhandledException(exception: Throwable?) = Unit

    override fun reportAnr(params: MutableMap<Thread, Array<StackTraceElement>>?) = Unit

    override fun resumeSession() = Unit

    override fun sendEventsBuffer() = Unit

    override fun setDataSendingEnabled(enabled: Boolean) = Unit

    override fun setUserProfileID(profileId: String?) = Unit

    /**
     * Each call returns a new plugin reporter whose methods all do nothing.
     */
    override fun getPluginExtension(): IPluginReporter = object : IPluginReporter {

        override fun reportError(eventName: String?, message: String?, details: PluginErrorDetails?) = Unit

        override fun reportError(details: PluginErrorDetails?, message: String?) = Unit

        override fun reportUnhandledException(details: PluginErrorDetails?) = Unit
    }
}

object SpeakerInfoParser : JsParser {

    /**
     * Returns the decoded SpeakerInfo typed as Any to match the JsParser contract.
     */
    override fun parse(info: JsonElement): Any = jsonCoder.decodeFromJsonElement(SpeakerInfo.serializer(), info)
}

object BooleanResultSerializer : JsSerializer {

    /**
     * The cast throws ClassCastException when info is not a Boolean.
     */
    override fun serialize(info: Any): JsonElement =
        jsonCoder.encodeToJsonElement(Boolean.serializer(), info as Boolean)
}

/**
 * The cast throws ClassCastException for anything that is not a SpeakerNetworkError, and parsing
 * throws if the escaped text is not valid JSON.
 */
object SpeakerNetworkErrorSerializer : JsSerializer {

    // Encodes the error, escapes its JSON text and parses the escaped text back into an element
    override fun serialize(info: Any): JsonElement =
        Json.parseToJsonElement(
            jsonCoder.encodeToJsonElement(SpeakerNetworkError.serializer(), info as SpeakerNetworkError)
                .toString()
                .escape()
        )
}
