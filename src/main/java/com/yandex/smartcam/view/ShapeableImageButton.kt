/*
 * Reports a ShapeableImageView to accessibility services as an image button, keeping its shape
 * styling.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 *  在ShapeableImageView基础上添加按钮信息
 */
open class ShapeableImageButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ShapeableImageView(context, attributeSet) {

    /**
     * Screen readers read this class name and announce the view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.ImageButton"
    }
}
