@file:JvmName("Assert")
@file:JvmMultifileClass

// The player-vsid part of Assert, kept apart so the other checks do not wait on the player
// classes.
package ru.yandex.mt.validate

import android.net.Uri
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.video.player.impl.cache.StartFromCacheHelper
import ru.yandex.video.player.utils.TimberPlayerLogger
import timber.log.Timber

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
