@file:JvmName("UnsignedAppKt")
@file:JvmMultifileClass

package kotlin

import android.content.ContentResolver
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.util.Size
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

fun Context.getImageBitmap(uri: Uri, reqWidth: Int, reqHeight: Int, inPreferredConfig: Bitmap.Config?): Bitmap? {
    // The bounds pass consumes the stream, so a second stream is opened for the real decode. If
    // either stream cannot be opened, the result is null.
    return getImageStream(uri)?.use { imageStream ->
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(imageStream, null, options)
        Size(options.outWidth, options.outHeight)
    }?.let { size ->
        getImageStream(uri)?.use { imageStream ->
            with(BitmapFactory.Options()) {
                val width = size.width
                val height = size.height
                var sampleSize = 1
                if (width > reqWidth || height > reqHeight) {
                    val halfWidth = width / 2
                    val halfHeight = height / 2
                    // Picks the largest power of two that keeps both decoded sides at least the
                    // requested size. For 4000x3000 with a 1000x1000 request, the halves are
                    // 2000x1500, sampleSize stops at 2, and the image decodes to 2000x1500.
                    while (halfWidth / sampleSize >= reqWidth && halfHeight / sampleSize >= reqHeight) {
                        sampleSize *= 2
                    }
                }
                inSampleSize = sampleSize
                this.inPreferredConfig = inPreferredConfig
                BitmapFactory.decodeStream(imageStream, null, this)
            }
        }
    }
}

/**
 * Returns null for schemes other than file and content, for an empty path or scheme, and when the
 * file is not found. Other exceptions propagate to the caller.
 */
fun Context.getImageStream(imageUri: Uri): InputStream? {
    val imagePath = imageUri.path
    val imageScheme = imageUri.scheme
    try {
        if (!imagePath.isNullOrEmpty() && !imageScheme.isNullOrEmpty()) {
            when (imageScheme) {
                ContentResolver.SCHEME_FILE -> {
                    return FileInputStream(File(imagePath))
                }
                ContentResolver.SCHEME_CONTENT -> {
                    return contentResolver.openInputStream(imageUri)
                }
            }
        }
    } catch (ignored: FileNotFoundException) { }
    return null
}

/**
 * True for any multiple of 180, negative ones included, such as -180.
 */
fun Int.isLandscapeAngle(): Boolean = this % 180 == 0

/**
 * Maps inputs from -360 upward into 0..359, for example -90 to 270. Inputs below -360 stay
 * negative, for example -450 gives -90.
 */
fun Int.normalizeAngle(): Int = (this + 360) % 360

fun Context.unbindServiceSafely(connection: ServiceConnection?) {
    // A null connection is a no-op. Any failure from unbindService is logged rather than thrown.
    connection ?: return
    runCatching {
        unbindService(connection)
    }.onFailure {
        Log.e("ServiceExt", "unbindServiceSafely", it)
    }
}

/** Sets this matrix to the rotation and mirroring for the given orientation code. */
fun Matrix.updateMatrixByOrientation(orientation: Int) {
    // Codes not listed here leave the matrix unchanged. postScale mirrors horizontally after the
    // rotation.
    when (orientation) {
        3 -> {
            setRotate(90f)
            postScale(-1f, 1f)
        }
        4 -> setRotate(90f)
        5 -> setRotate(180f)
        6 -> setRotate(-90f)
        7 -> {
            setRotate(-90f)
            postScale(-1f, 1f)
        }
        8 -> {
            setRotate(180f)
            postScale(-1f, 1f)
        }
        9 -> setScale(-1f, 1f)
    }
}
