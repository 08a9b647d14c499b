package com.yandex.div.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose image is loaded later: a transformer may change each image set, a delegate
 * draws over it, and an image set from outside marks it as loaded.
 */
open class LoadableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Changes each drawable before it is shown. */
    fun interface ImageTransformer {
        fun transform(drawable: Drawable): Drawable
    }

    /** Draws over the image, e.g. an animation. */
    interface Delegate {
        fun onDraw(view: LoadableImageView, canvas: Canvas) = Unit
    }

    private var imageTransformer: ImageTransformer? = null
    private var delegate: Delegate? = null

    var isImageLoaded = false
        private set

    fun setImageTransformer(transformer: ImageTransformer?) {
        imageTransformer = transformer
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
        invalidate()
    }

    /** Shows [drawable], passed through the transformer, as the loaded image. */
    fun setImage(drawable: Drawable?) {
        isImageLoaded = drawable != null
        setImageDrawable(drawable?.let { imageTransformer?.transform(it) ?: it })
    }

    fun setImage(bitmap: Bitmap?) = setImage(bitmap?.let { android.graphics.drawable.BitmapDrawable(resources, it) })

    /** Shows an image loaded outside the div engine. */
    fun setExternalImage(drawable: Drawable?) = setImage(drawable)

    fun resetImageLoaded() {
        isImageLoaded = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        delegate?.onDraw(this, canvas)
    }
}
