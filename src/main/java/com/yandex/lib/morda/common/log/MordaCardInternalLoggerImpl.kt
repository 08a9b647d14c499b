/*
 * Formats card errors, error-impact summaries and failed cache cleanups into messages with
 * optional JSON details. All of them go through report, which turns the numeric level into an
 * ErrorLevel and logs a service error under the morda module and the morda_card_error event.
 */
package com.yandex.lib.morda.common.log

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import coil.util.getCurrentErrorsCauses
import com.yandex.android.common.logger.Log
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.div.json.ParsingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.morda.MordaCardsEventReporterRedirLoggerImpl

private const val MODULE = "morda"
private const val EVENT = "morda_card_error"

public class MordaCardInternalLoggerImpl(public val redirLogReporter: MordaCardsEventReporterRedirLoggerImpl) {
    public fun logCardError(level: Int, cardId: String?, originalException: Throwable, moreInfo: Map<String, String> = emptyMap()) {
        val cardErrorText = originalException.message
        // A null message still prints as "null" inside the template, e.g. "null, cardId = c1";
        // with no card id, a null message reaches report as an empty string.
        val errorText = if (cardId == null) cardErrorText else "$cardErrorText, cardId = $cardId"
        var jsonObject: JSONObject? = null
        val originalJsonSummary = (originalException as? ParsingException)?.jsonSummary
        // The JSON object is built only when there is a parsing summary or extra info; otherwise
        // report receives null.
        if (originalJsonSummary != null || !moreInfo.isEmpty()) {
            jsonObject = JSONObject()
            // A JSONException stops the filling, but the partly filled object is still reported.
            try {
                if (originalJsonSummary != null) {
                    jsonObject.put("jsonContext", originalJsonSummary)
                }
                moreInfo.forEach { jsonObject.put(it.key, it.value) }
            } catch (ignored: JSONException) {
            }
        }
        report(level, originalException, errorText ?: "", jsonObject)
    }

    /** The same report, for callers that pass the exception before the card id. */
    public fun logCardError(level: Int, originalException: Throwable, cardId: String?) {
        logCardError(level, cardId, originalException)
    }

    public fun logError(logLevel: Int, error: Exception) {
        val errorText = error.message ?: ""
        report(logLevel, error, errorText, null)
    }

    public fun logErrorsImpact(cardId: String, errorsImpact: String, lastCardCauses: List<*>?) {
        val errorsImpactAdditionalInfo = JSONObject(emptyMap<String, String>())
        // A null causes list is treated as empty; if put throws, the empty object is still sent.
        try {
            @Suppress("UNCHECKED_CAST")
            errorsImpactAdditionalInfo.put("top_causes", getCurrentErrorsCauses(lastCardCauses.orEmpty() as List<Throwable>))
        } catch (ignored: JSONException) {
        }
        // Sent at level 2 with no exception attached, so the message text carries the card id and
        // impact.
        report(
            2,
            null,
            "cardId=$cardId; errors_impact=$errorsImpact", errorsImpactAdditionalInfo)
    }

    public fun reportBatchEvents() {
        // do nothing
    }

    public fun logCacheCleared(
        reason: String,
        clearedCards: Collection<String?>,
        cardsToKeep: List<String>,
        errors: List<Throwable>
    ) {
        // The verbose dump is written only when logging is enabled; the report below does not
        // depend on it.
        if (Log.isEnabled()) {
            Log.v("""
            Cards cache has been cleared with reason $reason.
            cleared cards: $clearedCards
            keeping cards: $cardsToKeep
            errors: $errors
        """.trimIndent())
        }
        // Nothing is reported when cleanup had no errors. Otherwise the first error is attached as
        // the exception, and every error, as a string, goes into the JSON.
        if (errors.isNotEmpty()) {
            report(
                2,
                errors.first(),
                "cards cleanup with reason '$reason' failed!",
                JSONObject()
                    .put("errors", JSONArray(errors.map { it.toString() }))
                    .put("keeping cards", JSONArray(cardsToKeep))
            )
        }
    }

    public fun report(level: Int, exception: Throwable?, message: String, additionalInfo: JSONObject?) {
        // maps the card log level onto the redir log error level
        val errorLevel = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(level)) {
            // Ordinals 0, 1 and 2 map to WARN, ERROR and FATAL; any other ordinal throws
            // NoWhenBranchMatchedException before anything is logged.
            0 -> ErrorLevel.WARN
            1 -> ErrorLevel.ERROR
            2 -> ErrorLevel.FATAL
            else -> throw NoWhenBranchMatchedException()
        }
        redirLogReporter
            .mRedirLogReporter
            .logServiceError(MODULE, EVENT, message, null, errorLevel, exception, additionalInfo)
    }
}
