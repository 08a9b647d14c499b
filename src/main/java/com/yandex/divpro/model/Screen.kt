/*
 * Builds a screen from JSON and writes it back, choosing one of four kinds by the "type" string.
 * CREATOR reads "type" and then builds the matching Widget, Story or Fullscreen model field by
 * field, wrapping it in a case of the sealed Screen class. value() and writeToJSON() later unwrap
 * that case. The companion's parser lambdas and optNonNegativeLong are shared across the branches,
 * and all of them report problems through the environment's logger. Required fields throw a
 * parsing exception, while many optional fields that fail their checks are logged and replaced by
 * null or a default.
 */
package com.yandex.divpro.model

import android.net.Uri
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.dependencyFailed
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import org.json.JSONObject

/**
 * Each case wraps one model. Flex and StoryCase both hold a Story, so only the case records which
 * "type" string produced the value.
 */
sealed class Screen(): JSONSerializable {
    class Flex(val value: Story) : Screen()
    class FullscreenCase(val value: Fullscreen) : Screen()
    class StoryCase(val value: Story) : Screen()
    class WidgetCase(val value: Widget) : Screen()

    /**
     * Returns the wrapped model as its common ScreenBase type. The when covers every sealed case,
     * so adding a case breaks compilation until it is handled here.
     */
    fun value(): ScreenBase {
        return when (this) {
            is Flex -> value
            is FullscreenCase -> value
            is StoryCase -> value
            is WidgetCase -> value
        }
    }

    /**
     * Delegates entirely to the wrapped model. No field of its own, such as "type", is added here,
     * so the output is whatever that model writes.
     */
    override fun writeToJSON(): JSONObject {
        return when (this) {
            is Flex -> value.writeToJSON()
            is FullscreenCase -> value.writeToJSON()
            is StoryCase -> value.writeToJSON()
            is WidgetCase -> value.writeToJSON()
        }
    }

    companion object {
        /**
         * Parses one element of "allowed_time_intervals". Each branch pairs it with its own
         * model's validator in readOptionalList.
         */
        private val ALLOWED_INTERVAL_PARSER = { env: ParsingEnvironment, json: JSONObject ->
            AllowedTimeInterval.fromJson(env, json)
        }
        /**
         * Only the widget branch uses this through JsonParser.readOptional. The other branches
         * call ScreenLogUrls.fromJson directly and log any ParsingException themselves.
         */
        private val LOG_URLS_PARSER: Function2<ParsingEnvironment, JSONObject, ScreenLogUrls> =
            { env, json -> ScreenLogUrls.fromJson(env, json)
            }
        /**
         * Reads one element of a "payloads" list: "card" is required and taken as-is, and
         * "templates" is optional.
         */
        private val PAYLOAD_PARSER: Function2<ParsingEnvironment, JSONObject, ScreenPayload> =
            { env, json ->
                val logger = env.logger
                val card = JsonParser.read(json, "card", JsonParser.AS_IS, JsonParser.ALWAYS_VALID) as JSONObject
                val templates = JsonParser.readOptional(json, "templates", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, logger) as JSONObject?
                ScreenPayload(card = card, templates = templates)
            }
        /**
         * Reads one "screen_settings" element. "autoswitch" defaults to true when absent, and
         * "position" is required and must be a non-negative number. For example, 2.7 becomes 2
         * through toLong, the string "3" gives a typeMismatch, and -1 gives an invalidValue.
         */
        private val SCREEN_SETTINGS_PARSER: Function2<ParsingEnvironment, JSONObject, StoryScreenSettings> =
            { env, json ->
                val logger = env.logger
                val autoswitch = JsonParser.readOptional(json, "autoswitch", ANY_TO_BOOLEAN, JsonParser.ALWAYS_VALID, logger) as Boolean? ?: true
                val optPosition = JsonParser.optSafe("position", json) ?: throw missingValue("position", json)
                val position = try {
                    (optPosition as Number).toLong()
                } catch (e: ClassCastException) {
                    // The ClassCastException catch must stay before the general Exception catch,
                    // so that a non-number is reported as a type mismatch rather than an invalid
                    // value.
                    throw typeMismatch(json, "position", optPosition)
                } catch (e: Exception) {
                    throw invalidValue(json, "position", optPosition, e)
                }
                // position must not be negative
                if (position < 0) {
                    // Zero passes this check, so the lowest accepted position is 0.
                    throw invalidValue(json, "position", position)
                }
                StoryScreenSettings(autoswitch, position)
            }
        /**
         * Parses one trigger. The required "triggers" lists in the story and fullscreen branches
         * use it with their own validators.
         */
        private val TRIGGER_PARSER = { env: ParsingEnvironment, json: JSONObject ->
            ShowTrigger.fromJson(env, json)
        }
        /**
         * Neither field is required. A bad title is logged and becomes null, but the preview is
         * still built, so a bad title never fails the enclosing viewer_specific object.
         */
        private val PREVIEW_PARSER: Function2<ParsingEnvironment, JSONObject, ScreenPreview> =
            { env, json ->
                val logger = env.logger
                val imageUrl = JsonParser.readOptional(json, "image_url", ANY_TO_URI, JsonParser.ALWAYS_VALID, logger) as Uri?
                // title is dropped with a logged error when it is empty or not a string
                val optTitle = JsonParser.optSafe("title", json)
                val title = if (optTitle != null) {
                    try {
                        // A length below 1 means the string is empty. For example, "" is logged as
                        // an invalid value, while "a" is kept.
                        if ((optTitle as String).length < 1) {
                            logger.logError(invalidValue(json, "title", optTitle))
                            null
                        } else {
                            optTitle
                        }
                    } catch (e: ClassCastException) {
                        // A non-string title, such as 5, is logged as a type mismatch instead of
                        // being thrown.
                        logger.logError(typeMismatch(json, "title", optTitle))
                        null
                    }
                } else {
                    null
                }
                ScreenPreview(imageUrl, title)
            }
        /**
         * Wraps PREVIEW_PARSER for the optional "preview" key. The widget branch passes it to
         * readOptional, while the other branches call it directly and log its errors.
         */
        private val VIEWER_SPECIFIC_PARSER: Function2<ParsingEnvironment, JSONObject, ViewerSpecificData> =
            { env, json ->
                val logger = env.logger
                val preview = JsonParser.readOptional(json, "preview", PREVIEW_PARSER, logger, env) as ScreenPreview?
                ViewerSpecificData(preview)
            }

        // Reads an optional non-negative number, logging and dropping invalid values.
        private fun optNonNegativeLong(json: JSONObject, key: String, logger: ParsingErrorLogger): Long? {
            // An absent key returns null without logging, which is how every optional numeric
            // field in CREATOR stays unset.
            val optValue = JsonParser.optSafe(key, json) ?: return null
            // Worked values: 5 gives 5, 3.9 gives 3, the string "7" logs a type mismatch and
            // returns null, and any other failure from toLong logs an invalid value.
            val longValue = try {
                (optValue as Number).toLong()
            } catch (e: ClassCastException) {
                logger.logError(typeMismatch(json, key, optValue))
                return null
            } catch (e: Exception) {
                logger.logError(invalidValue(json, key, optValue, e))
                return null
            }
            // Zero is accepted, so fields such as "priority" or "order" may legitimately be 0.
            if (longValue >= 0) {
                return longValue
            }
            // A negative number such as -2 is logged with its original value and then dropped to
            // null.
            logger.logError(invalidValue(json, key, optValue))
            return null
        }

        /**
         * Entry point for parsing a screen. "type" is read as required, and each recognised value
         * builds its own model, while any other string throws a type mismatch. Across the
         * branches, "show_count" defaults to 1 and "ignore_interval_between_showing" defaults to
         * false when they are absent or dropped.
         */
        val CREATOR: Function2<ParsingEnvironment, JSONObject, Screen> = { env, json ->
            val logger = env.logger
            val type = JsonParsers.read(json, "type") as String
            when (type) {
                "widget" -> WidgetCase(Widget(
                    allowedTimeIntervals = JsonParser.readOptionalList(json, "allowed_time_intervals", ALLOWED_INTERVAL_PARSER, Widget.ALLOWED_TIME_INTERVALS_VALIDATOR, logger, env),
                    expiryDate = optNonNegativeLong(json, "expiry_date", logger),
                    id = {
                        val id = JsonParser.optSafe("id", json) ?: throw missingValue("id", json)
                        try {
                            // The immediately invoked lambda runs the id checks inside a named
                            // argument. A missing id throws missingValue, a non-string throws
                            // typeMismatch, and an empty string throws invalidValue.
                            if ((id as String).length < 1) {
                                throw invalidValue(json, "id", id)
                            }
                        } catch (e: ClassCastException) {
                            throw typeMismatch(json, "id", id)
                        }
                        id as String
                    }(),
                    ignoreIntervalBetweenShowing = JsonParser.readOptional(json, "ignore_interval_between_showing", ANY_TO_BOOLEAN, JsonParser.ALWAYS_VALID, logger) as Boolean? ?: false,
                    linkedScreenId = JsonParser.readOptional(json, "linked_screen_id", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, logger) as String?,
                    logUrls = JsonParser.readOptional(json, "log_urls", LOG_URLS_PARSER, logger, env) as ScreenLogUrls?,
                    order = optNonNegativeLong(json, "order", logger),
                    payload = json.optJSONObject("payload") ?.let { val logger = env.logger
                        // optJSONObject yields null both for a missing key and for a value that is
                        // not an object, so both cases end in missingValue for "payload".
                        try {
                            val card = JsonParser.read(it, "card", JsonParser.AS_IS, JsonParser.ALWAYS_VALID) as JSONObject
                            val templates =  JsonParser.readOptional(it, "templates", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, logger) as JSONObject?
                            ScreenPayload( card = card, templates = templates)
                        } catch (e: ParsingException) {
                            // Errors raised inside the payload, such as a missing "card", are
                            // rethrown as a dependency failure on "payload", so the thrown error
                            // names the outer key.
                            throw dependencyFailed(json, "payload", e)
                        }} ?: throw missingValue("payload", json),
                    placeId = JsonParser.readOptional(json, "place_id", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, logger) as String? ?: "",
                    priority = optNonNegativeLong(json, "priority", logger),
                    showCount = optNonNegativeLong(json, "show_count", logger) ?: (1).toLong(),
                    startDate = optNonNegativeLong(json, "start_date", logger),
                    viewerSpecific = JsonParser.readOptional(json, "viewer_specific", VIEWER_SPECIFIC_PARSER, logger, env) as ViewerSpecificData?)
                )
                "flex" -> Flex(Story(
                    allowedTimeIntervals = JsonParser.readOptionalList(json, "allowed_time_intervals", ALLOWED_INTERVAL_PARSER, Story.FLEX_ALLOWED_TIME_INTERVALS_VALIDATOR, logger, env),
                    expiryDate = optNonNegativeLong(json, "expiry_date", logger),
                    id = {
                        val id = JsonParser.optSafe("id", json) ?: throw missingValue("id", json)
                        try {
                            if ((id as String).length < 1) {
                                throw invalidValue(json, "id", id)
                            }
                        } catch (e: ClassCastException) {
                            throw typeMismatch(json, "id", id)
                        }
                        id as String
                    }(),
                    ignoreIntervalBetweenShowing = JsonParser.readOptional(json, "ignore_interval_between_showing", ANY_TO_BOOLEAN, JsonParser.ALWAYS_VALID, logger) as Boolean? ?: false,
                    logUrls = json.optJSONObject("log_urls") ?.let { try {
                          // A ParsingException here is logged and logUrls becomes null, so a
                          // malformed log_urls object never fails the whole screen. A non-object
                          // value is skipped without logging.
                          ScreenLogUrls.fromJson(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }},
                    screenSettings = JsonParser.readOptional(json, "payload", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, logger) as JSONObject?,
                    priority = optNonNegativeLong(json, "priority", logger),
                    showCount = optNonNegativeLong(json, "show_count", logger) ?: (1).toLong(),
                    startDate = optNonNegativeLong(json, "start_date", logger),
                    payloads = JsonParser.readList(json, "triggers", TRIGGER_PARSER, Story.FLEX_TRIGGERS_VALIDATOR, logger, env),
                    triggers = JsonParser.readOptional(json, "url", ANY_TO_URI, JsonParser.ALWAYS_VALID, logger) as Uri?,
                    viewerSpecific = json.optJSONObject("viewer_specific") ?.let { try {
                          // viewer_specific follows the same pattern: a parse failure is logged
                          // and the field becomes null.
                          VIEWER_SPECIFIC_PARSER(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }})
                )
                "story" -> StoryCase(Story(
                    allowedTimeIntervals = JsonParser.readOptionalList(json, "allowed_time_intervals", ALLOWED_INTERVAL_PARSER, Story.ALLOWED_TIME_INTERVALS_VALIDATOR, logger, env),
                    expiryDate = optNonNegativeLong(json, "expiry_date", logger),
                    id = {
                        val id = JsonParser.optSafe("id", json) ?: throw missingValue("id", json)
                        try {
                            // The story branch uses the same id rules as the widget branch. It
                            // also requires "payloads" and "triggers" lists and accepts an
                            // optional "screen_settings" list, whose elements are each checked by
                            // SCREEN_SETTINGS_PARSER.
                            if ((id as String).length < 1) {
                                throw invalidValue(json, "id", id)
                            }
                        } catch (e: ClassCastException) {
                            throw typeMismatch(json, "id", id)
                        }
                        id as String
                    }(),
                    ignoreIntervalBetweenShowing = JsonParser.readOptional(json, "ignore_interval_between_showing", ANY_TO_BOOLEAN, JsonParser.ALWAYS_VALID, logger) as Boolean? ?: false,
                    logUrls = json.optJSONObject("log_urls") ?.let { try {
                          // As in the flex branch, a bad log_urls object is logged rather than
                          // thrown, unlike in the widget branch.
                          ScreenLogUrls.fromJson(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }},
                    payloads = JsonParser.readList(json, "payloads", PAYLOAD_PARSER, Story.PAYLOADS_VALIDATOR, logger, env),
                    priority = optNonNegativeLong(json, "priority", logger),
                    screenSettings = JsonParser.readOptionalList(json, "screen_settings", SCREEN_SETTINGS_PARSER, JsonParser.ALWAYS_VALID_LIST, logger, env),
                    showCount = optNonNegativeLong(json, "show_count", logger) ?: (1).toLong(),
                    startDate = optNonNegativeLong(json, "start_date", logger),
                    triggers = JsonParser.readList(json, "triggers", TRIGGER_PARSER, Story.TRIGGERS_VALIDATOR, logger, env),
                    viewerSpecific = json.optJSONObject("viewer_specific") ?.let { try {
                          // A failure in the nested preview is logged inside PREVIEW_PARSER, so
                          // only other ParsingExceptions from this object reach this catch.
                          VIEWER_SPECIFIC_PARSER(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }})
                )
                "fullscreen" -> FullscreenCase(Fullscreen(
                    allowedTimeIntervals = JsonParser.readOptionalList(json, "allowed_time_intervals", ALLOWED_INTERVAL_PARSER, Fullscreen.ALLOWED_TIME_INTERVALS_VALIDATOR, logger, env),
                    expiryDate = optNonNegativeLong(json, "expiry_date", logger),
                    id = {
                        val id = JsonParser.optSafe("id", json) ?: throw missingValue("id", json)
                        try {
                            // The fullscreen branch mirrors the story branch's fields apart from
                            // "screen_settings", and it checks its lists with the Fullscreen
                            // validators.
                            if ((id as String).length < 1) {
                                throw invalidValue(json, "id", id)
                            }
                        } catch (e: ClassCastException) {
                            throw typeMismatch(json, "id", id)
                        }
                        id as String
                    }(),
                    ignoreIntervalBetweenShowing = JsonParser.readOptional(json, "ignore_interval_between_showing", ANY_TO_BOOLEAN, JsonParser.ALWAYS_VALID, logger) as Boolean? ?: false,
                    logUrls = json.optJSONObject("log_urls") ?.let { try {
                          // A parse failure leaves logUrls null after logging, and a non-object
                          // value is silently ignored.
                          ScreenLogUrls.fromJson(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }},
                    payloads = JsonParser.readList(json, "payloads", PAYLOAD_PARSER, Fullscreen.PAYLOADS_VALIDATOR, logger, env),
                    priority = optNonNegativeLong(json, "priority", logger),
                    showCount = optNonNegativeLong(json, "show_count", logger) ?: (1).toLong(),
                    startDate = optNonNegativeLong(json, "start_date", logger),
                    triggers = JsonParser.readList(json, "triggers", TRIGGER_PARSER, Fullscreen.TRIGGERS_VALIDATOR, logger, env),
                    viewerSpecific = json.optJSONObject("viewer_specific") ?.let { try {
                          // The viewer_specific handling matches the other branches: it is logged
                          // on failure and the screen is still built.
                          VIEWER_SPECIFIC_PARSER(env, it) } catch (e: ParsingException) {
                          logger.logError(e)
                          null
                      }})
                )
                else -> throw typeMismatch(json, "type", type)
            }
        }
    }
}
