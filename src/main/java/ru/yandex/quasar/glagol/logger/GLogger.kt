/*
 * Provides logging, JSON error reporting, a network type lookup and string checks, exposed to Java
 * as GLogger. dtLongStr splits long text into chunks and hands each one to dt, while the other
 * functions stand alone.
 */
@file:JvmName("GLogger")

package ru.yandex.quasar.glagol.logger

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.galraro.logging.KLog
import jason.statham.core.Cursor
import kotlinx.serialization.SerializationException
import org.chromium.net.NetworkChangeNotifier

fun dt(tag: String, message: String, vararg format: Any?) {
    val fullTag = "Glagol$tag"
    // Formatting runs before the enabled check, so a bad format string throws even when logging is
    // off.
    val text = strfrmt(message, *format)
    if (KLog.delegate.isEnabled()) {
        KLog.print(2, fullTag, text)
    }
}

fun dtLongStr(message: String) {
    val chunkSize = 4000
    // Recurses on the rest, so a 9000-character message logs as 4000, 4000 and 1000 under
    // GlagolConversation.
    if (message.length > chunkSize) {
        dt("Conversation", message.substring(0, chunkSize))
        dtLongStr(message.substring(chunkSize))
    } else
        dt("Conversation", message)
}

fun Throwable.evaluateError(cursor: Cursor): SerializationException {
    val error = message ?: "<empty error message>"
    // Keeps text through the cursor. For "a", newline, "bc" at position 2, the newline's reversed
    // index is 1, so the column is 0 and the caret sits under b.
    val score = (cursor.text as CharArray).take(cursor.position + 1).toCharArray().let { String(it) }
    val pos = score.reversed().indexOf('\n').takeIf { it != -1 }
    val columnNumber = (pos ?: score.length) - 1
    val scorePos = " ".repeat(maxOf(columnNumber, 0)) + '^'
    val fullError = "$error\n$score\n$scorePos"
    return SerializationException(fullError, this)
}

fun Context.getCurrentNetConnectionType(): Int {

    // 6 means the notifier knows of no connection (or there is no notifier yet)
    var type = NetworkChangeNotifier.sInstance?.mCurrentConnectionType ?: 6
    // Falls back to ConnectivityManager, keeping 6 without a connected or connecting network;
    // unlisted types give 0.
    if(type == 6) {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            type = when(activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> 2
                ConnectivityManager.TYPE_MOBILE -> 3
                ConnectivityManager.TYPE_BLUETOOTH -> 7
                else -> 0
            }
        }
    }

    return type
}

/**
 * False for null, empty, or any colon or slash, as in "a:b".
 */
fun isCardTypeOrIdValid(string: String?): Boolean =
    !TextUtils.isEmpty(string) && !string!!.contains(":") && !string.contains("/")

fun strfrmt(format: String, vararg args: Any?): String {
    // Without args the text is returned untouched, so a literal % is never parsed as a format.
    if (args.isEmpty()) {
        return format
    }
    return String.format(format, *args)
}

/**
 * Declared to return Unit, but it always throws.
 */
fun throwUnknownIndexException(index: Int) {
    throw SerializationException("An unknown field for index $index")
}
