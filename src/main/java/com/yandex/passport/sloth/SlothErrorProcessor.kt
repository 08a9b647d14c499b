/*
 * Decides what to do with an error redirect URL: it reports the error codes, then either forwards
 * them to the host and allows the page, or asks to show an error and close.
 */
package com.yandex.passport.sloth

import android.net.Uri
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.url.UrlCheckResult
import kotlinx.coroutines.launch

internal class SlothErrorProcessor(
    private val reporter: SlothReporter,
    private val eventSender: SlothEventSender,
    private val coroutineScope: SlothCoroutineScope,
) {
    fun process(url: CommonUrl): UrlCheckResult {
        // The query's "errors" is used first; the fragment's "error" is read only when it is
        // absent.
        val errors = url.getQueryParameter("errors") ?: run {
            val fragmentParameters = url.getFragmentParameters(setOf("error"))
            val errors = fragmentParameters["error"]
            errors
        }

        val errorEvent = SlothMetricaEvent.Error(errors ?: "N/A")
        reporter.report(errorEvent)

        // "a, b" yields two trimmed errors; null yields none.
        val errorsSplit = errors?.split(",")?.map { SlothError(it.trim()) } ?: emptyList()
        for (error in errorsSplit) {
            // The first case-insensitive match sends every parsed error and returns without
            // waiting for the send.
            if (error.value.lowercase() in SlothError.REPORT_TO_HOST_ISSUES) {
                coroutineScope.launch {
                    eventSender.sendResult(SlothErrorResult(errorsSplit))
                }
                return UrlCheckResult.AllowedUrl
            }
        }

        // A missing flag counts as false.
        val errorShownToUser = Uri.parse(url.urlString)
            .getBooleanQueryParameter("errorShownToUser", false)
        return if (errorShownToUser) UrlCheckResult.AllowedUrl
        else UrlCheckResult.ShowErrorAndClose(errors)
    }
}
