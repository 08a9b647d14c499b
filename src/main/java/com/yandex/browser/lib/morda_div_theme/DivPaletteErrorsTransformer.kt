/*
 * Turns div card errors caused by a missing template variable into IllegalStateExceptions that
 * explain the gap using the currently loaded color palette. tryTransform searches the exception's
 * cause chain for a MISSING_VARIABLE ParsingException and reads the variable name from its direct
 * cause. diagnose then checks, in order, that the palette is loaded, that the response id is
 * known, that the response is supported, and which theme map lacks the color. Each result is
 * logged through the internal logger before it is returned.
 */
package com.yandex.browser.lib.morda_div_theme

import com.yandex.div.evaluable.MissingVariableException
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl
import ru.yandex.json.MetadataError
import ru.yandex.json.ResponseMetaOrError
import ru.yandex.json.ResponseMetadata
import ru.yandex.searchplugin.morda.analytics.CardErrorTransformer

class DivPaletteErrorsTransformer(
    private val paletteData: PaletteDataController,
    private val internalLogger: MordaCardInternalLoggerImpl
) : CardErrorTransformer {

    /**
     * Returns null when no MISSING_VARIABLE ParsingException is found anywhere in the cause chain;
     * otherwise it returns an IllegalStateException whose cause chain keeps the original parsing
     * error.
     */
    override fun tryTransform(cardId: String, meta: ResponseMetaOrError, exception: Exception): Throwable? {
        val parsingException = exception.extractMissingVariableException() ?: return null

        // The variable name is only available when the parsing error's direct cause is a
        // MissingVariableException; otherwise the error is still logged and returned, with the
        // diagnostic text as its message.
        val missingVariableException = parsingException.cause as? MissingVariableException ?: run {
            val details = mapOf(
                "diagnostic error" to "(cannot extract variable name from exception)"
            )
            internalLogger.logCardError(2, cardId, parsingException, details)
            return IllegalStateException(details.toString(), parsingException)
        }

        val variableName = missingVariableException.variableName

        val diagnosis = diagnose(variableName, meta)

        val message = "missing variable = $variableName, reason = ${diagnosis.reason}"
        // The error is wrapped once for logging and once more for the return, both with the same
        // message, e.g. "missing variable = bg_color, reason = palette not loaded to memory".
        val newParsingException = IllegalStateException(message, parsingException)
        internalLogger.logCardError(
            2,
            cardId,
            newParsingException,
            diagnosis.details?.let { mapOf("details" to it) } ?: emptyMap()
        )

        return IllegalStateException(message, newParsingException)
    }

    private fun diagnose(missingVariableName: String, meta: ResponseMetaOrError): Diagnosis {
        val palette = paletteData.currentPalette

        // MetadataError and ResponseMetadata are the two kinds of ResponseMetaOrError.
        val responseId = when (meta) {
            is MetadataError -> meta.responseId
            is ResponseMetadata -> meta.responseId
            else -> null
        }

        // Checks run in order and the first one that fails decides the reason, so a missing
        // palette wins even when the response id is also unknown.
        if (palette == null) {
            return Diagnosis(
                reason = "palette not loaded to memory"
            )
        }

        if (responseId == null) {
            return Diagnosis(
                reason = "unknown (card with corrupted responseId)"
            )
        }

        // A response counts as supported if its id is listed or the fallback rule accepts it; the
        // details list every supported id for comparison.
        if (!palette.supportedResponseIds.contains(responseId) &&
            !isFallbackSupported(palette.supportedResponseIds, responseId)
        ) {
            return Diagnosis(
                reason = "response not supported by palette",
                details = "unsupported response: $responseId " +
                    "palette supports: ${palette.supportedResponseIds.joinToString()}",
            )
        }

        // Reaching here means the palette covers the response, so presence is checked per theme;
        // if both maps hold the color, the palette cannot explain the error.
        return if (palette.dark.containsKey(missingVariableName) && palette.light.containsKey(missingVariableName)) {
            Diagnosis(
                "unknown (colors are present in all palettes)",
            )
        } else {
            // E.g. a name present only in light gives darkHit false and lightHit true, so the
            // reason ends with "(in dark)".
            val lightHit = missingVariableName in palette.light
            val darkHit = missingVariableName in palette.dark
            Diagnosis(
                reason = "palette missing color (in ${
                    when {
                        !darkHit && !lightHit -> "dark, light"
                        !darkHit -> "dark"
                        !lightHit -> "light"
                        else -> "?"
                    }
                })",
                details = "colors summary: dark = ${palette.dark.size} light = ${palette.light.size} palette supports: " +
                    palette.supportedResponseIds.joinToString()
            )
        }
    }

    private data class Diagnosis(val reason: String, val details: String? = null)

    private companion object {
        /**
         * Recursive search down the cause chain that returns the first ParsingException whose
         * reason is MISSING_VARIABLE, or null when the chain ends without one.
         */
        fun Throwable.extractMissingVariableException(): ParsingException? {
            return when (this) {
                is ParsingException -> {
                    if (reason == ParsingExceptionReason.MISSING_VARIABLE) {
                        this
                    } else {
                        cause?.extractMissingVariableException()
                    }
                }
                else -> cause?.extractMissingVariableException()
            }
        }

        private fun String.stripPrefixes(): String {
            return removePrefix("flex-")
                .removePrefix("light-")
                .removePrefix("heavy-")
        }

        // Ids are compared without their flex-/light-/heavy- prefixes.
        private fun isFallbackSupported(supportedIds: Set<String>, forId: String): Boolean {
            // Needs the "(built-in)" marker plus some other id that sorts after the stripped
            // requested id by plain string comparison; e.g. "flex-a1" against {"(built-in)",
            // "light-b2"} compares "a1" < "b2" and returns true.
            return supportedIds.contains("(built-in)") &&
                supportedIds.any { id ->
                    id != "(built-in)" && forId.stripPrefixes() < id.stripPrefixes()
                }
        }

    }
}
