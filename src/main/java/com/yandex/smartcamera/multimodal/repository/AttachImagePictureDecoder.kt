package com.yandex.smartcamera.multimodal.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.galraro.cookies.toJpegByteArray
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import java.io.IOException

/**
 * Turns a picture to attach into the JPEG bytes that are uploaded: its largest side is cut down to
 * [maxImageSideSize] (no limit when it isn't positive).
 */
class AttachImagePictureDecoder(private val context: Context, private val maxImageSideSize: Int) {

    fun process(uri: Uri): ByteArray {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Can't decode picture $uri")
        return process(bitmap)
    }

    fun process(bitmap: Bitmap): ByteArray {
        val size = if (maxImageSideSize > 0) {
            ScaleImageByLargestSideTask(maxImageSideSize, 0).getScaledSize(bitmap.width, bitmap.height)
        } else {
            null
        }
        val scaled = if (size == null) bitmap else Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
        return scaled.toJpegByteArray(JPEG_QUALITY)
    }

    private companion object {
        const val JPEG_QUALITY = 75
    }
}
