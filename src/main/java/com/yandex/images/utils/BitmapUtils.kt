package com.yandex.images.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.util.Pair

import androidx.core.view.`DifferentialMotionFlingController$$ExternalSyntheticLambda0`
import androidx.exifinterface.media.ExifInterface

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * The image library's bitmap helpers (moved unchanged out of the merged
 * androidx.camera.core.LoggerApp): EXIF orientation, sampled decoding of bytes and uris; and its
 * copy of drawableToBitmap, which the merged coil.util._Lifecycles also holds for other callers.
 */
object BitmapUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun decodeByteArray(i: Int, i2: Int, bArr: ByteArray): Bitmap? {
        var sampleSize = 1
        // A requested size of -1 in either dimension skips sampling. The bounds-only pass
        // allocates no pixels, so the full bitmap is decoded once, at the chosen sample size.
        if (i != -1 && i2 != -1) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bArr, 0, bArr.size, options)
            val point = Point(options.outWidth, options.outHeight)
            sampleSize = getRoundedSampleSize(point.x, point.y, i, i2)
        }
        val options2 = BitmapFactory.Options()
        options2.inSampleSize = sampleSize
        return decodeByteArray(bArr, options2)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decodeByteArray(bArr: ByteArray, options: BitmapFactory.Options?): Bitmap? {
        try {
            var orientation = 0
            // A null decode is reported as IOException. An OutOfMemoryError is logged and
            // turned into null, so callers must handle both outcomes.
            val bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.size, options)
                ?: throw IOException("Couldn't decode, possible OOM")
            // EXIF is read from a fresh stream over the same bytes. Missing or unreadable data
            // means 0, which applies no transform.
            ByteArrayInputStream(bArr).use { inputStream ->
                try {
                    orientation = ExifInterface(inputStream).getAttributeInt("Orientation", 0)
                } catch (e: IOException) {
                    // Unreadable EXIF data leaves the orientation at 0
                }
            }
            val matrix = Matrix()
            applyFlipFromOrientation(orientation, bitmap, matrix)
            // Rotations come after the flip because post-operations apply in call order. Each
            // translation moves the rotated image back into positive coordinates. A 90° turn
            // maps x into -height..0, hence the shift by the height.
            when (orientation) {
                3, 4 -> {
                    matrix.postRotate(180.0f)
                    matrix.postTranslate(bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
                }
                5, 6 -> {
                    matrix.postRotate(90.0f)
                    matrix.postTranslate(bitmap.getHeight().toFloat(), 0.0f)
                }
                7, 8 -> {
                    matrix.postRotate(270.0f)
                    matrix.postTranslate(0.0f, bitmap.getWidth().toFloat())
                }
            }
            // Orientations 0 and 1 leave the matrix as identity, so the decoded bitmap is
            // returned without a copy. A null copy also falls back to the unrotated bitmap.
            if (!matrix.isIdentity()) {
                val rotatedBitmap: Bitmap? = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                if (rotatedBitmap != null) {
                    return rotatedBitmap
                }
            }
            return bitmap
        } catch (e: OutOfMemoryError) {
            `DifferentialMotionFlingController$$ExternalSyntheticLambda0`.m("Out of memory while decoding bitmap", e)
            return null
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decodeUri(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Pair<Bitmap, Int>? {
        try {
            val orientation = getOrientation(context, uri)

            var sampleSize = 1
            if (reqWidth != -1 && reqHeight != -1) {
                // Sizes come back swapped for orientations 5 to 8, so sampling compares the
                // displayed width and height against the request.
                val imageSize = getImageSize(orientation, context, uri)
                sampleSize = getRoundedSampleSize(
                    imageSize.x, imageSize.y,
                    reqWidth, reqHeight
                )
            }

            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            val scheme = uri.scheme
            val bitmap: Bitmap?
            if ("file" == scheme) {
                val path = uri.path
                bitmap = BitmapFactory.decodeFile(path, options)
            } else {
                val inputStream = context.contentResolver.openInputStream(uri)
                bitmap = inputStream.use {
                    BitmapFactory.decodeStream(inputStream, null, options)
                }
            }
            if (bitmap == null) {
                throw IOException("Couldn't decode")
            }
            return Pair(bitmap, orientation)
        } catch (e: OutOfMemoryError) {
            `DifferentialMotionFlingController$$ExternalSyntheticLambda0`.m("Out of memory while decoding bitmap", e)
            return null
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageSize(orientation: Int, context: Context, uri: Uri): Point {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream.use {
            if (inputStream == null) {
                throw IOException("Can't read $uri")
            }
            BitmapFactory.decodeStream(BufferedInputStream(inputStream), null, options)
            // A failed bounds decode leaves outWidth and outHeight at -1.
            if (options.outHeight < 0 || options.outWidth < 0) {
                throw IOException("Failed to get image size for uri: $uri")
            }
            // Orientations 5 to 8 include a quarter turn, so the stored width is the displayed
            // height.
            if (orientation != 5 && orientation != 6 && orientation != 7 && orientation != 8) {
                Point(options.outWidth, options.outHeight)
            } else {
                Point(options.outHeight, options.outWidth)
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(context: Context, uri: Uri): Int {
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream.use {
            if (inputStream == null) {
                throw IOException("Unable open input stream for getting orientation")
            }
            // The result is 0 when the tag is missing or unreadable. A null stream throws
            // instead.
            var orientation = 0
            try {
                orientation = ExifInterface(inputStream).getAttributeInt("Orientation", 0)
            } catch (e: IOException) {
                // Unreadable EXIF data leaves the orientation at 0
            }
            orientation
        }
    }

    @JvmStatic
    fun getRoundedSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        if (reqWidth == -1 || reqHeight == -1) {
            return 1
        }
        val heightRatio = height / reqHeight
        val widthRatio = width / reqWidth
        // Taking the smaller ratio keeps both decoded sides at or above the requested size,
        // and rounding down to a power of two keeps that true. For 4000x3000 and a request of
        // 1000x1000 the ratios are 4 and 3, the minimum is 3, it rounds to 2, and decoding
        // gives 2000x1500.
        var maxRatio = Math.min(heightRatio, widthRatio)
        maxRatio = if (maxRatio == 0) 0 else Integer.highestOneBit(maxRatio)
        // An image smaller than the request gives a ratio of 0, which is clamped to a sample
        // size of 1.
        return Math.max(1, maxRatio)
    }

    /**
     * Adds the mirror part of an EXIF orientation: 2 and 4 mirror horizontally, 5 and 7
     * vertically, and other values add nothing. The caller adds the rotation afterwards, so 4
     * ends up a vertical mirror once its 180° turn is added, and 5 becomes a transpose with
     * its 90° turn.
     */
    @JvmStatic
    fun applyFlipFromOrientation(i: Int, bitmap: Bitmap, matrix: Matrix) {
        if (i != 2) {
            if (i == 7) {
                matrix.postScale(1.0f, -1.0f)
                matrix.postTranslate(0.0f, bitmap.getHeight().toFloat())
                return
            }
            if (i != 4) {
                if (i != 5) {
                    return
                }
                matrix.postScale(1.0f, -1.0f)
                matrix.postTranslate(0.0f, bitmap.getHeight().toFloat())
                return
            }
        }
        // Scaling x by -1 moves the image into negative x, and shifting by the width brings it
        // back to 0..width. The vertical case does the same with the height.
        matrix.postScale(-1.0f, 1.0f)
        matrix.postTranslate(bitmap.getWidth().toFloat(), 0.0f)
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            // The drawable's own bitmap is returned as is, without redrawing.
            return drawable.bitmap
        }
        if (drawable is NinePatchDrawable) {
            return null
        }
        var intrinsicWidth = drawable.intrinsicWidth
        var intrinsicHeight = drawable.intrinsicHeight
        // Some drawables, such as ColorDrawable, report -1 as intrinsic size, so the current
        // bounds are used instead. If both are empty, null is returned.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            val bounds = drawable.bounds
            if (intrinsicWidth <= 0) {
                intrinsicWidth = bounds.width()
            }
            if (intrinsicHeight <= 0) {
                intrinsicHeight = bounds.height()
            }
        }
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null
        }
        val createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        // This changes the drawable's bounds to the bitmap size as a side effect.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return createBitmap
    }
}
