/*
 * Sends a parsing exception to one of two reporters, chosen by kind. The untyped target and data
 * are cast to the types that kind expects, so a wrong pairing throws ClassCastException inside
 * logError. Kind 0 logs a service error whose payload holds the exception text and the video
 * descriptor JSON.
 */
package com.yandex.searchapp.thefeed.extension.videoprogress

import com.yandex.browser.lib.slidepanel.details.flex.SovetnikFlexHealthFacade
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.shine.DivShineExtensionHandler

import org.json.JSONObject

// Kind 0 reports video progress extension errors, any other kind reports Sovetnik flex key errors.
class VideoProgressErrorLogger(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
) : ParsingErrorLogger {
    override fun logError(e: Exception) {
        when (kind) {
            0 -> {
                val handler = target as DivShineExtensionHandler
                val json = data as JSONObject
                val logger = handler.logger as RedirLogReporterWrapper
                // The three nulls fill the optional reporter arguments. Only the JSON payload
                // carries details.
                logger.logServiceError(
                    "vizor",
                    "video_progress_extension_error",
                    "Video progress extension parsing error",
                    null,
                    null,
                    null,
                    JSONObject().put("error", e.toString()).put("video_descriptor_json", json),
                )
            }
            else -> {
                val facade = target as SovetnikFlexHealthFacade
                val key = data as String
                // The key is embedded in the message, and the exception is passed as the
                // throwable.
                facade.reporter.reportError("An error occurred during parsing <$key> key", throwable = e)
            }
        }
    }
}
