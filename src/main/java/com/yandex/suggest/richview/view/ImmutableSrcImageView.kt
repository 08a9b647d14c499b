/*
 * Image view whose image can be set only while it is being constructed; afterwards every image
 * setter ignores its call.
 */
package com.yandex.suggest.richview.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImmutableSrcImageView : AppCompatImageView {

    /**
     * The superclass constructor runs before this class's constructor body, and it may apply a src
     * attribute through the setters. At that point this val still reads false, so the image goes
     * through. The constructor body then sets it to true.
     */
    val constructed: Boolean

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        constructed = true
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // can be initialized by super constructor
        if (constructed) return
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // can be initialized by super constructor
        if (constructed) return
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        // can be initialized by super constructor
        if (constructed) return
        super.setImageResource(resId)
    }

}
