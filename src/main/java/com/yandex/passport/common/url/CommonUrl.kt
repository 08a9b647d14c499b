/*
 * Wraps a raw URL string as an inline value class with helpers that read and rewrite it. Query
 * work goes through android.net.Uri, while scheme, authority, host and path come from hand-written
 * scans of the raw string. getHost takes getEncodedAuthority, cuts the port with findPortSeparator
 * on a temporary CommonUrl of the authority, then percent-decodes it. getBaseUrl joins getScheme
 * and getHost. Serialization is delegated to CommonUrlSerializer.
 */
package com.yandex.passport.common.url

import android.net.Uri

import java.net.URISyntaxException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets

import kotlinx.serialization.Serializable

@Serializable(with = CommonUrlSerializer::class)
@JvmInline
value class CommonUrl(val urlString: String) {

    /**
     * True only if java.net.URL accepts the string and also converts it to a URI; any exception
     * gives false, so "example.com" without a scheme is invalid.
     */
    fun validate(): Boolean {
        return try {
            URL(urlString).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null both when the parameter is absent and when parsing throws, for example on an opaque URI
     * such as "mailto:x".
     */
    fun getQueryParameter(name: String): String? {
        return try {
            Uri.parse(urlString).getQueryParameter(name)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Pairs are appended in order after any existing query and are never merged, so adding
     * ("a","1") to "?a=0" gives "?a=0&a=1"; this instance stays unchanged.
     */
    fun appendQueryParams(vararg params: Pair<String, String>): CommonUrl {
        val builder = Uri.parse(urlString).buildUpon()
        params.forEach {
            builder.appendQueryParameter(it.first, it.second)
        }
        return CommonUrl(builder.build().toString())
    }

    /**
     * Same as the vararg form, in the map's iteration order.
     */
    fun appendQueryParams(params: Map<String, String>): CommonUrl {
        val builder = Uri.parse(urlString).buildUpon()
        params.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }
        return CommonUrl(builder.build().toString())
    }

    // Drops the "mode" query parameter and keeps all others.
    fun removeQueryParameter(): CommonUrl {
        // The query is cleared and each surviving name is re-added with only its first value, so
        // "?a=1&a=2&mode=x" becomes "?a=1".
        val list = Uri.parse(urlString).queryParameterNames
        val newBuilder = Uri.parse(urlString).buildUpon().clearQuery()
        list.forEach {
            if (it == "mode") return@forEach
            newBuilder.appendQueryParameter(it, Uri.parse(urlString).getQueryParameter(it))
        }
        return CommonUrl(newBuilder.build().toString())
    }

    /**
     * Reads the decoded fragment as "&"-separated key=value pairs and keeps wanted keys; a
     * repeated key overwrites its value but keeps its first position. "#a=1&b=2" with {"a"} gives
     * {a=1}.
     */
    fun getFragmentParameters(values: Set<String>): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        val keyValues = Uri.parse(urlString).fragment
        keyValues?.split("&")?.forEach {
            val split = it.split('=', limit = 2)
            if (values.contains(split.first())) {
                params[split.first()] = split[1]
            }
        }
        return params
    }

    /**
     * The first colon anywhere counts, and a string without one has scheme "".
     */
    fun getScheme(): String {
        val ssi = urlString.indexOf(':')
        if (ssi == -1) return ""
        return urlString.substring(0, ssi)
    }

    fun getEncodedAuthority(): String {
        var slash = urlString.indexOf(':') + 1
        val length = urlString.length
        val result: String? = if (length > slash + 1 &&
            urlString[slash] == '/' && urlString[slash + 1] == '/'
        ) {
            slash += 2
            var end: Int
            var c: Char
            end = slash
            while (end < length) {
                c = urlString[end]
                if (c == '/' || c == '\\' || c == '?' || c == '#') {
                    break
                }
                end++
            }
            urlString.substring(slash, end)
        } else {
            null
        }

        return result.orEmpty()
    }

    // Index of the ':' in front of a trailing port number, or -1.
    fun findPortSeparator(): Int {
        // Trailing digits are skipped and the first other character decides: "ex.com:443" gives 6,
        // "ex.com" gives -1, and all digits give -1.
        for (i in urlString.lastIndex downTo 0) {
            when (urlString[i]) {
                ':' -> return i
                in '0'..'9' -> Unit
                else -> return -1
            }
        }
        return -1
    }

    fun getHost(): String {
        val authority = getEncodedAuthority()
        if (authority.isEmpty()) return ""
        // With no '@' this is -1, so the substring starts at 0.
        val end = authority.lastIndexOf('@')
        // For "[::1]" the scan stops at ']', so bracketed IPv6 keeps its colons when no port
        // follows.
        val separator = CommonUrl(authority).findPortSeparator()
        val host = if (separator == -1) {
            authority.substring(end + 1)
        } else {
            authority.substring(end + 1, separator)
        }
        return host.decodePercentTriplet()
    }

    /**
     * Userinfo and port are left out, and empty parts are still joined.
     */
    fun getBaseUrl() = getScheme() + "://" + getHost()

    /**
     * Consecutive escapes collect as bytes and decode together as UTF-8 whenever a literal
     * character or the end is reached, so multi-byte characters survive; malformed bytes become
     * U+FFFD.
     */
    private fun String.decodePercentTriplet(): String {
        val charset = StandardCharsets.UTF_8
        val output = StringBuilder(length)
        val cd = charset.newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .replaceWith("\uFFFD")
            .onUnmappableCharacter(CodingErrorAction.REPORT)

        // Each byte needs three characters, so the string length always suffices.
        val byteAccumulator = ByteBuffer.allocate(length)
        var i = 0

        while (i < length) {
            val c = get(i)
            i++
            if (c == '%') {
                var byteHex: Byte = 0
                var index = 0

                while (index < 2) {
                    val ret = try {
                        // A truncated escape flushes pending bytes, appends U+FFFD and ends
                        // decoding, dropping nothing after it.
                        if (i >= length) throw URISyntaxException(this, "Unexpected end of string", i)
                        val c = get(i)
                        i++
                        when (c) {
                            in '0'..'9' -> c - '0'
                            in 'a'..'f' -> c - 'a' + 10
                            in 'A'..'F' -> c - 'A' + 10
                            else -> -1
                        }
                    } catch (e: URISyntaxException) {
                        flushDecodingByteAccumulator(output, cd, byteAccumulator)
                        output.append('\uFFFD')
                        return output.toString()
                    }

                    // A non-hex digit is consumed, not copied, and marked with U+FFFD.
                    if (ret < 0) {
                        flushDecodingByteAccumulator(output, cd, byteAccumulator)
                        output.append('\uFFFD')
                        break
                    }

                    // For "%41": 0*16+4 = 4, then 4*16+1 = 65.
                    byteHex = (byteHex * 16 + ret).toByte()

                    index++
                }

                byteAccumulator.put(byteHex)
            } else {
                flushDecodingByteAccumulator(output, cd, byteAccumulator)
                // '+' stays '+' rather than turning into a space.
                when (c) {
                    '+' -> output.append('+')
                    else -> output.append(c)
                }
            }
        }

        flushDecodingByteAccumulator(output, cd, byteAccumulator)
        return output.toString()
    }

    private fun flushDecodingByteAccumulator(
        output: StringBuilder,
        charsetDecoder: CharsetDecoder,
        byteAccumulator: ByteBuffer
    ) {
        // Position zero means no bytes are pending.
        if (byteAccumulator.position() == 0) return
        byteAccumulator.flip()
        output.append(charsetDecoder.decode(byteAccumulator).toString())
        // Rewind and the reset limit let accumulation restart at index 0.
        byteAccumulator.rewind().limit(byteAccumulator.capacity())
    }

    fun getPath(): String? {
        val start: Int

        val ssi = urlString.indexOf(':')

        if (ssi > -1) {
            // an opaque uri (no '/' right after the scheme) has no path
            val nextChar = ssi + 1

            if (nextChar == urlString.length || urlString[nextChar] != '/') {
                return null
            }
        }

        val length = urlString.length

        start = if (length > ssi + 2 &&
            urlString[ssi + 1] == '/' && urlString[ssi + 2] == '/'
        ) {
            var slash = ssi + 3 // index of the character after "//"
            var c: Char
            while (slash < length) {
                c = urlString[slash]
                if (c == '#') {
                    return ""
                } else if (c == '/') {
                    break
                } else if (c == '?') {
                    return ""
                } else if (c == '\\') {
                    break
                }
                slash++
            }
            slash
        } else {
            // Without "//" the path starts right after the colon, or at 0 when there is no colon.
            ssi + 1
        }
        var end: Int
        var c: Char
        end = start
        while (end < length) {
            c = urlString[end]
            if (c == '#') {
                break
            } else if (c == '?') {
                break
            }
            end++
        }
        return urlString.substring(start, end)
    }

    /**
     * Shows the raw string; toString_impl returns the same text for Java callers.
     */
    override fun toString(): String {
        return "CommonUrl(urlString=$urlString)"
    }

    /** Java callers hold a CommonUrl as its plain string: these give them the members' results. */
    companion object {
        @JvmStatic
        fun toString_impl(urlString: String): String = CommonUrl(urlString).toString()

        @JvmStatic
        fun getScheme_impl(urlString: String): String = CommonUrl(urlString).getScheme()

        @JvmStatic
        fun getHost_impl(urlString: String): String = CommonUrl(urlString).getHost()
    }
}
