package com.yandex.feedsdk.di

import com.yandex.browser.flex.common.FlexEventNameMapperKt
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The flex velocity logger handed to the feed SDK; moved, bodies unchanged, from
 * com.yandex.alice.storage.DialogCache's kind 16. dialogItems is the product name put into each
 * histogram name, pages the histogram recorder.
 */
class `Yatagan$FeedSdkComponent$FlexVelocityLogger`(
    @JvmField var dialogItems: Any?,
    @JvmField var pages: Any?,
) {
    /**
     * Returns null when the name contains "=" or when a path-like part has no known prefix. For
     * example, "a.b" becomes "ABRO.<dialogItems>.FlexVelocityMonitoring.a.b".
     */
    fun eventName(name: String): String? {
        // Path-like parts are replaced by the name of the last matching path prefix
        val fullEventName =
            if (!name.contains("=", false)) {
                val modified = name.split(".")
                    .map { part ->
                        if (part.contains("/", false)) {
                            // findLast means that when several prefixes match, the entry listed
                            // last in pathToName wins.
                            @Suppress("UNCHECKED_CAST")
                            val pathToName = FlexEventNameMapperKt.pathToName as List<Pair<String, String>>
                            val suffixName = pathToName.findLast {
                                part.startsWith(it.first, false)
                            }
                            // This non-local return makes the whole eventName return null, not
                            // just drop this part.
                            suffixName?.second ?: return null
                        } else {
                            part
                        }
                    }
                    .joinToString(".")
                modified
            } else {
                null
            }
        return fullEventName?.let {
            "ABRO.${dialogItems as String}.FlexVelocityMonitoring.$it"
        }
    }

    fun logDecodingDocument(duration: Long, file: String) {
        Timber.d("logDecodingDocument name=$file duration=$duration")
        logDuration(file, duration)
    }

    fun logDuration(fileName: String, duration: Long) {
        // Names that eventName rejects are silently not recorded. Durations are taken as
        // milliseconds.
        val event = eventName(fileName) ?: return
        (pages as RecordHistogramProxyImpl).recordTimesHistogram(
            event,
            duration,
            TimeUnit.MILLISECONDS
        )
    }

    fun logFetching(duration: Long, file: String) {
        Timber.d("logFetching name=$file duration=$duration")
        logDuration(file, duration)
    }

    fun logParsingSharedData(duration: Long, file: String) {}

    fun logPatchPartCaches(duration: Long, success: String) {}
}
