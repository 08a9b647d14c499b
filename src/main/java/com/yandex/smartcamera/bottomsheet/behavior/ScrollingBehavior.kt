/*
 * Lets the child be dragged vertically when the finger moves outside the sheet, keeping its top
 * between 0 and a floor derived from the sheet top and optional viewport bounds. Sheet movement
 * and state changes set shouldScroll, which gates onInterceptTouchEvent. Once a move passes the
 * touch slop outside the sheet, onTouchEvent captures the child in a shared ViewDragHelper whose
 * ScrollDragCallback applies the same clamps. scrollTo starts a smooth slide on that helper, and
 * ScrollRunnable steps it each animation frame until it settles.
 */
package com.yandex.smartcamera.bottomsheet.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.smartcam.`R$styleable` as styleable
import com.yandex.yazeka.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Behavior adds scrolling for child of CoordinatorLayout if this child is located on top of BottomSheet.
 * ScrollingBehavior assumes, that view is quite big and taking all space in CoordinatorLayout.
 * If there are limited space, bottomSheet behavior will take care about touch events.
 */
open class ScrollingBehavior<V : ViewGroup>(
    context: Context,
    attrs: AttributeSet?
) : ParallaxBehavior<V>(context, attrs) {

    /**
     * Extra distance below the sheet top that counts as still visible in bounded clamping and
     * midpoint centering.
     */
    val bottomSheetVisibleBoundTopOffset: Int

    val callback = ScrollDragCallback()

    /**
     * Read from the first ScrollingBehavior styleable attribute, 0 if absent; lets the child's
     * bottom extend that far below the sheet top in the mid states.
     */
    var maxScrollOffset: Int = 0

    /**
     * Set by an ACTION_DOWN inside the child and cleared on ACTION_UP or ACTION_CANCEL.
     */
    var interceptingEvents: Boolean = false

    /**
     * Y of the gesture's ACTION_DOWN; -1 when no gesture is tracked.
     */
    var downY: Int = -1

    /**
     * Created lazily during touch handling; scrollTo does nothing before that.
     */
    var dragHelper: ViewDragHelper? = null

    /**
     * While null, the bounded clamp applies only the sheet-based range.
     */
    var viewportBounds: Rect? = null

    /**
     * Gate for interception, recomputed on sheet moves and state changes.
     */
    var shouldScroll: Boolean = false

    var isExpansionDisabled: Boolean = false

    var scrollingEnabled: Boolean = true

    init {
        context.obtainStyledAttributes(attrs, styleable.ScrollingBehavior).run {
            maxScrollOffset = getDimensionPixelSize(0, 0)
            recycle()
        }
        bottomSheetVisibleBoundTopOffset = context.resources.getDimensionPixelSize(
            R.dimen.smartcamera_scrolling_behavior_bottom_sheet_visual_offset
        )
    }

    override fun onLayoutChild(
        layout: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        val top: Int = child.top
        layout.onLayoutChild(child, layoutDirection)
        // layout.onLayoutChild resets the top, so the old offset is reapplied to keep the current
        // scroll.
        ViewCompat.offsetTopAndBottom(child, top - child.top)
        return true
    }

    fun clampVerticalScrollRange(offset: Int, child: View): Int {
        var maxOffset = 0
        // Without a sheet the floor stays 0, and every offset clamps to 0.
        bottomSheet?.get()?.let { bottomSheet ->
            maxOffset = bsBehavior?.run {
                when {
                    // In the mid or moving states the child may hang maxScrollOffset past the
                    // sheet top; otherwise its bottom stops at the sheet top.
                    state == BottomSheetBehavior.STATE_HALF_EXPANDED ||
                            state == BottomSheetBehavior.STATE_SETTLING ||
                            state == BottomSheetBehavior.STATE_DRAGGING ||
                            (state == BottomSheetBehavior.STATE_EXPANDED && isExpansionDisabled) -> {
                        bottomSheet.top + maxScrollOffset - child.height
                    }
                    else -> bottomSheet.top - child.height
                }
            } ?: bottomSheet.top - child.height
        }

        // The result range is [min(floor, 0), 0]. With sheet top 1200, child height 2000 and a
        // collapsed sheet the floor is -800, so -1000 becomes -800 and 50 becomes 0.
        val min = min(maxOffset, 0)
        return when {
            offset < min -> min
            offset > 0 -> 0
            else -> offset
        }
    }

    fun clampVerticalScrollRangeBounded(offset: Int, child: View): Int {
        var  newOffset = offset
        (bottomSheet?.get())?.let {
            viewportBounds?.let { viewPortBounds ->
                val effectiveTop = it.top + bottomSheetVisibleBoundTopOffset
                val extraHeight = max(
                    0, viewPortBounds.height() - (effectiveTop)
                )
                // When the viewport fits above the visible sheet edge, the requested offset is
                // dropped and the current top is kept.
                if (extraHeight == 0) {
                    newOffset = child.top
                } else {
                    val minScrollOffset = effectiveTop - child.height
                    // Simplifies to effectiveTop minus the viewport bottom: a viewport of
                    // 100..1900, sheet top 1200 and offset 100 give bounds -600..-100 before the
                    // general clamp.
                    val minOffset = minScrollOffset + child.height - viewPortBounds.bottom
                    val maxOffset = -viewPortBounds.top
                    when {
                        newOffset < minOffset -> newOffset = minOffset
                        newOffset > maxOffset -> newOffset = maxOffset
                        else -> {
                        }
                    }
                }
            }
        }
        return clampVerticalScrollRange(newOffset, child)
    }

    override fun onBottomSheetChanged(
        layout: CoordinatorLayout,
        child: V,
        dependency: View,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        // The sheet must be on screen and below its expanded offset, unless expansion is disabled.
        // Because of ||, the cached flag is refreshed only when the sheet is on screen at or above
        // the expanded offset.
        shouldScroll =
            (dependency.top < layout.height) && (dependency.top > behavior.expandedOffset || isExpansionDisabled(
                layout, behavior
            ))
        return super.onBottomSheetChanged(layout, child, dependency, behavior)
    }

    fun isExpansionDisabled(
        layout: CoordinatorLayout,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        // True when the expanded top equals the half-expanded top within a pixel: height 2000,
        // ratio 0.6 and expandedOffset 800 give a difference of 0.
        val result =
            abs(layout.height - behavior.expandedOffset - layout.height * behavior.halfExpandedRatio) < 1
        this.isExpansionDisabled = result
        return result
    }

    override fun onBottomSheetStateChanged(
        layout: CoordinatorLayout,
        dependency: View,
        behavior: BottomSheetBehavior<*>,
        newState: Int
    ) {
        shouldScroll = when {
            newState == BottomSheetBehavior.STATE_HIDDEN -> false
            newState == BottomSheetBehavior.STATE_COLLAPSED && behavior.peekHeight == 0 -> false
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED && dependency.top > behavior.expandedOffset -> true
            else -> isExpansionDisabled(layout, behavior)
        }
        // For these states the floor switches to the sheet top alone, so the current top is
        // clamped again.
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            viewRef?.get()?.let { view ->
                view.top = clampVerticalScrollRangeBounded(view.top, view)
            }
        }
    }

    final override fun onInterceptTouchEvent(
        layout: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (!scrollingEnabled || !shouldScroll || !child.isShown) {
            return false
        }
        // Starts from the previous state, so later events of an intercepted gesture keep flowing
        // to the drag helper.
        var handled = interceptingEvents

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                interceptingEvents =
                    layout.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
                handled = interceptingEvents
                if (interceptingEvents) {
                    downY = event.y.toInt()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // do nothing
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                interceptingEvents = false
                downY = -1
            }
        }

        // The drag helper sees every event of a handled gesture so it can track pointer state.
        if (handled) {
            val dragHelper = dragHelper ?: ViewDragHelper.create(
                layout, callback
            ).also {
                this.dragHelper = it
            }

            if (dragHelper.shouldInterceptTouchEvent(event)) {
                return true
            }
        }

        // Past here, only a MOVE of a tracked gesture is considered.
        if (!handled || event.actionMasked != MotionEvent.ACTION_MOVE || downY < 0) {
            return false
        }
        val interceptSlop = abs(event.y - downY)
        val helper = dragHelper ?: ViewDragHelper.create(
            layout, callback
        ).also {
            dragHelper = it
        }
        // Moves within the touch slop are not intercepted.
        if (interceptSlop <= helper.touchSlop) {
            return false
        }
        val x = event.x
        val y = event.y
        val isOutsideBottomSheet =
            bottomSheet?.get()?.let { !layout.isPointInChildBounds(it, x.toInt(), y.toInt()) }
                ?: false
        // Moves over the sheet stay with the sheet; when no sheet is known, nothing is
        // intercepted.
        if (!isOutsideBottomSheet) {
            return false
        }
        return true
    }

    fun scrollTo(top: Int, smooth: Boolean) {
        // Calls with smooth set to true go ahead even when scrolling is disabled.
        if (!scrollingEnabled && !smooth) {
            return
        }
        viewRef?.get()?.let { view ->
            val newTop = clampVerticalScrollRangeBounded(top, view)
            if (dragHelper?.smoothSlideViewTo(
                    view, view.left, newTop
                ) == true
            ) {
                // Removing before posting keeps a single settle loop per view.
                view.removeCallbacks(scrollRunnable)
                ViewCompat.postOnAnimation(view, scrollRunnable)
            }
        }

    }


    /**
     * Forwards every event to the helper once it holds the child. Otherwise it captures the child
     * only on a MOVE outside the sheet that passes the touch slop from downY, for a child owned by
     * this behavior. With no sheet known, touches are not handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(
        layout: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (!scrollingEnabled) return false

        val dragHelper = dragHelper ?: ViewDragHelper.create(
            layout, callback
        ).also {
            this.dragHelper = it
        }

        if (dragHelper.capturedView == child) {
            dragHelper.processTouchEvent(event)
            return true
        }

        val pointerId = event.getPointerId(event.actionIndex)
        val canCapture = event.actionMasked == MotionEvent.ACTION_MOVE && pointerId != ViewDragHelper.INVALID_POINTER
                && child.visibility == View.VISIBLE
                && (child.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior == this
                && !layout.isPointInChildBounds(
            bottomSheet?.get() ?: return false, event.x.toInt(), event.y.toInt()
        )
                && abs(event.y - downY) > dragHelper.touchSlop

        if (canCapture) {
            dragHelper.captureChildView(child, pointerId)
            dragHelper.processTouchEvent(event)
            return true
        } else {
            return false
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel a pending step.
     */
    val scrollRunnable = ScrollRunnable()

    inner class ScrollDragCallback : DragCallback() {

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }

        // Drag positions go through the same bounded clamp as scrollTo.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return clampVerticalScrollRangeBounded(top, child)
        }

        // ViewDragHelper checks vertical slop only while this range is positive.
        override fun getViewVerticalDragRange(child: View): Int {
            return child.height - maxScrollOffset
        }
    }

    abstract inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * Only the view in viewRef may be captured by the helper's own detection; captureChildView
         * in onTouchEvent bypasses this check.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            viewRef?.get()?.let {
                return child === it
            }
            return false
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return super.getViewHorizontalDragRange(child)
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return super.getViewVerticalDragRange(child)
        }
    }

    inner class ScrollRunnable : Runnable {

        /**
         * continueSettling moves the view one step; the runnable reposts itself while settling
         * continues and stops once it returns false.
         */
        override fun run() {
            viewRef?.get()?.let { view ->
                when {
                    dragHelper?.continueSettling(true) == true -> {
                        view.removeCallbacks(this)
                        ViewCompat.postOnAnimation(view, this)
                    }
                }
            }
        }
    }
}
