package ru.yandex.searchplugin.dialog.imagesearch

import android.graphics.Bitmap
import com.yandex.imagesearch.uistates.UploadState
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * ImageUploaderCallable posts it to the main thread with the prepared bitmap and file name (kind
 * 25). Moved, body unchanged, out of flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `ImageUploaderCallable$Runnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val imageUploaderImpl = `f$0` as ImageUploaderImpl
        val finalBitmap = `f$1` as Bitmap
        val fileName = `f$2` as String
        val lastRequest = imageUploaderImpl.mLastRequest
        // The bitmap and file name are kept only for a live, uncancelled request.
        if (lastRequest != null && !lastRequest.isCancelled) {
            imageUploaderImpl.mLastRequestBitmap = finalBitmap
            imageUploaderImpl.mLastRequestFileName = fileName
        }
        val listener = imageUploaderImpl.mListener
        if (listener != null) {
            val uploadState = listener.unitParser as UploadState
            // The preview changes only once the upload state has started. A missing
            // listener is reported and the preview is left as is.
            if (uploadState.mIsStarted) {
                uploadState.mCameraControlGalleryPreview.setImageBitmap(finalBitmap)
            }
        } else {
            `mx$$ExternalSyntheticLambda0`.`m$2`("Listener is not set when is expected to be")
        }
    }
}
