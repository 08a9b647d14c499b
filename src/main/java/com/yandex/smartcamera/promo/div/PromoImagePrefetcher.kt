/*
 * Warms images for a promo before it is shown by loading its preview image and every image URI
 * found in the first state of its div layout. It reports true only if all of them loaded.
 */
package com.yandex.smartcamera.promo.div

import android.net.Uri
import com.yandex.div2.DivData
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.promo.base.PromoData
import okio.Path
import org.chromium.base.CallbackController

class PromoImagePrefetcher(
    private val imageManager: SyncedCardManager_Factory,
    private val promoLogger: SmartCameraScreenLogger,
) {
    fun prefetchImages(promoData: PromoData, divData: DivData): Boolean {
        val divStates = divData.states

        // A missing preview counts as loaded.
        val isImagePreviewFetched = promoData.preview
            ?.let { previewData ->
                previewData.imageUrl
                    ?.let { imageUri ->
                        loadImage(Uri.parse(imageUri))
                    }
            } ?: true

        // The list starts empty and only the first state is walked. With no states, the list stays
        // empty and counts as loaded.
        val divImagesVisitor = CallbackController(Path.Companion(10), divData)
        divImagesVisitor.mCancelables.clear()

        if (divStates.isNotEmpty()) divImagesVisitor.visit(divStates[0].div)

        val isImagesFetched = if (divImagesVisitor.mCancelables.isNotEmpty()) {
            // all stops at the first failure, so later URIs in the list are not loaded.
            divImagesVisitor.mCancelables.all { loadImage(it) }
        } else {
            true
        }

        return isImagePreviewFetched && isImagesFetched
    }

    private fun loadImage(uri: Uri): Boolean {
        return try {
            val imageManagerImpl = imageManager.get() as ImageManagerImpl
            val imageCreator = NetImageCreator(uri.toString(), imageManagerImpl)
            imageCreator.mNetImage.mForceCache = true
            imageCreator.get() != null
        } catch (exception: Exception) {
            (uri.scheme == "empty").also { isEmpty ->
                if (!isEmpty) {
                    promoLogger.logError(
                        "DivDataPrefetcher: Can't load image: $uri",
                        exception
                    )
                }
            }
        }
    }
}
