/*
 * Gathers stateless helpers for links, media-cache checks, text encoding and tree conversion, all
 * reached as static methods because they live in a companion object marked @JvmStatic. No state is
 * shared between calls, so they can be called in any order. The two toJson overloads recurse into
 * each other: the node overload dispatches on the node's type and hands objects back to the object
 * overload, which rebuilds each level in key order. Most failures are absorbed rather than thrown:
 * decoding errors yield null, close swallows exceptions, and bad surrogates end UTF-8 output after
 * a report.
 */
package ru.yandex.mt.io

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.yandex.mt.collections.recordExactLinearHistogram
import timber.log.Timber
import yads.NodeTypes
import yads.Utf8Errors
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Only the companion carries behaviour; the class is abstract, so the instance members below apply
 * to subclasses.
 */
public abstract class IoUtils {
    public companion object {
        @JvmStatic
        public fun wrapSearchappDeepLink(uri: Uri): Uri {
            val intentUriBuilder: Uri.Builder =
                Uri.parse("ya-search-app-open://").buildUpon()

            try {
                intentUriBuilder.appendQueryParameter("uri", URLEncoder.encode(uri.toString(), "UTF-8"))
            } catch (ignored: UnsupportedEncodingException) {
                // never happens
            }

            return intentUriBuilder.build()
        }

        @JvmStatic
        public fun getWebUri(urlString: String?, defaultUrl: String?): Uri? {
            if (!TextUtils.isEmpty(urlString)) {
                var uri: Uri = Uri.parse(urlString)
                val scheme = uri.scheme
                if (!("https".equals(scheme, ignoreCase = true) ||
                        "http".equals(scheme, ignoreCase = true))
                ) {
                    var url = defaultUrl
                    val uriUrl = uri.getQueryParameter("url")
                    if (uriUrl != null) {
                        url = uriUrl
                    }

                    if (!TextUtils.isEmpty(url)) {
                        try {
                            url = URLDecoder.decode(url, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            return null
                        }
                        uri = Uri.parse(url)
                        // A value such as a bare host and path parses with no scheme, so https is
                        // set here instead of returning a scheme-less Uri.
                        if (TextUtils.isEmpty(uri.scheme)) {
                            uri = uri.buildUpon().scheme("https").build()
                        }
                        return uri
                    }

                    return null
                }
                return uri
            } else if (!TextUtils.isEmpty(defaultUrl)) {
                return Uri.parse(defaultUrl)
            }

            return null
        }

        @JvmStatic
        public fun recordException(indexInWebViewActivity: Int, e: Exception) {
            recordExactLinearHistogram(
                indexInWebViewActivity,
                15,
                "Autofill.AndroidAutofillManagerErrors"
            )
            Log.e("cr_AutofillProvider", "Calling AutofillManager#mAutofillManager failed: " + e.message)
        }

        @JvmStatic
        public fun isDataSpecPreloaded(cache: Cache, keyFactory: CacheKeyFactory, dataSpec: DataSpec): Boolean {
            val cacheKey = keyFactory.buildCacheKey(dataSpec)
            val simpleCache = cache as SimpleCache
            val meta = simpleCache.getContentMetadata(cacheKey)
            // content length is stored under "exo_len"; -1 when it is unknown
            val contentLength = ContentMetadata.getContentLength(meta)
            if (contentLength != -1L) {
                val cachedLength = simpleCache.getCachedLength(cacheKey, 0L, contentLength)
                val cachedBytes = simpleCache.getCachedBytes(cacheKey, 0L, contentLength)
                Timber.d("preloadedLength=$contentLength cachedLength=$cachedLength cachedBytes=$cachedBytes dataSpec=$dataSpec")
            }

            Timber.d("isDataSpecPreloaded cacheKey=$cacheKey meta=$meta $contentLength dataSpec=$dataSpec cacheKey=$cacheKey")
            val preloaded = contentLength != -1L
            Timber.d(preloaded.toString())
            return preloaded
        }

        // Encodes UTF-16 chars as UTF-8, combining surrogate pairs into 4-byte sequences
        @JvmStatic
        @Throws(IOException::class)
        public fun toUTF8ByteArray(expand: CharArray, out: ByteArrayOutputStream) {
            var i = 0
            while (i < expand.size) {
                val pos = expand[i]
                if (pos < '\u0080') {
                    out.write(pos.toInt())
                } else if (pos < '\u0800') {
                    out.write(0xc0 or (pos.toInt() shr 6))
                    out.write((pos.toInt() and 63) or 128)
                } else if (pos >= '\ud800' && pos <= '\udfff') {
                    ++i

                    // A high surrogate as the last char has no partner. Bytes already written stay
                    // in out.
                    if (i >= expand.size) {
                        Utf8Errors.report("invalid UTF-16 codepoint")
                        return
                    }

                    val w1 = pos
                    val w2 = expand[i]
                    // Reaching here with a value above DBFF means a low surrogate came first, so
                    // encoding stops.
                    if (pos > '\udbff') {
                        Utf8Errors.report("invalid UTF-16 codepoint")
                        return
                    }

                    // Example: U+1F600 arrives as D83D DE00. The low ten bits 0x3D shifted left by
                    // ten give 0xF400, or-ed with 0x200 that makes 0xF600, and adding 0x10000
                    // gives 0x1F600, which is written as F0 9F 98 80.
                    val codepoint = 65536 + ((w1.toInt() and 0x3ff shl 10) or (w2.toInt() and 0x3ff))

                    out.write(0xf0 or (codepoint shr 18))
                    out.write(0x80 or (codepoint shr 12 and 0x3f))
                    out.write(0x80 or (codepoint shr 6 and 0x3f))
                    out.write(0x80 or (codepoint and 0x3f))
                } else {
                    // Remaining chars need three bytes. For example, U+20AC gives E2 82 AC, and
                    // U+00E9 in the branch above gives C3 A9.
                    out.write(0xe0 or (pos.toInt() shr 12))
                    out.write(0x80 or (pos.toInt() shr 6 and 0x3f))
                    out.write(0x80 or (pos.toInt() and 0x3f))
                }

                ++i
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun toJson(objectNode: JasonObject): JsonObject {
            val objectContent = objectNode.content
            val result: MutableMap<String, JsonElement?> = LinkedHashMap()
            for ((key, value) in objectContent) {
                result[key] = toJson(value)
            }

            return JsonObject(result as Map<String, JsonElement>)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun toJson(node: JasonNode): JsonElement? {
            return when (node) {
                is JasonObject -> toJson(node)
                is JasonArray -> {
                    JsonArray(node.content.map { vv -> toJson(vv as JasonNode) } as List<JsonElement>)
                }
                is JasonString -> JsonPrimitive(node.content)
                is JasonInt64 -> JsonPrimitive(
                    node.content
                )
                is JasonFloat64 -> JsonPrimitive(
                    node.content.toDouble()
                )
                is JasonBoolean -> JsonPrimitive(
                    node.content
                )

                else -> {
                    NodeTypes.reportUnknown()
                    null
                }
            }
        }

        @JvmStatic
        public fun close(closeable: Closeable?) {
            if (closeable == null) return

            try {
                closeable.close()
            } catch (ignore: Exception) {
            }
        }

        @JvmStatic
        public fun toByteArray(str: String): ByteArray {
            val length = str.length
            val byteArray = ByteArray(length)
            str.forEachIndexed { index, element ->
                byteArray[index] = element.code.toByte()
            }

            return byteArray
        }

        @JvmStatic
        public fun fromByteArray(byteArray: ByteArray): String {
            val length = byteArray.size
            val arr = CharArray(length)
            for (i in 0 until length) {
                // Masking with 255 turns signed bytes into 0..255, so the byte -1 becomes U+00FF
                // rather than a negative code.
                arr[i] = (byteArray[i].toInt() and 255).toChar()
            }
            return String(arr)
        }

        // Lowercases ASCII letters only; returns the original string when nothing changed
        @JvmStatic
        public fun toLowerCase(origin: String): String {
            val lowerCaseChars = origin.toCharArray()
            var modified = false
            for (i in lowerCaseChars.indices) {
                val originalChar = lowerCaseChars[i].code
                // The range 65..90 is 'A'..'Z', and adding 32 gives the lowercase letter. For
                // example, "AbC" becomes "abc", while "abc" returns the same instance.
                if (65 <= originalChar && 90 >= originalChar) {
                    lowerCaseChars[i] = (originalChar + 32).toChar()
                    modified = true
                }
            }

            return if (modified) {
                String(lowerCaseChars)
            } else {
                origin
            }
        }
    }

    /**
     * Anonymous subclasses have no simple name and yield an empty string.
     */
    public open override fun toString(): String = this::class.simpleName ?: ""

    /**
     * The hash comes from the class name, so every instance of the same subclass gets an equal
     * hash.
     */
    public open override fun hashCode(): Int = this.toString().hashCode()
}
