/*
 * Chooses a network image handler for an action, and as a Transformation crops bitmaps to a
 * centred circle. Which role an instance can play depends on the object passed to the constructor.
 */
package com.yandex.images

import android.content.res.Resources
import android.graphics.Bitmap

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import androidx.core.graphics.drawable.toBitmap

import java.util.ArrayList
import java.util.LinkedList

import kotlin.math.min


// Holds either the list of image handlers or the Resources used by the round transformation
class ImageHandlerManagerImpl(@JvmField val mNetImageHandlers: Any) : Transformation {

    /**
     * Type 2 yields an empty LinkedList; any other type yields an ArrayList with capacity 3.
     */
    constructor(type: Int) : this(
        when (type) {
            2 -> LinkedList<Any>()
            else -> ArrayList<NetImageHandler>(3)
        }
    )

    override fun key(): String = "RoundImageTransformation"

    /**
     * Handlers are tried in list order, and the first whose canHandleRequest accepts the image
     * wins. If none does, the shared ERROR_HANDLER is used.
     */
    fun hunterForAction(paymentRequest: ImageDispatcher, viewModel: ImageCache, attachment: Action): BitmapHunter {
        val netImage = attachment.mNetImage
        @Suppress("UNCHECKED_CAST")
        val netImageHandlers = mNetImageHandlers as ArrayList<NetImageHandler>
        netImageHandlers.forEach { imageHandler ->
            if (imageHandler.canHandleRequest(netImage)) {
                return BitmapHunter(paymentRequest, viewModel, attachment, imageHandler)
            }
        }
        return BitmapHunter(paymentRequest, viewModel, attachment, ERROR_HANDLER)
    }

    /**
     * Crops to a centred square, e.g. 300x200 gives size 200 at x 50, y 0, then renders it as a
     * circle at that size.
     */
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        val bitmapDrawable = RoundedBitmapDrawableFactory.create(mNetImageHandlers as Resources, squaredBitmap)
        bitmapDrawable.isCircular = true
        val bmp = bitmapDrawable.toBitmap(squaredBitmap.width, squaredBitmap.height)
        return bmp
    }

    companion object {
        @JvmField
        val ERROR_HANDLER = ErrorNetImageHandler()
    }

}
