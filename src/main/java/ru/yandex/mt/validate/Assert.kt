/*
 * Helpers for Android intents, parcels and URLs: writing a nullable Parcelable, logging searches
 * opened from a home-screen widget, classifying assistant and share intents, and editing URL query
 * parameters. The URL helpers parse with Uri, rebuild the query with Uri.Builder, and on a parse
 * failure return the input unchanged. addOrUpdateVsid passes a null helper to changeVsid, so only
 * callers that give a StartFromCacheHelper get the old vsid stored in its preloaderVsid.
 */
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
import org.chromium.ui.base.SPenSupport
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
        // The object's own fields follow the marker, so a reader must take the int first and read
        // the object only when it is 1.
        parcelable.writeToParcel(parcel, flags)
        return
    }
    parcel.writeInt(0)
}

// readText(Input, Charset): a dead copy of a library function that no file calls; cut.

fun logIntentIfOpenSearchFromWidget(context: Context, intent: Intent) {
    val data = intent.data ?: return
    val internalSchemes = YandexDeeplinkUriHandler.internalSchemes
    val source = UriUtils.getQueryParameterSafe(data, context.packageName + "_SOURCE")
    // Only these two source values lead to logging; a missing or other source returns without
    // logging.
    val size: String = when (source) {
        "WIDGET_4X1" -> "4x1"
        "WIDGET_4X1_PLUS" -> "4x1+"
        else -> return
    }
    // For example, "WIDGET_4X1_PLUS" gives "4x1+", and that size goes to both loggers.
    Command.getLogsProvider().logWidgetViewClickEvent(Device.getWidgetSizeForLogs(size), "SEARCH")
    SPenSupport.logWidgetFirstClick(size)
}

fun isAssistantIntent(intent: Intent): Boolean {
    return Intent.ACTION_ASSIST == intent.action
}

fun isMessengerShareIntent(intent: Intent): Boolean {
    // An implicit intent has no component, so it is never counted as a share.
    val component = intent.component ?: return false
    return CLASS_NAME_SHARE == component.className &&
            (Intent.ACTION_SEND == intent.action || Intent.ACTION_SEND_MULTIPLE == intent.action)
}

private const val CLASS_NAME_SHARE = "com.yandex.browser.ShareActivity"

fun addOrUpdateVsid(url: String, vsid: String): String {
    val uriAndVsid = try {
        val uri = Uri.parse(url)
        uri to uri.getQueryParameter("vsid")
    } catch (ex: Throwable) {
        Timber.e(ex, "vsid parsing error")
        null
    }
    return if (uriAndVsid == null) url else {
        val (uri, oldVsid) = uriAndVsid
        // An existing vsid is replaced where it stands, and a missing one is appended last, e.g.
        // "a?x=1" with "v" gives "a?x=1&vsid=v".
        if (oldVsid != null) {
            uri.changeVsid(vsid, null)
        } else {
            uri.buildUpon().appendQueryParameter("vsid", vsid).toString()
        }
    }
}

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
    val initVsid = getQueryParameter("vsid") ?: return this.toString()
    // The helper records the old vsid only when the value actually changes.
    if (initVsid != vsid && helper != null) {
        val logger: TimberPlayerLogger = helper.logger
        if (FrameMeta.enabled) {
            logger.debug("StartFromCacheHelper", "onVsidChanged", "preloaderVsid=$initVsid newVsid = $vsid")
        }
        helper.preloaderVsid = initVsid
    }
    val queryBuilder = this.buildUpon().clearQuery()

    // Parameter order is kept and vsid stays in its position, but repeated names collapse to their
    // first value.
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
    // Off the main thread, check throws IllegalStateException with this message.
    check(Looper.getMainLooper().thread == Thread.currentThread()) {
        "The code must run in the main thread!"
    }
}

// scanLinkDestination, scanLinkLabelContent, scanLinkTitleContent, readBytes(ByteReadPacket),
// writeText and the DateTimeFormatBuilder alternativeParsing/optional/char extensions: dead copies
// of library functions that no file calls; cut.
