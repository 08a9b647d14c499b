/*
 * Lets the user drag this layout to the right and release it to trigger a back action.
 * onInterceptTouchEvent claims a mostly horizontal rightward drag past the touch slop, but only
 * when no child under the finger reports it can scroll. onTouchEvent then moves the view through
 * translationX and, on release, either slides it off to the right and calls the listener or
 * springs it back to zero. Both handlers share the start point, active pointer id, swipe flag and
 * velocity tracker, and the lateinit listener has to be set before a dismiss completes.
 */
package com.yandex.browser.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.max

class SwipeBackFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called only after the slide-out animation has moved the view a full width to the right.
     */
    fun interface SwipeBackListener {
        fun onSwipeBack()
    }
    private lateinit var swipeBackListener: SwipeBackListener

    fun setSwipeBackListener(listener: SwipeBackListener) {
        swipeBackListener = listener
    }

    /**
     * Created or cleared on ACTION_DOWN during interception, recycled on intercepted up or cancel
     * and on detach; onTouchEvent only adds samples while it exists.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Screen coordinates of the gesture start, so dx and dy do not shift as this view's own
     * translation changes.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * -1 means no pointer is tracked, and move events are then ignored.
     */
    private var activePointerId = -1

    private var isSwipeInProgress = false
    private var touchSlop = 0
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfiguration.scaledMaximumFlingVelocity
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the running animation also stops its end action, so the listener is not
        // called after detach.
        animate().cancel()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
                // Reuse the tracker with its old samples cleared, or obtain one, so each gesture
                // measures only its own movement.
                velocityTracker?.clear()
                velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                velocityTracker!!.addMovement(ev)
                isSwipeInProgress = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) return false

                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return false

                val ex = ev.getRawX(pointerIndex)
                val ey = ev.getRawY(pointerIndex)

                val dx = ex - initialTouchX
                val dy = ey - initialTouchY

                // Claims only a rightward drag past the slop that is more horizontal than
                // vertical; with slop 24, dx 30 and dy 10 qualifies, dx 30 and dy 40 does not.
                if (dx > touchSlop && dx > Math.abs(dy) && !isSwipeInProgress) {
                    // The helper negates the direction again, so each child under the touch point
                    // is asked canScrollHorizontally with the positive dx; if any answers yes, the
                    // gesture stays with the children.
                    if (!canScrollHorizontally(this, -dx.toInt(), ev.x.toInt(), ev.y.toInt(), false)) {
                        isSwipeInProgress = true
                        // Keep ancestors from taking the rest of the gesture once it is claimed.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> onPointerUp(ev)

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isSwipeInProgress = false
                activePointerId = -1
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }

        // Once a swipe is claimed, later events go to onTouchEvent.
        return isSwipeInProgress || super.onInterceptTouchEvent(ev)
    }

    private fun onPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)

        if (pointerId == activePointerId) {
            // Switch tracking to another pointer still down: index 1 if the lifted pointer was
            // index 0, otherwise index 0.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = ev.getPointerId(newPointerIndex)
            // Subtracting the current translation makes the next dx equal the present offset, so
            // the view continues from where it is instead of jumping.
            initialTouchX = ev.getRawX(newPointerIndex) - translationX
            initialTouchY = ev.getRawY(newPointerIndex)
            velocityTracker?.clear()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                initialTouchX = event.rawX
                initialTouchY = event.rawY

                // Returning true keeps this view receiving the rest of a gesture that no child
                // consumed.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) return false

                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return false

                val dx = event.getRawX(pointerIndex) - initialTouchX

                // Only the slop is checked here, since this view already owns the gesture.
                if (!isSwipeInProgress && dx > touchSlop) {
                    isSwipeInProgress = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isSwipeInProgress) {
                    // Clamped at 0 so dragging left of the start never moves the view left: dx -40
                    // gives 0, dx 120 gives 120.
                    translationX = max(0f, dx)
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_POINTER_UP -> onPointerUp(event)

            MotionEvent.ACTION_UP -> {
                if (isSwipeInProgress) {
                    velocityTracker?.apply {
                        // Pixels per second (1000 ms units), capped at the system maximum fling
                        // velocity.
                        computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                        val velocityX = xVelocity

                        // Dismiss on a fast enough rightward fling or after dragging past 35% of
                        // the width; at width 1000 a slow release needs translationX above 350.
                        val shouldDismiss =
                            velocityX > minFlingVelocity || translationX > width * 0.35f

                        if (shouldDismiss) {
                            val distance = width - translationX
                            // Time to cover the remaining distance at release speed, bounded to
                            // 100–300 ms: 600 px at 3000 px/s gives 200 ms, at 1000 px/s 600 ms
                            // becomes 300. Zero or leftward velocity, possible when only the
                            // distance threshold was met, uses 250 ms and avoids dividing by zero.
                            val duration = if (velocityX > 0) {
                                (distance / velocityX * 1000).toLong().coerceIn(100L, 300L)
                            } else {
                                250L
                            }

                            animate()
                                .translationX(width.toFloat())
                                .setDuration(duration)
                                .setInterpolator(DecelerateInterpolator())
                                .withEndAction {
                                    // Runs only when the animation ends normally; a cancel, as in
                                    // onDetachedFromWindow, skips it.
                                    swipeBackListener.onSwipeBack()
                                }
                                .start()
                        } else {
                            // Not dismissed: animate back to the resting position.
                            animate()
                                .translationX(0f)
                                .setDuration(200)
                                .setInterpolator(DecelerateInterpolator())
                                .start()
                        }
                    }
                }
                // Reset whatever the outcome; the tracker is kept and cleared on the next
                // intercepted ACTION_DOWN.
                isSwipeInProgress = false
                activePointerId = -1
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture never dismisses; a started swipe only returns to 0.
                if (isSwipeInProgress) {
                    animate()
                        .translationX(0f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                isSwipeInProgress = false
                activePointerId = -1
            }
        }

        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Depth-first search for a descendant under the point (x, y) that reports it can scroll.
         * Coordinates move into each child's frame by adding the parent's scroll and subtracting
         * the child's left and top. The starting view passes false so it is never asked itself;
         * every nested view is asked.
         */
        private fun canScrollHorizontally(
            v: View?,
            direction: Int,
            x: Int,
            y: Int,
            canScrollOnThisView: Boolean
        ): Boolean {
            if (v is ViewGroup) {
                val scrollX = v.getScrollX()
                val scrollY = v.getScrollY()
                // Last to first so children drawn on top are checked first.
                for (i in v.getChildCount() - 1 downTo 0) {
                    val child = v.getChildAt(i)
                    // For example, x 150 with scrollX 0 inside a child spanning 100 to 300 hits it
                    // and recurses with x 50.
                    if (x + scrollX >= child.left && x + scrollX < child.right && y + scrollY >= child.top && y + scrollY < child.bottom) {
                        if (canScrollHorizontally(
                                child,
                                direction,
                                x + scrollX - child.left,
                                y + scrollY - child.top,
                                true
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
            // A view is asked only when no child under the point answered yes, and it receives
            // -direction, the original dx.
            return canScrollOnThisView && v!!.canScrollHorizontally(-direction)
        }
    }
}
