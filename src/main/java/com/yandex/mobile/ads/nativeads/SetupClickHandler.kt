package com.yandex.mobile.ads.nativeads

import android.net.Uri
import androidx.room.util.DBUtilApp
import androidx.room.weak
import com.yandex.alice.log.DialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.utils.UiThreadHandler

/**
 * Sets up a click handler for a native ad.
 *
 * The handler opens a native ad URL and logs a click [DialogStage].
 *
 * @param uriHandler Handler that opens a native ad.
 * @param logger Logger for a click [DialogStage].
 * @param clickStage Click [DialogStage].
 */
fun NativeAd.setupClickHandler(
    uriHandler: UriHandler,
    logger: DialogLogger,
    clickStage: DialogStage
) {
    // Only CustomClickable ads get a click handler; other ads fall through without one.
    val clickable = this as? CustomClickable
    // Held weakly so the ad does not keep the logger and the handler alive
    val weakLogger by weak(logger)
    val weakUriHandler by weak(uriHandler)
    if (clickable != null) {
        clickable.setCustomClickHandler { url, listener ->
            UiThreadHandler.post {
                weakLogger?.log(clickStage)
                val handler = weakUriHandler
                // onLeftApplication is reported only if the handler still exists and handleUri
                // returns true.
                if (handler != null && handler.handleUri(Uri.parse(url), null)) {
                    listener.onLeftApplication()
                }
            }
        }
        return
    }
    DBUtilApp.assertsAreIgnored()
}
