@file:JvmMultifileClass
@file:JvmName("TypesJVMHelpersKt")

package kotlin.reflect

import android.graphics.Bitmap
import android.graphics.RectF
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import java.io.ByteArrayOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject

// Helpers moved, bodies unchanged, out of TypesJVMAppKt's companion (whose Compose functions stood
// in compiled form), so that their callers don't wait on that file.

/** Serializes the corners of [rect] as a JSON object, or returns "error". */
fun bboxString(rect: RectF): String {
    try {
        val root = JSONObject()
        val leftTop = JSONObject()
        // The JSON keys follow the rect fields as they are. For a rect with top greater
        // than bottom, "leftTop" is not the visual top-left.
        leftTop.put("x", rect.left)
        leftTop.put("y", rect.top)
        root.put("leftTop", leftTop)
        val rightTop = JSONObject()
        rightTop.put("x", rect.right)
        rightTop.put("y", rect.top)
        root.put("rightTop", rightTop)
        val rightBottom = JSONObject()
        rightBottom.put("x", rect.right)
        rightBottom.put("y", rect.bottom)
        root.put("rightBottom", rightBottom)
        val leftBottom = JSONObject()
        leftBottom.put("x", rect.left)
        leftBottom.put("y", rect.bottom)
        return root.put("leftBottom", leftBottom).toString()
    } catch (e: JSONException) {
        return "error"
    }
}

fun getInfo(e: Throwable): String {
    val writer = StringWriter()
    // printStackTrace also writes the cause chain and suppressed exceptions, not only the
    // top frames.
    e.printStackTrace(PrintWriter(writer))
    return writer.toString()
}

fun parseHeaderValue(text: String?): List<HeaderValue> {
    if (text == null) {
        return emptyList()
    }
    val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
    var position = 0
    while (position <= text.length - 1) {
        val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValueParam>() }
        var valueEnd: Int? = null
        var current = position
        // Scans one comma-separated item. A ';' switches to parameter parsing, and a ','
        // or the end of the text closes the item. Worked example: "a; b=1, c" gives "a"
        // with parameter b=1, then "c" with no parameters.
        scan@ while (true) {
            if (current <= text.length - 1) {
                val ch = text[current]
                if (ch != ',') {
                    if (ch == ';') {
                        // Only the first ';' marks where the item value ends, so for
                        // "a;b;c" the value is "a" and everything after it is parameters.
                        if (valueEnd == null) {
                            valueEnd = current
                        }
                        current++
                        var paramEnd = current
                        while (true) {
                            if (paramEnd > text.lastIndex) {
                                // A trailing parameter with no '=' gets an empty value.
                                // For "a; flag" the parameter is flag="".
                                `parseHeaderValueParameter$addParam`(parameters, text, current, paramEnd, "")
                                break
                            }
                            val paramChar = text[paramEnd]
                            if (paramChar == '=') {
                                val valueStart = paramEnd + 1
                                val pair: Pair<Int, String>
                                // "b=" at the very end of the text gives an empty value,
                                // not an index error.
                                if (text.length == valueStart) {
                                    pair = Pair(valueStart, "")
                                } else if (text[valueStart] != '"') {
                                    var end = valueStart
                                    while (end <= text.length - 1) {
                                        val valueChar = text[end]
                                        if (valueChar == ';' || valueChar == ',') {
                                            break
                                        }
                                        end++
                                    }
                                    // An unquoted value runs up to the next ';' or ',' and
                                    // is trimmed. For "q= 0.5 ,x" the value is "0.5".
                                    pair = Pair(end, text.substring(valueStart, end).trim())
                                } else {
                                    // Quoted value: closes at a quote followed by spaces and then ';' or the end
                                    var index = paramEnd + 2
                                    val builder = StringBuilder()
                                    var closed: Pair<Int, String>? = null
                                    while (index <= text.length - 1) {
                                        val valueChar = text[index]
                                        if (valueChar == '"') {
                                            val afterQuote = index + 1
                                            var next = afterQuote
                                            while (next < text.length && text[next] == ' ') {
                                                next++
                                            }
                                            if (next == text.length || text[next] == ';') {
                                                closed = Pair(afterQuote, builder.toString())
                                                break
                                            }
                                        }
                                        // A backslash copies the next character literally
                                        // and skips both. This applies only while index <
                                        // length - 3. A backslash within the last three
                                        // characters is kept as an ordinary character.
                                        if (valueChar == '\\' && index < text.length - 3) {
                                            builder.append(text[index + 1])
                                            index += 2
                                            continue
                                        }
                                        builder.append(valueChar)
                                        index++
                                    }
                                    // An unterminated quoted value keeps its opening quote
                                    // and runs to the end of the text, so the caller can
                                    // tell it from a closed one.
                                    pair = closed ?: Pair(index, "\"" + builder.toString())
                                }
                                val nextPosition = pair.first
                                `parseHeaderValueParameter$addParam`(parameters, text, current, paramEnd, pair.second)
                                // Resumes scanning right after the value. A following ','
                                // or ';' is then handled by the outer scan.
                                current = nextPosition
                                continue@scan
                            }
                            if (paramChar == ';' || paramChar == ',') {
                                `parseHeaderValueParameter$addParam`(parameters, text, current, paramEnd, "")
                                break
                            }
                            paramEnd++
                        }
                        current = paramEnd
                        continue@scan
                    }
                    current++
                    continue@scan
                }
                // A comma closes the item even when it is empty, so "," yields one item
                // with value "". The increment then steps past the comma.
                items.value.add(
                    HeaderValue(
                        text.substring(position, valueEnd ?: current).trim(),
                        if (parameters.isInitialized()) parameters.value else emptyList(),
                    ),
                )
                current++
            } else {
                items.value.add(
                    HeaderValue(
                        text.substring(position, valueEnd ?: current).trim(),
                        if (parameters.isInitialized()) parameters.value else emptyList(),
                    ),
                )
            }
            position = current
            break
        }
    }
    // Allocation is lazy, so input with no items, such as "", returns emptyList() without
    // creating a list.
    if (items.isInitialized()) {
        return items.value
    }
    return emptyList()
}

/**
 * A blank input or a bare "*" yields ContentType.Any. Only the last parsed header value is
 * used, and an empty parse result makes last() throw. For example "text/html;
 * charset=utf-8" gives "text", "html" and the charset parameter.
 */
fun parse(value: String): ContentType {
    if (value.isBlank()) {
        return ContentType.Any
    }
    val headerValue = parseHeaderValue(value).last() as HeaderValue
    val content = headerValue.value
    val params = headerValue.params
    val slash = content.indexOf('/')
    if (slash == -1) {
        if (content.trim() != "*") {
            throw BadContentTypeFormatException(value)
        }
        return ContentType.Any
    }
    // Type and subtype are trimmed before the checks. Inner spaces, an empty part or a
    // second slash reject the value, so "text/", "/html", "te xt/html" and "text/html/x"
    // all throw.
    val contentType = content.substring(0, slash).trim()
    if (contentType.length == 0) {
        throw BadContentTypeFormatException(value)
    }
    val contentSubtype = content.substring(slash + 1).trim()
    if (contentType.contains(' ') || contentSubtype.contains(' ')) {
        throw BadContentTypeFormatException(value)
    }
    if (contentSubtype.length == 0 || contentSubtype.contains('/')) {
        throw BadContentTypeFormatException(value)
    }
    return ContentType(contentType, contentSubtype, params)
}

fun `parseHeaderValueParameter$addParam`(
    parameters: Lazy<ArrayList<HeaderValueParam>>,
    text: String,
    start: Int,
    end: Int,
    value: String,
) {
    val name = text.substring(start, end).trim()
    // Parameters whose name trims to empty are dropped. "a;;b" therefore records only b.
    if (name.length == 0) {
        return
    }
    parameters.value.add(HeaderValueParam(name, value))
}

/** Packs the bitmap density (4 bytes) followed by the bitmap compressed as WEBP. */
fun pack(bitmap: Bitmap?): ByteArray? {
    if (bitmap == null) {
        return null
    }
    ByteArrayOutputStream().use { stream ->
        val density = bitmap.density
        // ByteBuffer writes big-endian, so a density of 420 becomes the bytes 00 00 01 A4.
        // A reader must take the first four bytes as big-endian before decoding the image.
        val buffer = ByteBuffer.wrap(ByteArray(4))
        buffer.putInt(density)
        stream.write(buffer.array())
        // WEBP at quality 40 trades image quality for size.
        bitmap.compress(Bitmap.CompressFormat.WEBP, 40, stream)
        return stream.toByteArray()
    }
}
