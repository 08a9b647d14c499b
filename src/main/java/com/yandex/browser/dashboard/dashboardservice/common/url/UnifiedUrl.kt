package com.yandex.browser.dashboard.dashboardservice.common.url

import android.net.Uri
import android.text.TextUtils

import com.evraro.cookies.assertAndReportDecodeIDNProblem
import com.yandex.browser.base.utils.Patterns
import com.yandex.browser.base.utils.UrlUtils

import java.net.IDN
import java.net.MalformedURLException
import java.nio.charset.Charset
import java.util.Locale

/**
 * Common url representation for comparison between different but visually identified hosts
 */
class UnifiedUrl(originUrl: String) {

    @JvmField val originUrl: String = originUrl
    @JvmField val asString: String
    @JvmField val unifiedHost: UnifiedHost
    /**
     * Zero means not computed yet. A hash that really is 0 is just recomputed on each call, with
     * the same result.
     */
    private var hashCodeCached: Int = 0

    init {
        var adaptUrl = Uri.parse(originUrl)
        val adaptStrInputUrl = adaptorInternalScheme(originUrl)
        // Internal-scheme URLs skip validation and normalization and keep their scheme, so they
        // take the custom-schema branch below.
        adaptStrInputUrl?.let {
            adaptUrl = it
        } ?: run {

            if (!UrlUtils.isValidWebUrl(originUrl)) {
                throw MalformedURLException("Is not valid web url: $originUrl")
            }

            //
            // Add `http://` if we don't detect scheme
            // We need this scheme for extract authority by Uri java class
            //
            val scheme = adaptUrl.scheme
            // Uri only exposes an authority when a scheme is present, so a missing scheme, or one
            // that Patterns.SCHEMES does not find, gets an http prefix.
            val adaptInputUrl = if (scheme == null) {
                UrlUtils.addHttpOrHttpsPrefix(originUrl, "http://")
            } else {
                val lowerSchema = scheme.lowercase(Locale.US)
                if (!Patterns.SCHEMES.matcher(lowerSchema).find()) {
                    UrlUtils.addHttpOrHttpsPrefix(originUrl, "http://")
                } else {
                    originUrl
                }
            }

            adaptUrl = Uri.parse(adaptInputUrl)
            // A null result means the host needed no IDN change, so the parsed Uri is kept.
            encodeUTF8(adaptUrl.authority, adaptUrl.host, adaptInputUrl)?.let {
                adaptUrl = Uri.parse(it)
            }

            // Lowercase domain
            val adaptedOriginalUrlString = adaptUrl.encodedAuthority?.lowercase()
            // Clearing the scheme makes http and https forms of a URL normalize to the same value;
            // toString then starts with "//".
            adaptUrl = adaptUrl.buildUpon()
                .encodedAuthority(adaptedOriginalUrlString)
                .scheme(null)
                .build()
        }

        // Only the internal-scheme path can still have a scheme here, because the web path cleared
        // it.
        val scheme = adaptUrl.scheme
        val hasCustomSchema = (scheme != null)
        if (hasCustomSchema) {
            val pathParts = adaptUrl.pathSegments
            val prefix = pathParts?.firstOrNull()?.let { ".$it" } ?: ""
            val host = adaptUrl.host
            val postInfix: String? = if (host != null) {
                if (!TextUtils.isEmpty(host)) {
                    ".$host"
                } else {
                    ""
                }
            } else {
                null
            }

            unifiedHost = UnifiedHost(scheme + postInfix + prefix)
            this.asString = this.originUrl
        } else {
            val host = adaptUrl.host ?: throw MalformedURLException("Host can not be null")
            // Strip a leading `www.` if a dotted domain remains after it
            unifiedHost = UnifiedHost(host.replaceFirst(Regex("^www\\.(?=.{2,}\\..{2,})"), ""))

            this.asString =
                adaptUrl
                    .toString()
                    .run { if (startsWith("//")) substring(2) else this }
                    .replaceFirst(Regex("^www\\.(?=.{2,}\\..{2,})"), "")
        }
    }

    /**
     * Replaces a non-ASCII host in [inputUrl] with its ASCII (IDN) form.
     * Returns null if the url was not changed.
     */
    private fun encodeUTF8(authority: String?, hostPart: String?, inputUrl: String): String? {
        var encodedUrl: String? = null
        val encoder = Charset.forName("US-ASCII").newEncoder()
        // Pure-ASCII hosts are never rewritten.
        if (hostPart != null && !encoder.canEncode(hostPart)) {
            val idn = try {
                IDN.toASCII(
                    hostPart,
                    IDN.USE_STD3_ASCII_RULES,
                )
            } catch (ignoredProblem: IllegalArgumentException) {
                // A host that is invalid under the STD3 rules leaves the URL unchanged.
                return null
            }
            if (hostPart != idn) {
                val formatedUrl = StringBuilder(inputUrl)
                // The host is searched for only after an '@' in the authority, so user info is
                // skipped.
                val authorityStartIndex = authority!!.indexOf('@')
                var hostIndex = if (authorityStartIndex > 0) {
                    inputUrl.indexOf(hostPart, authorityStartIndex)
                } else {
                    inputUrl.indexOf(hostPart)
                }
                // If the host text cannot be found, the problem is reported and null is returned,
                // leaving the URL as parsed.
                if (hostIndex == -1) {
                    assertAndReportDecodeIDNProblem(inputUrl, hostPart)
                } else {
                    formatedUrl.delete(hostIndex, hostIndex + hostPart.length)
                    formatedUrl.insert(hostIndex, idn)
                    encodedUrl = formatedUrl.toString()
                }
            }

        }
        return encodedUrl
    }

    /**
     * If the URL scheme is an internal scheme, the parsed URL is returned as is, otherwise null
     */
    private fun adaptorInternalScheme(source: String): Uri? {
        val uri = Uri.parse(source)
        val scheme = uri.scheme
        return if (isInternalScheme(scheme)) {
            uri
        } else {
            null
        }
    }

    /**
     * @param scheme input
     * @return true if the scheme is a known internal scheme other than NOT_ALLOWED
     */
    private fun isInternalScheme(scheme: String?): Boolean {
        // A null or unknown scheme maps to NOT_ALLOWED and so counts as not internal.
        val internalScheme = InternalScheme.entries.find { it.asString == scheme } ?: InternalScheme.NOT_ALLOWED
        return internalScheme != InternalScheme.NOT_ALLOWED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses never equal this class, because the exact runtime class must match.
        if (other == null || this.javaClass != other.javaClass) return false
        val that = other as UnifiedUrl?
        if (this.asString != that?.asString) return false
        return this.unifiedHost == that.unifiedHost
    }

    override fun hashCode(): Int {
        if (hashCodeCached == 0) {
            var result = 17
            result = 37 * result + if (asString != null) asString.hashCode() else 0
            result = 37 * result + if (unifiedHost == null) 0 else unifiedHost.host.hashCode()
            hashCodeCached = result
        }

        return hashCodeCached
    }

    override fun toString(): String {
        // Gives the normalized string, which for internal schemes is the original text.
        return this.asString
    }
}
