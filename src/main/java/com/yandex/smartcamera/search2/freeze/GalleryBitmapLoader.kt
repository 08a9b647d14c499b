/*
 * Loads a gallery image by URI as a bitmap sized to the parent view, first suspending until the
 * view has a size if it has none yet. The work runs on the given dispatcher, and any thrown
 * exception comes back as a failed Result.
 */
package com.yandex.smartcamera.search2.freeze

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.doOnLayout
import com.yandex.smartcam.gallery.GalleryImageLoader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GalleryBitmapLoader(
    private val imageLoader: GalleryImageLoader,
    private val parentView: View,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    suspend fun load(loadUri: Uri): Result<Bitmap> {
        return kotlinx.coroutines.withContext(defaultDispatcher) {
            runCatching {
                waitParentLayout()
                imageLoader.load(loadUri, parentView.width, parentView.height)
            }
        }
    }

    // Suspends until the parent view has been laid out, unless it already has a size.
    private suspend fun waitParentLayout() = suspendCoroutine<Unit> { continuation ->
        if (parentView.width == 0 && parentView.height == 0) {
            // doOnLayout resumes at once if the view is already laid out with no layout pending;
            // otherwise it resumes once, after the next layout.
            parentView.doOnLayout { continuation.resume(Unit) }
        } else {
            continuation.resume(Unit)
        }
    }
}
