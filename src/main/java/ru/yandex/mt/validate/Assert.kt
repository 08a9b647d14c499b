@file:JvmName("Assert")

package ru.yandex.mt.validate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.yandex.android.utils.UriUtils
import flex.command.Command
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.EmptyByteArray
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.encodeUTF8
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import io.ktor.utils.io.core.internal.prepareWriteHead
import io.ktor.utils.io.internal.isEscapable
import java.io.EOFException
import java.nio.charset.Charset
import kotlinx.coroutines.future.readFully
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder
import org.chromium.ui.base.SPenSupport
import ru.yandex.json.JSONObjectRW
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler
import ru.yandex.video.player.impl.cache.StartFromCacheHelper
import ru.yandex.video.player.utils.TimberPlayerLogger
import timber.log.Timber

fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
    // a leading 1/0 marks whether an object follows
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, flags)
        return
    }
    parcel.writeInt(0)
}

fun readText(input: Input, charset: Charset): String {
    return JSONObjectRW.decode(charset.newDecoder(), input)
}

fun logIntentIfOpenSearchFromWidget(context: Context, intent: Intent) {
    val data = intent.data ?: return
    val internalSchemes = YandexDeeplinkUriHandler.internalSchemes
    val source = UriUtils.getQueryParameterSafe(data, context.packageName + "_SOURCE")
    // Only these two widget sources are logged; any other value, or none, returns without logging.
    val size: String = when (source) {
        "WIDGET_4X1" -> "4x1"
        "WIDGET_4X1_PLUS" -> "4x1+"
        else -> return
    }
    Command.getLogsProvider().logWidgetViewClickEvent(Device.getWidgetSizeForLogs(size), "SEARCH")
    SPenSupport.logWidgetFirstClick(size)
}

fun isAssistantIntent(intent: Intent): Boolean {
    return Intent.ACTION_ASSIST == intent.action
}

fun isMessengerShareIntent(intent: Intent): Boolean {
    // Only an explicit intent aimed at the share activity matches.
    val component = intent.component ?: return false
    return CLASS_NAME_SHARE == component.className &&
            (Intent.ACTION_SEND == intent.action || Intent.ACTION_SEND_MULTIPLE == intent.action)
}

private const val CLASS_NAME_SHARE = "com.yandex.browser.ShareActivity"

fun addOrUpdateVsid(url: String, vsid: String): String {
    // getQueryParameter throws on non-hierarchical URIs such as "mailto:x", so any failure returns
    // the url unchanged.
    val uriAndVsid = try {
        val uri = Uri.parse(url)
        uri to uri.getQueryParameter("vsid")
    } catch (ex: Throwable) {
        Timber.e(ex, "vsid parsing error")
        null
    }
    return if (uriAndVsid == null) url else {
        val (uri, oldVsid) = uriAndVsid
        if (oldVsid != null) {
            // No helper is passed, so no preloader vsid is recorded here.
            uri.changeVsid(vsid, null)
        } else {
            uri.buildUpon().appendQueryParameter("vsid", vsid).toString()
        }
    }
}

/**
 * A parse failure returns the original url rather than null.
 */
fun addOrUpdateQueryParameter(url: String, key: String, value: String): String = try {
    Uri.parse(url)
} catch (ex: Throwable) {
    Timber.e(ex, "url parsing error $url")
    null
}?.addOrUpdateQueryParameter(key, value)?.toString() ?: url

fun Uri.addOrUpdateQueryParameter(key: String, value: String): Uri = this
    .buildUpon()
    .also { newUriBuilder ->
        if (getQueryParameter(key) != null) { // строим заново
            newUriBuilder.clearQuery()
            queryParameterNames.forEach {
                if (it != key) {
                    newUriBuilder.appendQueryParameter(it, getQueryParameter(it))
                }
            }
        }
    }
    .appendQueryParameter(key, value)
    .build()

fun Uri.removeQueryParameter(key: String): Uri = this
    .buildUpon()
    .also { newUriBuilder ->
        if (getQueryParameter(key) != null) { // строим заново
            newUriBuilder.clearQuery()
            queryParameterNames.forEach {
                if (it != key) {
                    newUriBuilder.appendQueryParameter(it, getQueryParameter(it))
                }
            }
        }
    }
    .build()

fun Uri.changeVsid(vsid: String, helper: StartFromCacheHelper?): String {
    // Without a vsid the URI string is returned as is; a vsid is never added here.
    val initVsid = getQueryParameter("vsid") ?: return this.toString()
    // The helper records the old vsid only when the value really changes.
    if (initVsid != vsid && helper != null) {
        val logger: TimberPlayerLogger = helper.logger
        if (FrameMeta.enabled) {
            logger.debug("StartFromCacheHelper", "onVsidChanged", "preloaderVsid=$initVsid newVsid = $vsid")
        }
        helper.preloaderVsid = initVsid
    }
    val queryBuilder = this.buildUpon().clearQuery()

    // Parameter order is kept and vsid is replaced in place. queryParameterNames is a set, so each
    // name is written once, with its first value.
    queryParameterNames.forEach {
        if (it == "vsid") {
            queryBuilder.appendQueryParameter("vsid", vsid)
        } else {
            queryBuilder.appendQueryParameter(it, getQueryParameter(it))
        }
    }

    return queryBuilder.toString()
}

fun assertMainThread() {
    // Throws IllegalStateException when called off the main thread.
    check(Looper.getMainLooper().thread == Thread.currentThread()) {
        "The code must run in the main thread!"
    }
}

fun scanLinkDestination(pos: Int, input: CharSequence): Int {
    var pos = pos
    if (pos >= input.length) {
        return -1
    }

    if (input[pos] == '<') {
        // Angle-bracket form: the result is the index just past '>'. A newline, a second '<' or a
        // missing '>' gives -1.
        pos++
        while (pos < input.length) {
            when (val c: Char = input[pos]) {
                '\n',
                '<' -> {
                    return -1
                }
                '>' -> {
                    return pos + 1
                }
                '\\' -> {
                    // The backslash is skipped, and the next character is skipped too only when
                    // isEscapable accepts it.
                    pos++
                    if (isEscapable(pos, input)) {
                        pos++
                    }
                }
                else -> {
                    pos++
                }
            }
        }
        return -1
    } else {
        // Bare destination: parentheses must nest, and an unmatched ')' ends it. Input that ends
        // while a '(' is still open still returns input.length.
        var depth: Int = 0
        var index: Int = pos
        while (index < input.length) {
            val c: Char = input[index]
            when {
                c.code == 0,
                c == ' ' -> {
                    // A destination that starts at a space or control character is empty, and an
                    // empty bare destination gives -1.
                    return if (index == pos) -1 else index
                }
                c == '\\' -> {
                    index++
                    if (isEscapable(index, input)) {
                        index++
                    }
                }
                c == '(' -> {
                    depth++
                    // limit nesting to some sane level.
                    if (depth > 32) {
                        return -1
                    }
                    index++
                }
                c == ')' -> {
                    if (depth == 0) {
                        return index
                    }
                    depth--
                    index++
                }
                Character.isISOControl(c) -> {
                    return if (index == pos) -1 else index
                }
                else -> {
                    index++
                }
            }
        }
        return input.length
    }
}

fun scanLinkLabelContent(pos: Int, content: CharSequence): Int {
    var pos: Int = pos
    // Returns the index of the closing ']'. An unescaped '[' gives -1, and unterminated content
    // gives content.length.
    while (pos < content.length) {
        when (content[pos]) {
            '\\' -> {
                pos++
                if (isEscapable(pos, content)) {
                    pos++
                }
            }
            '[' -> {
                return -1
            }
            ']' -> {
                return pos
            }
            else -> {
                pos++
            }
        }
    }
    return content.length
}

fun scanLinkTitleContent(
    content: CharSequence, pos: Int, endDelimiter: Char
): Int {
    var pos = pos
    while (pos < content.length) {
        val ch: Char = content[pos]
        // Checked before the delimiter test, so an escaped delimiter never ends the title.
        if (ch == '\\' && isEscapable(pos + 1, content)) {
            pos += 2
            continue
        }
        when (ch) {
            endDelimiter -> {
                return pos
            }
            '(' -> {
                // In a title delimited by parentheses, an unescaped '(' makes it invalid.
                if (endDelimiter == ')') {
                    return -1
                }
            }
        }
        pos++
    }
    return content.length
}

fun readBytes(packet: ByteReadPacket): ByteArray {
    val remaining = packet.remaining
    // The packet size is a Long, but a ByteArray holds at most Int.MAX_VALUE bytes, so larger
    // packets are rejected before anything is read.
    if (remaining > Int.MAX_VALUE) {
        throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
    }

    var left = remaining.toInt()
    if (left == 0) return EmptyByteArray

    val bytes = ByteArray(left)
    var offset = 0

    val first: ChunkBuffer? = prepareReadFirstHead(packet, 1)
    if (first != null) {
        var current: ChunkBuffer = first
        // the current head is released unless fetching the next one has failed or has already done it
        var release = true
        try {
            while (true) {
                // Takes no more than is still wanted, so a head longer than the remainder is only
                // partly consumed.
                val size = minOf(left, current.writePosition - current.readPosition)
                current.readFully(bytes, offset, size)
                left -= size
                offset += size
                if (left <= 0) break
                // Cleared first because prepareReadNextHead takes over the current head; if that
                // call throws, the finally block must not release it a second time.
                release = false
                current = prepareReadNextHead(packet, current) ?: break
                release = true
            }
        } finally {
            if (release) completeReadHead(packet, current)
        }
    }

    // The chain of heads ran out before the remaining count was reached, for example 10 bytes
    // announced but only 6 present.
    if (left > 0) {
        throw EOFException("Premature end of stream: expected $left bytes")
    }
    return bytes
}

fun writeText(
    builder: BytePacketBuilder,
    text: CharSequence,
    fromIndex: Int = 0,
    toIndex: Int = text.length,
    charset: Charset = Charsets.UTF_8,
) {
    // Compared by identity, so only this Charsets.UTF_8 instance takes the direct encoder; the
    // UTF-8 path always leaves through the return, so only other charsets reach the encoder call
    // below.
    if (charset === Charsets.UTF_8) {
        var index = fromIndex
        var buffer: ChunkBuffer = builder.prepareWriteHead(1)
        try {
            while (true) {
                val result = encodeUTF8(buffer.memory, text, index, toIndex, buffer.writePosition, buffer.limit)
                val characters = result.characters.toInt()
                index += characters
                buffer.commitWritten(result.bytes.toInt())
                // nothing encoded while text remains means the head had no room for the next character
                val nextSize = when {
                    characters == 0 && index < toIndex -> 8
                    index < toIndex -> 1
                    else -> 0
                }
                if (nextSize <= 0) return
                buffer = builder.prepareWriteHead(nextSize, buffer)
            }
        } finally {
            // Runs on every exit, including the early return, so the builder always takes back the
            // head that was last written.
            builder.afterHeadWrite()
        }
    }
    JSONObjectRW.encodeToImpl(charset.newEncoder(), builder, text, fromIndex, toIndex)
}

fun DateTimeFormatBuilder.alternativeParsing(
    vararg formatBuilder: DateTimeFormatBuilder.() -> Unit,
    builder: DateTimeFormatBuilder.() -> Unit,
) {
    // Fails with an error for any builder that is not an AbstractDateTimeFormatBuilder.
    val impl = this as? AbstractDateTimeFormatBuilder<*, *> ?: error("impossible")
    impl.appendAlternativeParsingImpl(*formatBuilder, mainFormat = builder)
}

fun DateTimeFormatBuilder.optional(
    how: String = "",
    builder: DateTimeFormatBuilder.() -> Unit,
) {
    val impl = this as? AbstractDateTimeFormatBuilder<*, *> ?: error("impossible")
    impl.appendOptionalImpl(how, builder)
}

fun DateTimeFormatBuilder.char(ch: Char) {
    chars(ch.toString())
}
