/*
 * Small independent helpers: wrapping a byte array in a ktor read channel, closing a resource
 * while keeping a pending exception, building a pinned voice-search shortcut, sniffing whether a
 * buffer holds text, recording a dialog histogram, choosing a stream URL and checking the calling
 * thread. They share no state. getPinnedShortcut passes one flag to both getShortcutLabel and
 * getShortcutIcon, so the label and icon follow the same mode and country.
 */
@file:JvmName("Utf8AppKt")

package okhttp3.logging

import android.content.ComponentName
import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Looper
import androidx.room.util.DBUtilApp
import com.yandex.browser.config.ConfigCore
import com.yandex.yazeka.R
import java.io.EOFException
import okio.Buffer
import ru.yandex.mt.collections.recordExactLinearHistogram
import ru.yandex.searchplugin.utils.Device
import ru.yandex.video.list_player_manager.model.MediaData
import ru.yandex.video.list_player_manager.model.StreamType
import ru.yandex.video.player.utils.PlayerLogger

fun ByteReadChannel(bs: ByteArray): io.ktor.utils.io.ByteReadChannel {
    // The channel wraps the array, so later writes to bs are visible through it.
    return io.ktor.utils.io.ByteReadChannel(bs, 0, bs.size)
}

// Closes the resource; a failure while closing is attached to the pending cause, if any.
fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    // A null receiver has nothing to close, so nothing is thrown.
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        // The close failure is attached rather than thrown, so it does not replace the exception
        // the caller is already handling.
        cause.addSuppressed(closeException)
    }
}

// debugStringIdentificator moved to com.yandex.lib.listvideoplayer (DebugStringIdentificator.kt).

fun Context.getPinnedShortcut(forChoosingMode: Boolean): ShortcutInfo {
    val launchIntent = Device.getLaunchIntent(applicationContext)
    launchIntent.component = ComponentName(applicationContext, "ru.yandex.searchplugin.AssistantActivityAlias")
    launchIntent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 1)
    launchIntent.action = DBUtilApp.makeSearchappAliceShortcutAction(this)

    launchIntent.putExtra("pinned", true)
    val label: String = getShortcutLabel(forChoosingMode)
    // The fixed id means pinning again refers to the same shortcut rather than adding another.
    return ShortcutInfo.Builder(this, "alicePinnedShortcut")
        .setShortLabel(label)
        .setLongLabel(label)
        .setIcon(getShortcutIcon(forChoosingMode))
        .setIntent(launchIntent)
        .build()
}

fun Context.getShortcutIcon(forChoosingMode: Boolean): Icon {
    return if (!forChoosingMode) {
        Icon.createWithResource(this, R.mipmap.ic_launcher_dialog)
    } else {
        // A null country code compares unequal, so it falls through to the non-RU icon.
        if ("RU".equals(
                ConfigCore.getCountryCode(),
                ignoreCase = true
            )
        ) {
            Icon.createWithResource(this, R.mipmap.alice_ai_shortcut)
        } else {
            Icon.createWithResource(this, R.mipmap.ic_alice_launcher)
        }
    }
}

fun Context.getShortcutLabel(forChoosingMode: Boolean): String {
    return if (!forChoosingMode) {
        getString(R.string.voice_label)
    } else {
        // This uses the same country check as getShortcutIcon, so the label matches the icon.
        if ("RU".equals(ConfigCore.getCountryCode(), ignoreCase = true)) {
            getString(R.string.shortcut_alice_ai_title)
        } else {
            getString(R.string.alice_label)
        }
    }
}

// Looks at up to 16 code points of the first 64 bytes; control characters other than whitespace mean binary data.
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // copyTo leaves this buffer unconsumed, so the body can still be read afterwards; a
        // 10-byte buffer copies all 10 bytes.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}

fun recordDialogType(type: Int) {
    recordExactLinearHistogram(type, 8, "Android.UIDialogShown")
}

// saeCookie moved to ru.yandex.searchplugin.dialog (SaeCookie.kt), beside its only caller.

fun MediaData.streamFromMediaData(): String? =
    (streams.find { it.streamType == StreamType.DASH }
        ?: streams.find { ".mpd" in it.stream }
        ?: streams.firstOrNull())?.stream

fun verifyMainThread(shouldThrowException: Boolean, playerLogger: PlayerLogger) {
    // A thread with no looper gets null here, which also differs from the main looper and is
    // reported.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The exception is created even when it is not thrown, so the log entry carries a stack
        // trace.
        val exception = RuntimeException("You have to call ListPlayerManager api from main thread. But it is ${Thread.currentThread().name}")
        playerLogger.error("THREAD_PROBLEMS", throwable = exception)
        if (shouldThrowException) {
            throw exception
        }
    }
}
