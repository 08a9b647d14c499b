/*
 * Finds the first feature-configured mapping rule that matches a URL's host and path, rewrites
 * that part, and rebuilds query parameters and the fragment. Keys ending in "*" are prefix rules
 * and all other keys need an exact match. getMappedUrl returns nothing; its only output is an
 * entry in reporter.cellsToLog, which is skipped when the mapped URL is already in loggedCells.
 */
package com.yandex.browser.dashboard

import android.net.Uri
import androidx.core.net.toUri
import com.yandex.browser.config.Features
import com.yandex.browser.dashboard.report.CellToLog
import com.yandex.browser.dashboard.report.DashboardMappingReporter
import com.yandex.browser.utils.Uris

object DashboardUtils {
    /**
     * Every value of every parameter is appended, so repeated keys such as a=1&a=2 are kept.
     */
    private fun Uri.Builder.appendQueryParametersFrom(uri: Uri) {
        for (parName in uri.queryParameterNames) {
            for (parValue in Uris.getQueryParameters(uri, parName)) {
                appendQueryParameter(parName, parValue)
            }
        }
    }

    fun getMappedUrl(url: String, title: String, reporter: DashboardMappingReporter) {
        val uri = url.toUri()
        val hostAndPath = buildString {
            append(uri.authority)
            append(uri.path)
        }.toRemovingTrailingSlash()

        var mappingRule: MappingRule? = null
        // The loop stops at the first matching entry, so the map's iteration order decides between
        // overlapping rules.
        for (entry in Features.DASHBOARD_MAPPING.mapping.entries) {
            if (entry.key.endsWith("*")) {
                val prefixToMap = entry.key.substringBefore("*")
                // Example: key "example.com/news*" gives prefix "example.com/news", which matches
                // "example.com/news" and "example.com/news/a" but not "example.com/newsletter".
                if (Regex("$prefixToMap(/.*|$)").matches(hostAndPath))
                    mappingRule = MappingRule(prefixToMap, entry.value, isExtended = true)
            } else if (hostAndPath == entry.key) {
                mappingRule = MappingRule(hostAndPath, entry.value, false)
            }
            if (mappingRule != null) {
                break
            }
        }
        if (mappingRule != null) {
            val mappedUri = mappingRule.mappedPart.toUri()
            val mappingSource = buildString {
                append(mappedUri.scheme ?: uri.scheme ?: "")
                if (mappedUri.scheme != null || uri.scheme != null) {
                    append("://")
                }
                append(mappedUri.authority.orEmpty())
                append(mappedUri.path)
            }.toRemovingTrailingSlash()
            val modifiedHostAndPath =
                hostAndPath.replace(mappingRule.partToMap, mappingSource)

            val uriBuilder = modifiedHostAndPath.toUri().buildUpon().apply {
                appendQueryParametersFrom(mappedUri)
                if (Features.DASHBOARD_MAPPING.isEnabled &&
                    Features.DASHBOARD_MAPPING.getBooleanParam("save_old_queries")
                ) {
                    appendQueryParametersFrom(uri)
                }
                // The original URL's fragment takes precedence over the target's.
                fragment(uri.fragment ?: mappedUri.fragment)
            }
            val mappedUrl = uriBuilder.toString()
            val mappingLog = mappingRule.toString()
            val removingTrailingSlash = mappedUrl.toRemovingTrailingSlash()
            // The key has no trailing slash, while CellToLog keeps the full mapped URL. A second
            // call with the same key overwrites the pending entry.
            if (removingTrailingSlash !in reporter.loggedCells) {
                reporter.cellsToLog[removingTrailingSlash] =
                    CellToLog(url, mappedUrl, mappingLog, title)
            }
        }
    }

    private fun String.toRemovingTrailingSlash(): String {
        // Only one slash is removed: "a//" becomes "a/".
        return if (endsWith("/")) substringBeforeLast("/") else this
    }

    private data class MappingRule(
        val partToMap: String,
        val mappedPart: String,
        val isExtended: Boolean
    ) {
        override fun toString(): String {
            return "$partToMap${if (isExtended) "*" else ""}>$mappedPart"
        }
    }
}
