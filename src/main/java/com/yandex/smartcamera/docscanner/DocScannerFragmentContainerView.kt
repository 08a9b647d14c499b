/*
 * A FrameLayout that hosts fragment views and reports the child drawn on top. It never intercepts
 * touches, so every touch event goes straight to its children.
 */
package com.yandex.smartcamera.docscanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

public class DocScannerFragmentContainerView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * The last-added child is the topmost one; an empty container gives null.
     */
    public fun getCurrentView(): View? =
        if (childCount > 0) getChildAt(childCount - 1) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
