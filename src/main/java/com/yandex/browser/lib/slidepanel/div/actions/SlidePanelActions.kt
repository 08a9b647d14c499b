/*
 * Provides shared checks for slide-panel action URIs: a host allow list read from feature config,
 * parsing of the cache_ttl query parameter, and a host check that returns its error instead of
 * throwing it.
 */
package com.yandex.browser.lib.slidepanel.div.actions

import android.net.Uri
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features

object SlidePanelActions {

    /**
     * Read once when the object is first used; entries are trimmed, so "a.com, b.com" gives the
     * set {a.com, b.com}.
     */
    val allowedHosts: Set<String> = ConfigCore
        .getParam(Features.SLIDE_PANEL, "allowed_hosts_except_ya", "")
        .split(",")
        .map { it.trim() }
        .toSet()

    fun parseCacheTtl(uri: Uri): Result<Long?> {
        return try {
            // A missing parameter gives success(null); a non-numeric value such as "10s" gives a
            // failure carrying the NumberFormatException.
            Result.success(uri.getQueryParameter("cache_ttl")?.toLong())
        } catch (e: NumberFormatException) {
            Result.failure(e)
        }
    }

    fun validateUri(uri: Uri, originalUrl: Uri): IllegalArgumentException? {
        // "flex-local" is a custom scheme and skips host validation.
        if (uri.scheme != "flex-local") {
            val host = uri.host ?: return IllegalArgumentException("Uri without host now allowed! (Original url: '$originalUrl')")
            // A host passes if it is in the allow list or its scheme-plus-host string passes the
            // domain-page check in UrlUtils; null means the URI is accepted.
            if (host !in allowedHosts && !UrlUtils.isYandexDomainPage("${uri.scheme}://${uri.host}")) {
                return IllegalArgumentException("Host '${uri.host}' is not allowed at slide-panel!",
                    RuntimeException("Original slidePanel url: '$originalUrl'"))
            }
        }
        return null
    }

}
