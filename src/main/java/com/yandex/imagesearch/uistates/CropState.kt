/*
 * Loads the image named in the intent parameters into the crop view while hiding the camera
 * controls. currentImageCreator tracks the one load in flight: pause and stop cancel and drop it,
 * and the kind 0 callback clears it when the load ends. On success that callback also sets
 * isImageReady, which onResume reads to decide whether to start loading again.
 */
package com.yandex.imagesearch.uistates

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.imagesearch.ImageSearchController
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.crop.CropViewController

internal class CropState(
    val mCameraControls: ViewGroup,
    val cropViewController: CropViewController,
    val imageSearchController: `Yatagan$FeedSdkComponent$ProviderImpl`,
    val imageManager: ImageManagerImpl,
    val intentParameters: ImageSearchIntentParameters
) : UiState() {

    var currentImageCreator: NetImageCreator? = null
    var isImageReady = false

    override fun start() {
        mCameraControls.visibility = View.GONE
        loadCropImage()
    }

    override fun onResume() {
        // A pause during a load leaves the creator null and isImageReady false, so the load
        // restarts here. After a success, or while a load is still running, nothing is started.
        if (!isImageReady && currentImageCreator == null) {
            loadCropImage()
        }
    }

    override fun onPause() {
        currentImageCreator?.apply {
            cancel()
            currentImageCreator = null
        }
    }

    override fun stop() {
        currentImageCreator?.apply {
            cancel()
            currentImageCreator = null
        }
    }

    fun loadCropImage() {
        val imageUri = intentParameters.mImageUri
        // With no URI, the state reports an error to the controller and shows nothing in the crop
        // view.
        if (imageUri == null) {
            (imageSearchController.get() as ImageSearchController).showError(5, null)
            return
        }

        val onImageLoaded: (Bitmap?) -> Unit = { bitmap -> cropViewController.show(bitmap) }
        val creator = NetImageCreator(imageUri.toString(), imageManager).apply {
            // Kind 0 makes the callback pass the bitmap, or null on failure, to onImageLoaded, and
            // update this state's fields.
            intoImpl(null, CropStateLoadImageCallback(0, onImageLoaded, this@CropState))
        }
        currentImageCreator = creator
    }
}
