@file:JvmName("JSONObjectRW")

package ru.yandex.json

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.compose.runtime.Composable
import io.ktor.utils.io.charsets.EmptyByteBuffer
import io.ktor.utils.io.charsets.encodeComplete
import io.ktor.utils.io.charsets.encodeImpl
import io.ktor.utils.io.charsets.throwExceptionWrapped
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import io.ktor.utils.io.core.internal.prepareWriteHead
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.regex.Pattern
import org.chromium.base.ContentUriUtils
import org.chromium.ui.base.SPenSupport
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionPronounRomanianUiLambda
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Pronoun`
import ru.yandex.searchlib.widget.ext.WidgetExt
import ru.yandex.searchlib.widget.ext.WidgetExtSearchLine
import ru.yandex.searchlib.widget.ext.WidgetExtWeather
import ru.yandex.searchplugin.BigWidget
import ru.yandex.searchplugin.ResizeWidget
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.VoiceSearchWidget
import ru.yandex.searchplugin.Widget
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.abr.AbrPreferences

@Composable
fun WordInflectionPronounRomanianUi(
    pronoun: `WordInflectionRomanian$Pronoun`,
    alpha: Function<*>,
) {
    YandexTheme {
        @Suppress("UNCHECKED_CAST")
        WordInflectionPronounRomanianUiLambda(pronoun, alpha as (String) -> Unit)()
    }
}

/**
 * Swaps each bit selected by mask with the bit shift places above it. Example: shift 1, value
 * 0b10, mask 0b01 gives type 0b01 and result 0b01, so bits 0 and 1 trade places.
 */
fun bitPermuteStep(shift: Int, value: Long, mask: Long): Long {
    var type: Long = ((value ushr shift) xor value) and mask
    return type xor (type shl shift) xor value
}

/**
 * A null from get means either no key or a key mapped to null, so containsKey decides which.
 */
fun <K, V> AbstractMutableMap<K, V>.containsEntry(entry: Map.Entry<K, V>): Boolean {
    val ourValue = get(entry.key)
    return if (ourValue != null) {
        ourValue == entry.value
    } else {
        entry.value == null && containsKey(entry.key)
    }
}

fun decode(decoder: CharsetDecoder, input: Input): String {
    // Only a capacity hint for the builder. It is capped at Int.MAX_VALUE so toInt cannot wrap.
    val remaining = (if (input is ByteReadPacket) {
        input.remaining
    } else {
        input.remaining.coerceAtLeast(16)
    }).coerceAtMost(Integer.MAX_VALUE.toLong())
    val builder = StringBuilder(remaining.toInt())

    val decoded = CharBuffer.allocate(8192)
    var charactersCount = 0

    val inputHead: ChunkBuffer? = input.prepareReadFirstHead(1)

    if (inputHead != null) {
        var bufferHead: ChunkBuffer = inputHead
        // grows while a character is split across chunk boundaries
        var atLeastAvailable = 1
        var nextAtLeastAvailable = 1
        var release = true
        try {
            while (true) {
                var availableForRead = bufferHead.writePosition - bufferHead.readPosition
                if (availableForRead >= atLeastAvailable) {
                    val maxRemaining = Int.MAX_VALUE - charactersCount
                    // The builder already holds Int.MAX_VALUE characters. Zero makes the loop stop
                    // below.
                    if (maxRemaining == 0) {
                        atLeastAvailable = 0
                    } else {
                        val bufferViewSlice =
                            SPenSupport.sliceSafe(bufferHead.memory.buffer, bufferHead.readPosition, availableForRead)
                        decoded.clear()
                        // Output is limited so charactersCount never passes Int.MAX_VALUE.
                        if (maxRemaining < 8192) {
                            decoded.limit(maxRemaining)
                        }
                        // endOfInput is false so the decoder keeps a multi-byte sequence cut at
                        // the chunk end for the next call.
                        val result = decoder.decode(bufferViewSlice, decoded, false)
                        decoded.flip()
                        charactersCount += decoded.remaining()
                        builder.append(decoded)

                        // Characters decoded before the error are already appended, but the call
                        // still throws.
                        if (result.isMalformed || result.isUnmappable) result.throwExceptionWrapped()
                        // Underflow with bytes left means a partial character at the end of this
                        // chunk. The next round needs one more contiguous byte.
                        nextAtLeastAvailable =
                            if (result.isUnderflow && bufferViewSlice.hasRemaining()) nextAtLeastAvailable + 1 else 1
                        check(bufferViewSlice.limit() == availableForRead) { "Buffer's limit change is not allowed" }
                        // Only the bytes the decoder actually consumed are discarded.
                        bufferHead.discardExact(bufferViewSlice.position())
                        atLeastAvailable = nextAtLeastAvailable
                    }
                    availableForRead = bufferHead.writePosition - bufferHead.readPosition
                }

                // a failure while fetching the next head leaves the current one unreleased
                release = false
                val next = when {
                    availableForRead == 0 -> input.prepareReadNextHead(bufferHead)
                    availableForRead >= atLeastAvailable && bufferHead.capacity - bufferHead.limit >= 8 -> bufferHead
                    else -> {
                        // Releases this head and asks for one with atLeastAvailable contiguous
                        // bytes, so a split character is read in one piece.
                        input.completeReadHead(bufferHead)
                        input.prepareReadFirstHead(atLeastAvailable)
                    }
                } ?: break
                release = true
                bufferHead = next
                // Reached with zero only after the character limit is hit.
                if (atLeastAvailable <= 0) break
            }
        } finally {
            // Skipped when fetching the next head threw, because the current one was already given
            // back.
            if (release) input.completeReadHead(bufferHead)
        }
    }

    while (true) {
        decoded.clear()
        val count = Int.MAX_VALUE - charactersCount
        if (count == 0) break
        if (count < 8192) {
            decoded.limit(count)
        }

        // Flushes state the decoder still holds. It repeats while the output buffer overflows.
        val result = decoder.decode(EmptyByteBuffer, decoded, true)
        decoded.flip()
        charactersCount += decoded.remaining()
        builder.append(decoded)

        if (result.isUnmappable || result.isMalformed) result.throwExceptionWrapped()
        if (!result.isOverflow) break
    }

    return builder.toString()
}

/**
 * Maps widget class names to short log labels. Unknown names are returned unchanged.
 */
fun getNameForLogs(className: String): String {
    return when (className) {
        VoiceSearchWidget::class.java.name -> "1x1"
        SmallWidget::class.java.name -> "2x1"
        Widget::class.java.name -> "4x1"
        ResizeWidget::class.java.name -> "4x1+"
        BigWidget::class.java.name -> "4x4"
        WidgetExt::class.java.name -> "searchlib_4x2"
        WidgetExtWeather::class.java.name -> "searchlib_weather"
        WidgetExtSearchLine::class.java.name -> "searchlib_4x1"
        "ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget" -> "weather_nowcast_4x2"
        else -> className
    }
}

@Throws(JSONException::class)
fun readInteger(key: String, json: JSONObject): Int? {
    // Both a missing key and an explicit JSON null give null.
    val rawValue = json.opt(key) ?: return null
    if (rawValue === JSONObject.NULL) {
        return null
    }
    if (rawValue !is Number) {
        throw JSONException("Expected number, got $rawValue")
    }
    // Fractions are truncated, so 2.9 becomes 2.
    return rawValue.toInt()
}

fun readString(key: String, json: JSONObject): String? {
    val rawValue = json.opt(key) ?: return null
    // Non-string values are stringified, so 5 becomes "5".
    return if (rawValue === JSONObject.NULL) null else rawValue.toString()
}

fun resolveContentUri(context: Context, contentUri: Uri): String? {
    val filePath = (if (DocumentsContract.isDocumentUri(context, contentUri)) {
        if ("com.android.externalstorage.documents" == contentUri.authority) {
            // For example, "primary:Download/a.txt" splits into "primary" and "Download/a.txt".
            val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(contentUri))

            if ("primary".equals(split[0], ignoreCase = true)) {
                "${Environment.getExternalStorageDirectory()}/${split[1]}"
            } else {
                ""
            }
        } else if ("com.android.providers.downloads.documents" == contentUri.authority) {
            val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(contentUri))
            if ("raw".equals(split[0], ignoreCase = true)) {
                split[1]
            } else {
                ""
            }
        } else {
            ""
        }
    } else if ("content" == contentUri.scheme) {
        ContentUriUtils.getDisplayName(context, contentUri, MediaStore.MediaColumns.DATA)
    } else {
        null
    })
    // Null or empty paths fall back to the URI string, so the result is never null.
    val isBadPath = TextUtils.isEmpty(filePath)
    return if (isBadPath) contentUri.toString() else filePath

}

fun AbrPreferences.toLogAbrPreferences() =
    PlayerAnalyticsObserver.AbrPreferences(
        null,
        aesthetePreferenceProvider.preferHD,
        userQualityRepository.lastUserSelectedVideoHeightPx,
        false,
    )

fun encodeToImpl(
    encoder: CharsetEncoder,
    builder: BytePacketBuilder,
    input: CharSequence,
    start: Int,
    endExclusive: Int
) {
    // An empty range writes nothing and does not flush the encoder.
    if (start >= endExclusive) return

    var index = start
    var head: ChunkBuffer = builder.prepareWriteHead(1)
    var bytesNeeded = 1

    try {
        while (true) {
            // Returns the number of characters written. Zero with input left means the head lacks
            // room, so 8 bytes are requested.
            val result = encoder.encodeImpl(input, index, endExclusive, head)
            check(result >= 0)
            index += result
            if (index >= endExclusive) {
                bytesNeeded = 0
            } else if (result == 0) {
                bytesNeeded = 8
            } else {
                bytesNeeded = 1
            }
            if (bytesNeeded <= 0) break

            head = builder.prepareWriteHead(bytesNeeded, head)
        }
    } finally {
        // Commits the written bytes even when encoding throws.
        builder.afterHeadWrite()
    }

    head = builder.prepareWriteHead(1)
    bytesNeeded = 1

    try {
        while (true) {
            // Writes the encoder's trailing bytes, taking a new head until it reports completion.
            bytesNeeded = if (encoder.encodeComplete(head)) 0 else bytesNeeded + 1

            if (bytesNeeded <= 0) break

            head = builder.prepareWriteHead(1, head)
        }
    } finally {
        builder.afterHeadWrite()
    }
}
