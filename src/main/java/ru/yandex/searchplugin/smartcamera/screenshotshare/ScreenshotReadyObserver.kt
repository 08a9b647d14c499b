/*
 * Watches for content changes to one image URI and, once that image is no longer pending, sends
 * its size into a flow producer and closes the producer. The query uses the caller's cancellation
 * signal, and the null handler passed to ContentObserver means onChange is not posted to any
 * particular looper.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.CancellationSignal
import android.util.Size

import com.yandex.browser.webapi.passport.PassportApiFactory

import kotlinx.coroutines.channels.ProducerScope

class ScreenshotReadyObserver(
    private val imageUri: Uri,
    private val passportApiFactory: PassportApiFactory,
    private val context: Context,
    private val cancellationSignal: CancellationSignal,
    private val producerScope: ProducerScope<Size?>
) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Notifications for any other URI are ignored, so the match depends on exact Uri equality
        // with the observed one.
        if (uri == imageUri) {
            val isPendingAndSize = passportApiFactory.getImageIsPendingAndSize(
                context, imageUri, cancellationSignal
            )
            val isPending = isPendingAndSize.first
            val size = isPendingAndSize.second
            // Emit the size once the image is no longer pending, then finish the flow
            if (!isPending) {
                // trySend does not suspend; after close, any later change notification fails to
                // send rather than emitting a second size.
                producerScope.trySend(size)
                producerScope.close()
            }
        }
    }
}
