/*
 * Fetches an image from a URL as a bitmap, using the image manager taken from the provider on each
 * call, and returns intoBitmap's Result.
 */
package com.yandex.smartcamera.search2.freeze

import android.graphics.Bitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.images.utils.intoBitmap
import javax.inject.Provider

class NetworkImageLoader(
    private val imageManager: Provider<ImageManagerImpl>,
) {
    suspend fun load(url: String): Result<Bitmap> {
        return imageManager
            .get()
            .run { NetImageCreator(url, this).intoBitmap() }
    }
}
