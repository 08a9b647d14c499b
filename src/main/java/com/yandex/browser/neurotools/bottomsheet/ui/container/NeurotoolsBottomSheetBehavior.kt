/*
 * Bottom-sheet behavior that lets a gesture starting on a pass-through view skip the sheet's own
 * handling, and claims a gesture starting in a small zone centred on the top edge of the real
 * sheet view. Both checks happen only on ACTION_DOWN. Interception refreshes the pass-through hit
 * rect, and onTouchEvent later reuses it, so the interception step must run first. Any other event
 * falls back to BottomSheetBehavior.
 */
package com.yandex.browser.neurotools.bottomsheet.ui.container

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.util.DBUtilApp

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.roundToInt

/**
 * Поведение нижней панели, которое пропускает касания, начатые на touchEventsPassthroughView,
 * и перехватывает жест в зоне forcedDragZoneSize у верхнего края realBottomSheetView.
 */
class NeurotoolsBottomSheetBehavior : BottomSheetBehavior<ViewGroup> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor() : super()

    /**
     * When null, the pass-through check never matches.
     */
    var touchEventsPassthroughView : View? = null
    /**
     * Shared between the interception and touch paths, and kept in CoordinatorLayout coordinates.
     */
    val passThroughViewHitRect = Rect()
    /**
     * Width and height of the drag zone; the default 0×0 gives an empty rect that contains no
     * point.
     */
    var forcedDragZoneSize = Size(0,0)
    var realBottomSheetView : ViewGroup? = null

    /**
     * Returns true only for ACTION_DOWN inside the pass-through view's hit rect. With forIntercept
     * false, the rect from the last interception is reused as is.
     */
    fun isStartGestureOnPassthroughView(parent: CoordinatorLayout, event: MotionEvent, forIntercept: Boolean) : Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN)
        {
            val view = touchEventsPassthroughView
            if (view != null)
            {
                // Hit rect обновляется только при перехвате, onTouchEvent использует сохранённый.
                val rect = passThroughViewHitRect
                if (forIntercept)
                {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        view.parent
                    }
                    // getHitRect gives the rect in the view's parent coordinates; the offset
                    // converts it to CoordinatorLayout coordinates, which match the event's x and
                    // y.
                    view.getHitRect(rect)
                    parent.offsetDescendantRectToMyCoords(view, rect)
                }
                if (rect.contains(event.x.roundToInt(), event.y.roundToInt()))
                {
                    return true
                }
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: ViewGroup,
        event: MotionEvent
    ): Boolean {
        // A gesture starting on the pass-through view is intercepted at once, and the drag-zone
        // test is skipped.
        if (!isStartGestureOnPassthroughView(parent, event, true))
        {
            val i = event.actionMasked
            val isEventOnDragZone =
                if (i != 0) {
                    false
                } else {
                    val view = this.realBottomSheetView
                    if (view != null && view.visibility != View.GONE) {
                        val rect = Rect()
                        view.getHitRect(rect)
                        parent.offsetDescendantRectToMyCoords(view, rect)
                        with(rect) {
                            val centerx = this.centerX()

                            // Example: a sheet hit rect of (0, 500, 1080, 1400) has centre x 540.
                            // With a 200×48 zone this becomes (440, 500, 640, 548), and a down at
                            // (540, 520) falls inside it.
                            val forcedDragWidthHalf = forcedDragZoneSize.width / 2
                            val top = this.top
                            val heightCorrected = forcedDragZoneSize.height + top
                            val widthMinCorrected = centerx - forcedDragWidthHalf
                            val widthMaxCorrected = centerx + forcedDragWidthHalf

                            set(widthMinCorrected, top, widthMaxCorrected, heightCorrected)
                            // Uses truncation here, whereas the pass-through check rounds, so a
                            // point on the border can be judged differently by the two tests.
                            contains(event.x.toInt(), event.y.toInt())
                        }
                    } else false
                }
            if (!isEventOnDragZone)
            {
                return super.onInterceptTouchEvent(parent, child, event)
            }
        }
        return true
    }

    /**
     * A down event on the stored pass-through rect returns false without calling super. All other
     * events go to BottomSheetBehavior.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: ViewGroup, event: MotionEvent): Boolean {
        if (!isStartGestureOnPassthroughView(parent, event, false))
        {
            return super.onTouchEvent(parent, child, event)
        }
        return false
    }

}
