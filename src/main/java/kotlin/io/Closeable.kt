/*
 * Turns parsed layout tokens into renderer skeleton objects through two map overloads, one for
 * lists and one for single tokens, which call each other as they descend through children. The
 * other functions stand alone: a composable that shows adjective inflection content inside a
 * theme, a nullable close helper, a collector of per-host zoom levels, and an HTTP status line
 * parser. None of them shares state.
 */
@file:JvmName("CloseableAppKt")
@file:JvmMultifileClass

package kotlin.io

import J.N

import androidx.compose.runtime.Composable

import java.io.Closeable
import java.net.ProtocolException

import okhttp3.Protocol
import okhttp3.internal.http.StatusLine

import org.chromium.content_public.browser.BrowserContextHandle
import org.chromium.content_public.browser.SiteZoomInfo

import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionAdjectiveRomanianUiContent
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`

import melvirix.parser.token.Bone
import melvirix.parser.token.Col
import melvirix.parser.token.Padded
import melvirix.parser.token.Repeat
import melvirix.parser.token.Row
import melvirix.parser.token.MelvirixToken
import melvirix.parser.token.Space
import melvirix.parser.token.Stack
import melvirix.parser.token.Theme
import melvirix.render.token.RendererBone
import melvirix.render.token.RendererCol
import melvirix.render.token.RendererPadded
import melvirix.render.token.RendererSpace
import melvirix.render.token.RendererTheme
import melvirix.render.token.Skeleton

/**
 * Calls map(token) on each element in order, so nested children are converted depth-first.
 */
fun map(list: List<*>): ArrayList<Skeleton> {
    val result = ArrayList<Skeleton>()
    // Every element must be a MelvirixToken, or iteration fails with ClassCastException.
    for (e in list as List<MelvirixToken>) {
        if (e is Repeat) {
            // A repeat token expands its child the given number of times.
            val child = checkNotNull(e.child)
            val times = checkNotNull(e.times)
            // Each copy comes from a fresh map call, so a count of 3 adds three separate
            // skeletons. A zero or negative count adds nothing.
            result.addAll(buildList { repeat(times.toInt()) { add(map(child)) } })
        } else result.add(map(e))
    }
    return result
}

// Cut: the video player SDK's PlaybackParameters builder function (a dead library copy over its
// data class, which is in no file); no file calls it.

@Composable
fun WordInflectionAdjectiveRomanianUi(
    adjective: `WordInflectionRomanian$Adjective`,
    callback: (String) -> Unit,
) = YandexTheme {
    WordInflectionAdjectiveRomanianUiContent(adjective, callback)()
}

/**
 * A null receiver does nothing. With no cause, a failure from close propagates. With a cause, the
 * close failure is attached to it as suppressed and swallowed here, so the first exception stays
 * primary.
 */
public inline fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/**
 * Here Repeat maps its child only once, because expansion by count happens only in the list
 * overload. Col and Row both yield RendererCol and differ only in their integer arguments. Space
 * and Stack both yield RendererSpace and differ in the last argument. A required field that is
 * null fails in checkNotNull with IllegalStateException.
 */
fun map(token: MelvirixToken): Skeleton {
    return when (token) {
        is Bone -> RendererBone(checkNotNull(token.width), token.height, token.corners)
        is Col -> RendererCol(
            token.size, 2, token.mode, map(checkNotNull(token.children)), 0
        )
        is Row -> RendererCol(
            token.size, 1, token.mode, map(checkNotNull(token.children)), 1
        )
        is Space -> RendererSpace(checkNotNull(token.value), 0)
        is Repeat -> map(checkNotNull(token.child))
        is Theme -> RendererTheme(
            checkNotNull(token.color), checkNotNull(token.corners), token.shimmer, map(checkNotNull(token.child))
        )
        is Padded -> RendererPadded(
            checkNotNull(token.first), token.second, token.third, token.fourth, map(checkNotNull(token.child))
        )
        is Stack -> RendererSpace(map(checkNotNull(token.children)), 1)
        // MelvirixToken is an open class here, not sealed: any other subclass has no renderer.
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * When two entries share a host, the later one overwrites the earlier. Null zoom levels are kept
 * as values.
 */
fun getAllHostZoomLevels(browserContextHandle: BrowserContextHandle): HashMap<String, Double?> {
    val fetchAllSiteZoomInfos: Array<SiteZoomInfo> =
        N.MZV6nIgn(browserContextHandle, SiteZoomInfo::class.java) as Array<SiteZoomInfo>
    val allHostZoomLevels = HashMap<String, Double?>()
    for (zoomLevel in fetchAllSiteZoomInfos) {
        allHostZoomLevels[zoomLevel.host] = zoomLevel.zoomLevel
    }
    return allHostZoomLevels
}

fun parse(statusLine: String): StatusLine {
    val codeStart: Int
    val protocol: Protocol
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' gives the digit's value, so "HTTP/1.1 200 OK" yields 1 and HTTP_1_1. A
        // non-digit such as 'x' yields a value other than 0 or 1 and is rejected.
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        protocol = when (httpMinorVersion) {
            0 -> {
                Protocol.HTTP_1_0
            }
            1 -> {
                Protocol.HTTP_1_1
            }
            else -> {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
        }
    } else if (statusLine.startsWith("ICY ")) {
        protocol = Protocol.HTTP_1_0
        // ICY lines carry no version, so the code starts right after the four-character prefix.
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // The three-digit code must fit, so with codeStart 9 the line needs at least 12 characters.
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val code: Int
    try {
        code = statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    val message: String
    // Text after the code must begin with a space. "HTTP/1.1 200 OK" gives "OK", while a line that
    // ends at the code gets an empty message.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }

    return StatusLine(protocol, code, message)
}
