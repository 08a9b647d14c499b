package com.yandex.smartcam.gallerypreview

import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage

/**
 * Hands the already decoded bitmap to the preview's onImageLoaded callback (moved from the merged
 * QuarkImplLambda1 kind 8; the callback is the function the controller passes).
 */
class GalleryPreviewBitmapCallback(val first: Any?, val second: Any?) : (Any?) -> Any? {

  override fun invoke(argument: Any?): Any? {
    val onDecoded = first as (WrappedImage) -> Any?
    val decodedBitmap: WrappedBitmap = second as WrappedBitmap
    val it: WrappedImage = argument as WrappedImage
    onDecoded.invoke(decodedBitmap)
    return Unit
  }
}
