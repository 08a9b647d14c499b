/*
 * Decides interception from the touch position stored between events, and hides the focused child
 * from NestedScrollView only for the duration of its own onSizeChanged.
 */
package com.yandex.alice.ui.cloud2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView

/**
 * NestedScroll layout for Alice Cloud 2.0. Doesn't intercept downward moves with a noticeable horizontal part.
 */
internal class AliceCloud2NestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var prevX = 0f
    private var prevY = 0f

    private var forbidFindFocus = false

    /**
     * Returns null only while forbidFindFocus is set, which happens just inside onSizeChanged.
     */
    override fun findFocus(): View? {
        return if (forbidFindFocus) null else super.findFocus()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = ev.x
                prevY = ev.y
            }
            // Deltas are measured from the previous move event, not from the initial down, because
            // prevX and prevY are updated on every move.
            MotionEvent.ACTION_MOVE -> {
                val dX = ev.x - prevX
                val dY = ev.y - prevY
                prevX = ev.x
                prevY = ev.y
                // With touchSlop 8, dX 20 and dY 30 pass both tests (30 > 8, 30 < 40) and go to
                // the children, while dX 10 and dY 30 fail the second and go to super; upward
                // moves never pass.
                if (dY > touchSlop && Math.abs(dY) < Math.abs(2 * dX)) {
                    // Leave diagonal downward movement to the children
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // NestedScrollView.onSizeChanged() scroll focused view into rect. We don't need it.
        forbidFindFocus = true
        super.onSizeChanged(w, h, oldw, oldh)
        forbidFindFocus = false
    }
}
