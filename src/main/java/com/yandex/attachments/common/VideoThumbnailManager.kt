package com.yandex.attachments.common

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.widget.ImageView

import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.images.ImageManagerImpl

/**
 * The attachments' video thumbnail loader; moved, constructor and load() unchanged, from
 * com.yandex.alice.reminders.sync.PayloadRetriever's classId 5. vinsDirectiveKind holds the
 * application context, logger the image manager.
 */
class VideoThumbnailManager(context: Context, logger: ImageManagerImpl) {
    /**
     * The application context is stored instead of the given one, so a short-lived context is not
     * retained.
     */
    @JvmField
    var vinsDirectiveKind: Any? = context.applicationContext

    @JvmField
    var logger: Any? = logger

    fun load(uri: Uri, view: ImageView) {
        val path = uri.path
        // Cache key: the path without its leading slash, slashes replaced.
        val key = if (path == null) {
            uri.toString().replace("/", "_")
        } else {
            (if (path.startsWith("/")) path.substring(1) else path).replace("/", "_")
        }
        val imageManager = logger as ImageManagerImpl
        val index = `ZoomState$EnumUnboxingLocalUtility`.getIndex(1)
        val cached = imageManager.mImageCache.getImageBitmap(key, (index and 1) != 0)
        // A cache hit is set synchronously on the caller's thread. A miss is loaded on the
        // AsyncTask thread pool, and the view stays unchanged until then.
        if (cached != null) {
            view.setImageBitmap(cached.mBitmap)
            return
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(`VideoThumbnailManager$LoadRunnable`(this, uri, key, view))
    }
}
