/*
 * Android helpers: they write a nullable Parcelable behind a presence flag, recognise assist
 * intents and share intents aimed at one activity class, add, replace or remove URL query
 * parameters, and assert that code runs on the main thread. Query edits rebuild the query only
 * when the key is already present.
 */
@file:JvmName("Assert")
@file:JvmMultifileClass

package ru.yandex.mt.validate

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

/**
 * A reader must read the int first and read object data only if it is 1.
 */
fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
    // a leading 1/0 marks whether an object follows
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, flags)
        return
    }
    parcel.writeInt(0)
}

// readText(Input, Charset): a dead copy of a library function that no file calls; cut.

fun isAssistantIntent(intent: Intent): Boolean {
    return Intent.ACTION_ASSIST == intent.action
}

/**
 * Implicit intents have no component, so they return false whatever their action is.
 */
fun isMessengerShareIntent(intent: Intent): Boolean {
    val component = intent.component ?: return false
    return CLASS_NAME_SHARE == component.className &&
            (Intent.ACTION_SEND == intent.action || Intent.ACTION_SEND_MULTIPLE == intent.action)
}

private const val CLASS_NAME_SHARE = "com.yandex.browser.ShareActivity"

/**
 * If parsing throws, the error is logged and the original url is returned unchanged.
 */
fun addOrUpdateQueryParameter(url: String, key: String, value: String): String = try {
    Uri.parse(url)
} catch (ex: Throwable) {
    Timber.e(ex, "url parsing error $url")
    null
}?.addOrUpdateQueryParameter(key, value)?.toString() ?: url

/**
 * When the key exists, the other parameters are re-added in order and the key goes last, so
 * "a=1&k=2&b=3" with k=9 becomes "a=1&b=3&k=9".
 */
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

/**
 * If the key is absent, the builder copies the query as it is.
 */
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

fun assertMainThread() {
    // check throws IllegalStateException on any other thread.
    check(Looper.getMainLooper().thread == Thread.currentThread()) {
        "The code must run in the main thread!"
    }
}

// scanLinkDestination, scanLinkLabelContent, scanLinkTitleContent, readBytes(ByteReadPacket),
// writeText and the DateTimeFormatBuilder alternativeParsing/optional/char extensions: dead copies
// of library functions that no file calls; cut.
