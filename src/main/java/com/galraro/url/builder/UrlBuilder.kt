/*
 * Assembles a CommonUrl from parts held separately. If the opaque part is non-empty, build writes
 * the scheme, ':' and that part, plus an optional '#' fragment, and ignores the other parts.
 * Otherwise it writes the scheme, '//' authority, a path forced to start with '/', the '?' query
 * and the '#' fragment, in that order. The string "NOT CACHED" marks a PathPart value not yet
 * computed, and build fills in a missing encoded path.
 */
package com.galraro.url.builder

import com.galraro.url.CommonUrl
import com.galraro.url.internal.UrlEncoder
import com.galraro.url.internal.part.AbstractPart
import com.galraro.url.internal.part.Part
import com.galraro.url.internal.part.PathPart

internal class UrlBuilder {

    /**
     * Must be set before build, equals, hashCode or toString, all of which read it; otherwise they
     * throw UninitializedPropertyAccessException.
     */
    internal lateinit var scheme: String
    internal var opaquePartPart: Part? = null
    internal var authorityPart: Part? = null
    internal var pathPart: PathPart? = null
    internal var queryPart: Part? = null
    internal var fragmentPart: Part? = null

    fun build(): CommonUrl {
        val opaquePartPart = opaquePartPart
        if (opaquePartPart != null && !opaquePartPart.isEmpty()) {
            val scheme = scheme
            val opaquePart = opaquePartPart
            val fragmentPart = fragmentPart
            return CommonUrl(
                StringBuilder()
                    .append(scheme)
                    .append(':')
                    .append(opaquePart.getEncoded())
                    .run {
                        if (fragmentPart == null || fragmentPart.isEmpty()) {
                            this
                        } else {
                            this
                                .append('#')
                                .append(fragmentPart.getEncoded())
                        }
                    }
                    .toString()
            )
        }
        var pathPart: AbstractPart? = pathPart
        // A missing or NULL path becomes PathPart.EMPTY, which the path step below then writes.
        if (pathPart == null || pathPart === PathPart.NULL) {
            pathPart = PathPart.EMPTY
        } else {
            // The marker check compares references. It matches because identical string literals
            // are interned on the JVM, so an equal string built at run time counts as a real
            // value.
            val cached = pathPart.encoded !== "NOT CACHED"
            val encodedValue = if (cached) pathPart.encoded else pathPart.decoded
            if (encodedValue != null && encodedValue.isNotEmpty()) {
                // A path that follows an authority must begin with '/' or it would run into the
                // host, so "a/b" becomes "/a/b". A part whose encoded value is not yet computed
                // keeps the marker in that slot.
                if (!encodedValue.startsWith("/")) {
                    pathPart = PathPart(if (cached) "/" + pathPart.encoded else "NOT CACHED",
                        if (pathPart.decoded !== "NOT CACHED") "/" + pathPart.decoded else "NOT CACHED")
                }
            }
        }
        val scheme = scheme
        val authorityPart = authorityPart
        val queryPart = queryPart
        val fragmentPart = fragmentPart
        val spec = StringBuilder()
        spec.append(scheme).append(':')
        // A non-null encoded authority is written with "//" even when it is empty, while the query
        // and fragment below are skipped when empty.
        if (authorityPart != null) {
            val encodedPart = authorityPart.getEncoded()
            if (encodedPart != null) {
                spec.append("//").append(encodedPart)
            }
        }
        if (pathPart != null) {
            val encodedPart: String? =
                if (pathPart.encoded !== "NOT CACHED") pathPart.encoded
                else {
                    val uDecodedPartString = pathPart.decoded
                    val encodedPartString =
                        if (uDecodedPartString != null) UrlEncoder.encode(uDecodedPartString,
                            "/") else null
                    // Writes the computed encoding back into the part. When no new PathPart was
                    // made above, that part is the object held in the pathPart field, so later
                    // builds reuse the result.
                    pathPart.encoded = encodedPartString
                    encodedPartString
                }
            if (encodedPart != null) {
                spec.append(encodedPart)
            }
        }
        if (queryPart != null && (!queryPart.isEmpty())) {
            val encodedQueryPart = queryPart.getEncoded()
            if (encodedQueryPart != null) {
                spec.append('?').append(encodedQueryPart)
            }
        }
        if (fragmentPart != null && (!fragmentPart.isEmpty())) {
            val encodedPart = fragmentPart.getEncoded()
            if (encodedPart != null) {
                spec.append('#').append(encodedPart)
            }
        }
        return CommonUrl(spec.toString())
    }

    /**
     * Compares all six fields. hashCode below combines the same six with a multiplier of 31, which
     * keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlBuilder) return false
        return scheme == other.scheme &&
                opaquePartPart == other.opaquePartPart &&
                authorityPart == other.authorityPart &&
                pathPart == other.pathPart &&
                queryPart == other.queryPart &&
                fragmentPart == other.fragmentPart
    }

    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + (opaquePartPart?.hashCode() ?: 0)
        result = 31 * result + (authorityPart?.hashCode() ?: 0)
        result = 31 * result + (pathPart?.hashCode() ?: 0)
        result = 31 * result + (queryPart?.hashCode() ?: 0)
        result = 31 * result + (fragmentPart?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the whole URL on every call.
     */
    override fun toString(): String {
        return build().toString();
    }
}
