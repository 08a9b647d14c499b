/*
 * A FrameLayout that takes every touch event itself and offers it to its visible TouchLayerHandler
 * children, lowest priority value first, stopping at the first one that consumes it. Only when no
 * child consumes an event does the gesture detector see it, and its confirmed single taps are
 * offered to the same ordered children unless canHandleTap is false. onScale stores the scale and
 * forwards it to every handler child, and addView passes the stored scale to a handler added
 * later.
 */
package com.yandex.smartcamera.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children

import com.yandex.smartcam.view.TouchLayerHandler
import com.yandex.smartcamera.search.`R$styleable`

/**
 * Frame Layout that contains multiple views which can handle touches and respond for gestures and zooms
 */
class SearchTouchHelperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Every child fills the parent, and priority orders touch dispatch with lower values asked
     * first; Int.MAX_VALUE as the default puts children without a priority last.
     */
    class TouchHelperLayoutParams : LayoutParams {
        val priority: Int

        constructor() : super(MATCH_PARENT, MATCH_PARENT) {
            priority = Int.MAX_VALUE
        }

        constructor(priority: Int) : super(MATCH_PARENT, MATCH_PARENT) {
            this.priority = priority
        }

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
            // Priority is read from index 0 of the styleable array and falls back to Int.MAX_VALUE
            // when the attribute is absent; the TypedArray is recycled once read.
            c.obtainStyledAttributes(attrs, `R$styleable`.SearchTouchHelperLayout_Layout).run {
                priority = getInt(0, Int.MAX_VALUE)
                recycle()
            }
        }
    }

    var canHandleTap: Boolean = true

    /**
     * Created on first use from onTouchEvent without synchronization.
     */
    private val gestureDetector: GestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!canHandleTap) {
                        return false
                    }
                    // any stops at the first child returning true, so children later in the order
                    // never see that tap.
                    return orderedChildrenList.any {
                        it.handleSingleTapConfirmed(e)
                    }
                }
            }
        )
    }

    /**
     * Returning true takes every event away from the children's normal dispatch; they only receive
     * events through handleTouchEvent below.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: with handlers of priority 1 and 5, if the priority-1 child consumes the event,
        // neither the priority-5 child nor the gesture detector sees it.
        return orderedChildrenList.any {
            it.handleTouchEvent(event)
        } || gestureDetector.onTouchEvent(event)
    }

    fun onScale(currentScale: Float) {
        this.currentScale = currentScale
        children.filterIsInstance<TouchLayerHandler>().forEach {
            it.onScale(currentScale)
        }
    }

    /**
     * Starts at 1f and stays current so that views added after a scale change can be brought in
     * line by addView.
     */
    private var currentScale = 1f

    /**
     * Rebuilt on every access. The cast needs every child to carry TouchHelperLayoutParams, which
     * both generate methods supply. sortedBy is stable, so children with equal priority keep their
     * child order.
     */
    val orderedChildrenList: Sequence<TouchLayerHandler>
        get() {
            return children.sortedBy { (it.layoutParams as TouchHelperLayoutParams).priority }
                .filter { it.visibility == VISIBLE }
                .filterIsInstance<TouchLayerHandler>()
        }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return TouchHelperLayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return TouchHelperLayoutParams(context, attrs)
    }

    /**
     * A handler child gets the current scale as soon as it is added, not only on the next onScale
     * call.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (child as? TouchLayerHandler)?.onScale(currentScale)
    }
}
