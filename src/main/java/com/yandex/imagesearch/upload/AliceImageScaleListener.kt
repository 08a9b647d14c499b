package com.yandex.imagesearch.upload

import android.graphics.Bitmap
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.clid.ClidStorage
import java.io.IOException

/**
 * Uploads the scaled image, or reports the scaling failure under the given error event (the merged
 * flex ScaffoldUpdate's kind 14, moved here, bodies unchanged). A camera shot also saves the
 * photo; a gallery image does not.
 */
class AliceImageScaleListener(
    @JvmField val uploader: AliceImageUploader,
    private val errorEvent: String,
    private val savePhoto: Boolean,
) : `ScaleTask$Listener` {

    override fun onScaled(
        scaledBitmap: Bitmap
    ) {
        // The bitmap is uploaded every time; the UI-thread post happens only when savePhoto is
        // set.
        if (savePhoto) {
            UiThreadHandler.post(
                PopupBubbleRunnable(
                    26,
                    this,
                    scaledBitmap
                )
            )
        }
        uploader.uploadBitmapImpl(scaledBitmap)
    }

    override fun onScaleError(ioException: IOException) {
        // The scaling failure is wrapped in an IllegalStateException and delivered on the UI
        // thread.
        UiThreadHandler.post(
            ClidStorage.ForwardingCallbacks(
                uploader,
                errorEvent,
                IllegalStateException(
                    "Bitmap scaling error",
                    ioException
                ),
                16
            )
        )
    }
}
