/*
 * Paints a full-width bar in the base color mColor, darkened toward black by the factor mDim when
 * that is non-zero, and leaves its sizing from window insets to each subclass's applyInsets. When
 * the feature flag is off, insets reach applyInsets both through an insets listener and through a
 * one-shot attach listener of kind 0. setBackgroundColor and setDim store their value and call
 * updateColor, which writes the blended color through the superclass setter.
 */
package com.yandex.browser.ui.insets

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.config.Features

abstract class SystemBarView(mActivity: Activity) : View(mActivity) {
    @JvmField
    @ColorInt
    var mColor: Int = 0
    val mActivity: Activity = mActivity
    @JvmField
    var mDim: Float = 0.0f

    abstract fun applyInsets(view: View, windowInsetsCompat: WindowInsetsCompat)

    @ColorInt
    abstract fun getBackgroundColor(): Int

    init {
        // Width -1 is MATCH_PARENT; height stays 0 until insets or setSize give the bar a size.
        val layoutParams = ViewGroup.LayoutParams(-1, 0)
        setLayoutParams(layoutParams)
        if (!Features.EDGE_2_EDGE_FLEX_NTP.isEnabled()) {
            val onApplyWindowInsetsListener = androidx.core.view.OnApplyWindowInsetsListener { view, insets ->
                applyInsets(view, insets)
                insets
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, onApplyWindowInsetsListener)
            requestApplyInsets()
            addOnAttachStateChangeListener(
                SystemBarViewAttachListener(
                    this,
                    0
                )
            )
        }
        // mColor starts at 0, so a status bar color of 0 hits the equality check and no color is
        // written here.
        setBackgroundColor(mActivity.window.statusBarColor)
    }

    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        if (mColor == backgroundColor) {
            return
        }
        mColor = backgroundColor
        updateColor()
    }

    fun setDim(dim: Float) {
        if (dim >= 0.0f) {
            val i = if (dim < 1.0f) -1 else if (dim == 1.0f) 0 else 1
        }
        if (mDim.compareTo(dim) == 0) {
            return
        }
        mDim = dim
        updateColor()
    }

    fun updateColor() {
        if (0.0f.compareTo(mDim) == 0) {
            super.setBackgroundColor(mColor)
            return
        }
        // Example: mDim 0.5 gives alpha (0.5 * 255).toInt() = 127, so black at about half opacity
        // is laid over mColor.
        super.setBackgroundColor(ColorUtils.compositeColors(Color.argb((mDim * 255.0f).toInt(), 0, 0, 0), mColor))
    }

    companion object {
        @JvmStatic
        fun setSize(newView: View, gravity: Int, height: Int, marginLeft: Int, marginRight: Int) {
            // Throws ClassCastException unless the view's layout params are
            // FrameLayout.LayoutParams.
            val layoutParams = newView.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.height = height
            layoutParams.width = -1
            layoutParams.gravity = gravity
            layoutParams.leftMargin = marginLeft
            layoutParams.rightMargin = marginRight
            newView.setLayoutParams(layoutParams)
            newView.requestLayout()
        }
    }
}
