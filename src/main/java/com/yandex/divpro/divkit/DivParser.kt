/*
 * Turns server JSON for screens into DivKit objects and screen metadata. Each instance method
 * builds a fresh DivParsingEnvironment. parseDivData and parseDivPatch register optional templates
 * before parsing, and turn a parsing failure into a null result, an RTM report and a logged error.
 * parseMetadata reads a screen's scheduling and display fields into ScreensRepository.Metadata,
 * and the companion builds the same Metadata from an already parsed Screen.
 */
package com.yandex.divpro.divkit

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivBlurJsonParser
import com.yandex.div2.DivData
import com.yandex.div2.DivPatch
import com.yandex.divpro.core.ParsingRTMWrapper
import com.yandex.divpro.core.ErrorTypeCyclicCrash
import com.yandex.divpro.core.ErrorTypeDivDataParsing
import com.yandex.divpro.core.RTMReporter
import com.yandex.divpro.flex.FlexData
import com.yandex.divpro.model.AllowedTimeInterval
import com.yandex.divpro.model.Screen
import com.yandex.divpro.model.ScreenBase
import com.yandex.divpro.model.ScreenLogUrls
import com.yandex.divpro.model.ScreenPayload
import com.yandex.divpro.model.ScreenPreview
import com.yandex.divpro.model.ShowTrigger
import com.yandex.divpro.model.ViewerSpecificData
import com.yandex.divpro.repository.ScreensRepository
import org.json.JSONException
import org.json.JSONObject

/**
 * The logger receives every caught exception; the reporter gets RTM events, either directly or
 * through ParsingRTMWrapper, which the patch and metadata environments use as their logger.
 */
class DivParser(
    val errorLogger: ParsingErrorLogger,
    val rtmReporter: RTMReporter,
) {
    /**
     * Returns null only when a ParsingException escapes; recoverable errors still yield a DivData
     * and are reported afterwards.
     */
    fun parseDivData(
        source: RTMReporter.Source,
        payload: ScreenPayload,
    ): DivData? {
        val errorType = ErrorTypeDivDataParsing.Instance
        // The plain errorLogger is the environment logger here, so per-field errors are not sent
        // to RTM one by one; they are reported together below from data.parsingErrors.
        val divKitParsingEnvironment = DivParsingEnvironment(errorLogger)
        return try {
            val templates = payload.templates
            // Templates are registered before the card is parsed, so the card's template
            // references resolve in the same environment.
            if (templates != null) {
                divKitParsingEnvironment.parseTemplates(templates)
            }
            DivBlurJsonParser.fromJson_2(divKitParsingEnvironment, payload.card).also { data ->
                data.parsingErrors?.takeIf { it.isNotEmpty() }?.let {
                    // At most one report per card, sent only when the error list is non-null and
                    // non-empty; it carries the card's logId and the list rendered with toString.
                    rtmReporter.reportError(errorType, source, JSONObject().apply {
                        put("cardId", data.logId)
                        put("errors", it.toString())
                    })
                }
            }
        } catch (e: ParsingException) {
            errorLogger.logError(e)
            rtmReporter.reportError(errorType, source, exception = e)
            null
        }
    }

    /**
     * Expects a required "patch" object and an optional "templates" object; returns null when the
     * lookup or the parsing throws.
     */
    fun parseDivPatch(jsonScreen: JSONObject): DivPatch? {
        val templates = jsonScreen.optJSONObject("templates")
        val errorType = ErrorTypeCyclicCrash.DivPatchParsing
        val divKitParsingEnvironment = DivParsingEnvironment(ParsingRTMWrapper(errorType, rtmReporter, errorLogger))
        return try {
            // getJSONObject throws JSONException when "patch" is missing or not an object, so the
            // method returns null before any template is parsed.
            val patch = jsonScreen.getJSONObject("patch")

            if (templates != null) {
                divKitParsingEnvironment.parseTemplates(templates)
            }

            DivBlurJsonParser.fromJson(divKitParsingEnvironment, patch)
        } catch (e: JSONException) {
            rtmReporter.reportError(errorType, exception = e)
            errorLogger.logError(e)
            null
        } catch (e: ParsingException) {
            rtmReporter.reportError(errorType, exception = e)
            errorLogger.logError(e)
            null
        }
    }

    /**
     * Nothing here is caught: a missing "id" or "type", a missing "document" inside "flex_data",
     * or an array element that is not a JSONObject throws to the caller.
     */
    fun parseMetadata(json: JSONObject): ScreensRepository.Metadata {
        val environment = DivParsingEnvironment(ParsingRTMWrapper(ErrorTypeCyclicCrash.MetadataParsing, rtmReporter, errorLogger))
        val data = environment.run {
            // An absent array gives null rather than an empty list; each element is cast to
            // JSONObject and parsed with the same environment.
            val allowedTimeIntervals = json.optJSONArray("allowed_time_intervals")?.let { array ->
                List(array.length()) { i -> AllowedTimeInterval.fromJson(environment, array.get(i) as JSONObject) }
            }
            val id = json.getString("id")
            val ignoreIntervalBetweenShowing = json.optBoolean("ignore_interval_between_showing")
            // optLong yields 0 when the key is absent, so expiryDate, priority and startDate
            // become 0, not null, even though the interface allows null.
            val expiryDate = json.optLong("expiry_date")
            val logUrls = json.optJSONObject("log_urls")?.let { ScreenLogUrls.fromJson(environment, it) }
            val priority = json.optLong("priority")
            val showCount = json.optLong("show_count")
            val startDate = json.optLong("start_date")
            val viewerSpecific = json.optJSONObject("viewer_specific")?.let {
                ViewerSpecificData(
                    JsonParser.readOptional(it, "preview", ScreenPreview.CREATOR, environment.logger, environment)
                )
            }
            val preloaded = json.optBoolean("preloaded")
            // A missing slide_count counts as one slide.
            val slideCount = json.optInt("slide_count", 1)
            val type = json.getString("type")
            val flexData = json.optJSONObject("flex_data")?.let {
                // A missing "url" becomes the empty string from optString, but "document" is
                // required.
                FlexData(it.optString("url"), it.getString("document"))
            }
            val triggers = json.optJSONArray("triggers")?.let { array ->
                List(array.length()) { i -> ShowTrigger.fromJson(environment, array.get(i) as JSONObject) }
            }
            val placeId = json.optString("place_id", "")
            val order = json.optLong("order", 0)
            // optString without a fallback returns the empty string for an absent key, so
            // linkedScreenId is never null here.
            val linkedScreenId = json.optString("linked_screen_id")
            // Captures only the values read above; type, flexData, triggers, slide count, place,
            // order and linked id go into Metadata beside it.
            val data = object : ScreenBase {
                override val allowedTimeIntervals = allowedTimeIntervals
                override val id: String = id
                override val ignoreIntervalBetweenShowing: Boolean = ignoreIntervalBetweenShowing
                override val expiryDate: Long? = expiryDate
                override val logUrls: ScreenLogUrls? = logUrls
                override val priority: Long? = priority
                override val showCount: Long = showCount
                override val startDate: Long? = startDate
                override val viewerSpecific: ViewerSpecificData? = viewerSpecific
            }
            ScreensRepository.Metadata(data, type, flexData, triggers, slideCount, placeId, order, linkedScreenId)
        }
        return data
    }

    companion object {
        fun parseScreenMetadata(screen: Screen): ScreensRepository.Metadata {
            // Fullscreen, story and flex get "", null, null for place, order and linked id. A
            // story's slide count is its payload count, so three payloads give 3; the other cases
            // use 0. Widget gets an empty trigger list and its own place, order and linked id.
            val metadata = when (screen) {
                is Screen.FullscreenCase -> ScreensRepository.Metadata(
                    screen.value(),
                    "fullscreen",
                    null,
                    screen.value.triggers,
                    0,
                    "",
                    null,
                    null,
                )
                is Screen.StoryCase -> ScreensRepository.Metadata(
                    screen.value(),
                    "story",
                    null,
                    screen.value.triggers as List<ShowTrigger>?,
                    (screen.value.payloads as List<*>).count(),
                    "",
                    null,
                    null,
                )
                is Screen.Flex -> {
                    val flex = screen.value
                    // Flex settings are kept as strings: triggers and screen settings are rendered
                    // with toString and stay null when absent.
                    val flexData = FlexData(
                        flex.triggers?.toString(),
                        flex.screenSettings?.toString(),
                    )
                    // The cast to List<ShowTrigger>? cannot check the element type, so a mismatch
                    // only surfaces when an element is read.
                    ScreensRepository.Metadata(
                        screen.value(),
                        "flex",
                        flexData,
                        flex.payloads as List<ShowTrigger>?,
                        0,
                        "",
                        null,
                        null,
                    )
                }
                is Screen.WidgetCase -> ScreensRepository.Metadata(
                    screen.value(),
                    "widget",
                    null,
                    emptyList(),
                    0,
                    screen.value.placeId,
                    screen.value.order,
                    screen.value.linkedScreenId,
                )
            }
            return metadata
        }
    }
}
