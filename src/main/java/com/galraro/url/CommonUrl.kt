/*
 * CommonUrl wraps a URL string and reads its scheme, host, path and whether it is hierarchical by
 * scanning that string on every access. Host and path are passed through a decoder before they are
 * returned. The companion gives Java callers static access to the scheme, the string and the
 * hierarchical check.
 */
package com.galraro.url

import com.galraro.url.internal.UrlEncoder
import com.galraro.url.internal.part.PathPart
import com.galraro.url.internal.part.getAuthorityPart

@JvmInline
value class CommonUrl(
    val urlString: String
) {

    override fun toString(): String {
        return urlString
    }

    val isHierarchical: Boolean
        get() {
            // True when there is no scheme or the scheme is followed by '/'.
            val cur = urlString.indexOf(':')
            // For "mailto:x" the ':' is at 6 and is followed by 'x', so this is false; "a:" is
            // false because nothing follows the colon.
            return cur == -1 || cur + 1 != urlString.length && urlString[cur + 1] == '/'
        }

    val scheme: String
        get() {
            val i = urlString.indexOf(':')
            // Only the first ':' counts, so "a:b:c" gives "a".
            return if (i == -1) "" else urlString.substring(0, i)
        }

    val host: String
        get() {
            val part = getAuthorityPart(urlString)
            // A null or empty authority yields "" before any search.
            val host = part.getEncoded()?.takeIf { it.isNotEmpty() } ?: return ""
            // the host starts after the last '@' char
            val at = host.lastIndexOf('@')
            val end: Int
            // Index of the ':' before a trailing port, or -1 when there is no port.
            tailrec fun seekEndOfHostName(index: Int): Int {
                if (index < 0) {
                    return -1
                }
                val char = host[index]
                return when {
                    ':' == char -> index
                    char in '0'..'9' -> seekEndOfHostName(index - 1)
                    else -> -1
                }
            }
            end = seekEndOfHostName(
                host.lastIndex
            )
            return UrlEncoder.decode(
                if (end == -1) host.substring(at + 1) else host.substring(
                    at + 1,
                    end
                )
            )
        }

    val path: String
        get() {
            val part = PathPart.NULL
            var index = urlString.indexOf(':')
            val value: String? = run {
                // Opaque URLs have no path
                if (index > -1 && (index + 1 == urlString.length || urlString[index + 1] != '/')) {
                    return@run null
                }
                val length = urlString.length
                if (length > index + 2 && urlString[index + 1] == '/' && urlString[index + 2] == '/') {
                    // Skip the authority
                    index += 3
                    loop@ while (index < length) {
                        when (urlString[index]) {
                            '#', '?' -> return@run ""
                            '/', '\\' -> break@loop
                        }
                        ++index
                    }
                } else {
                    // Without "//" this moves past the colon, or from -1 to 0 when there is no
                    // scheme, so "/a/b" gives "/a/b".
                    ++index
                }
                // The path ends at the query or the fragment
                var end = index
                while (end < length) {
                    val char = urlString[end]
                    if (char == '?' || char == '#') {
                        break
                    }
                    ++end
                }
                urlString.substring(index, end)
            }
            return when {
                value == null -> part
                value.isEmpty() -> PathPart.EMPTY
                else -> PathPart(value, "NOT CACHED")
            }.getDecoded()
        }

    /** Java callers hold a CommonUrl as its plain string: these give them the members' results. */
    companion object {
        @JvmStatic
        fun toString_impl(urlString: String): String = CommonUrl(urlString).toString()

        @JvmStatic
        fun getScheme_impl(urlString: String): String = CommonUrl(urlString).scheme

        @JvmStatic
        fun isHierarchical_impl(urlString: String): Boolean = CommonUrl(urlString).isHierarchical
    }
}
