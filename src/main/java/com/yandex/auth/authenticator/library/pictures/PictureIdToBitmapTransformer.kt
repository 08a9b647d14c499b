package com.yandex.auth.authenticator.library.pictures

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer

/**
 * Loads the picture with the given id as a bitmap, from the URI that [pictureIdToUriTransformer]
 * gives it (the same URIs the preloader caches). Null when the picture can't be loaded.
 */
class PictureIdToBitmapTransformer(
    private val context: Context,
    private val pictureIdToUriTransformer: PictureIdToUriTransformer,
) {
    suspend fun transform(pictureId: Int): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(pictureIdToUriTransformer.transform(pictureId).string)
            .allowHardware(false)
            .build()
        return (ImageLoader.Builder(context).build().execute(request).drawable as? BitmapDrawable)?.bitmap
    }
}
