package com.yandex.attachments.common

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import com.yandex.images.ImageManagerImpl

/**
 * [VideoThumbnailManager.load]'s cache miss, run on the AsyncTask pool: takes a frame of the video
 * at [uri], stores it in the image cache under [key] and sets it on [view] on the view's thread.
 * A video that cannot be read leaves the view unchanged. Written from its one caller (the kind 8
 * of AFj1sSDK$$ExternalSyntheticLambda3 it was built as, in no file).
 */
class `VideoThumbnailManager$LoadRunnable`(
    private val manager: VideoThumbnailManager,
    private val uri: Uri,
    private val key: String,
    private val view: ImageView,
) : Runnable {
    override fun run() {
        val context = manager.vinsDirectiveKind as Context
        val retriever = MediaMetadataRetriever()
        val bitmap: Bitmap? = try {
            retriever.setDataSource(context, uri)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
        if (bitmap == null) {
            return
        }
        (manager.logger as ImageManagerImpl).mImageCache.storeImage(key, bitmap, false)
        view.post { view.setImageBitmap(bitmap) }
    }
}
