@file:JvmMultifileClass
@file:JvmName("CommonKt")

package com.galraro.cookies

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.core.graphics.ColorUtils
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The string resource [id], read in composition. */
@Composable
fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

/** The string resource [id] formatted with [formatArgs], read in composition. */
@Composable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(id, *formatArgs)

/** True for a colour dark enough that light content reads on it. */
fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

/** True when text over [backgroundColor] should be light. */
fun shouldTextBeLight(backgroundColor: Int): Boolean = isDarkColor(backgroundColor)

/** [overlay] drawn over [background], as one opaque-or-not colour. */
fun alphaBlend(background: Int, overlay: Int): Int = ColorUtils.compositeColors(overlay, background)

/** [overlay] drawn over this colour. */
@JvmName("alphaBlendOver")
fun Int.alphaBlend(overlay: Int): Int = alphaBlend(this, overlay)

/** The colour as "#AARRGGBB". */
fun colorAsHexString(color: Int): String = String.format("#%08X", color)

/** The colour that [value] names, or null after telling [onError] why it could not be read. */
fun parseColorSafely(value: String, onError: (Throwable) -> Unit): Int? =
    try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        onError(e)
        null
    }

fun <T> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}

fun <T> itself(value: T): T = value

@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/** A 3x3 identity matrix, row by row. */
fun identityMatrix(): FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)

fun Bitmap.toJpegByteArray(quality: Int): ByteArray =
    ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.JPEG, quality, stream)
        stream.toByteArray()
    }

/** The EXIF orientation of the JPEG in [imageData]; normal when it has none. */
fun resolveBitmapOrientation(imageData: ByteArray): Int =
    ExifInterface(ByteArrayInputStream(imageData))
        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

/** The transform that shows an image of this EXIF orientation upright. */
fun getMatrixForExifOrientation(orientation: Int): Matrix = Matrix().apply {
    when (orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> setScale(-1f, 1f)
        ExifInterface.ORIENTATION_ROTATE_180 -> setRotate(180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> setScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> { setRotate(90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_90 -> setRotate(90f)
        ExifInterface.ORIENTATION_TRANSVERSE -> { setRotate(-90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_270 -> setRotate(-90f)
    }
}

/** [bitmap] turned upright from the EXIF [orientation]; the same bitmap when it is upright. */
fun rotateByOrientation(orientation: Int, bitmap: Bitmap): Bitmap {
    val matrix = getMatrixForExifOrientation(orientation)
    if (matrix.isIdentity) return bitmap
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
