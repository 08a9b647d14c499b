/*
 * Turns off child and padding clipping on itself and, once attached, on its parent RecyclerView,
 * so content drawn outside its bounds stays visible. A draw listener is registered on attach and
 * removed on detach.
 */
package com.yandex.browser.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Эта вью делает так, чтобы не клипать содержимое стопки
 */
class AlignToBottomOfRecyclerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val onDrawListener = ViewTreeObserver.OnDrawListener {
    }

    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * The parent must be a RecyclerView, because any other parent type makes the cast throw.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as RecyclerView).apply {
            clipChildren = false
            clipToPadding = false
        }
        viewTreeObserver.addOnDrawListener(onDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnDrawListener(onDrawListener)
    }
}
