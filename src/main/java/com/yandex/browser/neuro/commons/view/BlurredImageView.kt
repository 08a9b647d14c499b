/*
 * Shows an image that can be blurred on demand, toggled through isBlurEnabled. On API 31 and later
 * a RenderEffect blur is set on or cleared from the whole view. On older versions the drawable is
 * rendered to a bitmap the size of the view, blurred with a RenderScript intrinsic and cached.
 * Setting any new image clears the cache and the saved original, and onDraw reapplies the blur so
 * the bitmap is rebuilt after a size change.
 */
package com.yandex.browser.neuro.commons.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.browser.neuro.commons.`R$styleable`
import androidx.core.graphics.drawable.toBitmap
import kotlin.properties.Delegates

class BlurredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Read once from the styled attributes in init; it defaults to 0.
     */
    private val blurRadius: Float

    private var originalDrawable: Drawable? = null
    private var cachedBlurredDrawable: BitmapDrawable? = null

    private val rs by lazy {
        RenderScript.create(context)
    }
    private val blur by lazy {
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            // The RenderScript intrinsic accepts a radius of at most 25, so larger values are
            // clamped, e.g. 40 becomes 25; the RenderEffect path uses the full value.
            setRadius(if (blurRadius > 25f) 25f else blurRadius)
        }
    }
    private val blurEffect by lazy {
        RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP)
    }

    /**
     * Every assignment, even of an unchanged value, calls applyBlur.
     */
    var isBlurEnabled by Delegates.observable(false) { _, _, _ -> applyBlur() }

    init {
        blurRadius = context.obtainStyledAttributes(attrs, `R$styleable`.BlurredImageView, defStyleAttr, defStyleAttr)
            .run {
                val blurRadius = getFloat(0, 0f) // index of blurRadius in BlurredImageView
                recycle()
                blurRadius
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlur()
        }
    }

    private fun getBlurredDrawable(): Drawable? {
        // A cached bitmap of another size is dropped, e.g. 100x100 after the view becomes 200x100,
        // so it is rebuilt at the new size.
        if (cachedBlurredDrawable?.bitmap?.width != width ||
            cachedBlurredDrawable?.bitmap?.height != height) {
            cachedBlurredDrawable = null
        }
        if (cachedBlurredDrawable != null) {
            return cachedBlurredDrawable
        }

        // The first drawable seen is kept as the original, because applyBlur later replaces the
        // displayed drawable with the blurred copy.
        if (originalDrawable == null) {
            originalDrawable = drawable
        }

        // A view that has not been laid out yet yields no bitmap, and so no blurred drawable.
        val inBitmap = if (width == 0 || height == 0) {
            null
        } else {
            originalDrawable?.toBitmap(width, height)
        }

        cachedBlurredDrawable = inBitmap?.let {
            val tmpIn = Allocation.createFromBitmap(rs, it)
            val tmpOut = Allocation.createTyped(rs, tmpIn.type)
            blur.setInput(tmpIn)
            blur.forEach(tmpOut)
            // The blurred pixels are written back into the same bitmap that was passed in.
            tmpOut.copyTo(inBitmap)
            tmpIn.destroy()
            tmpOut.destroy()
            BitmapDrawable(resources, inBitmap)
        }

        return cachedBlurredDrawable
    }

    fun applyBlur() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(if (isBlurEnabled) blurEffect else null)
        } else {
            // The call goes to super so that the overridden setImageDrawable does not clear the
            // original and the cache.
            super.setImageDrawable(if (isBlurEnabled) getBlurredDrawable() else originalDrawable)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            applyBlur() // Force recreate cached version at first access to it
        }
        super.onDraw(canvas)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // A new image invalidates both the saved original and its blurred copy; nothing is
            // cached on API 31 and later.
            originalDrawable = null
            cachedBlurredDrawable = null
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            originalDrawable = null
            cachedBlurredDrawable = null
        }
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            originalDrawable = null
            cachedBlurredDrawable = null
        }
    }
}
