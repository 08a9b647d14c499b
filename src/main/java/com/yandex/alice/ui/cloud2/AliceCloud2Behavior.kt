/*
 * Moves a CoordinatorLayout child vertically between resting tops: the expanded top
 * (fitToContentsOffset), the collapsed top (collapsedOffset) and a hidden top below the parent.
 * Direct drags go through ViewDragHelper, fed by onInterceptTouchEvent and onTouchEvent and
 * limited by dragCallback. Nested scrolls from the first nested-scrolling descendant move the
 * child directly in onNestedPreScroll. Both paths end in startSettlingAnimation, which animates
 * the top and reports state and slide offset to the registered callbacks. Offsets, viewRef and the
 * drag helper exist only after onLayoutChild has run, so a state set before the first layout is
 * stored and announced on that layout.
 */
package com.yandex.alice.ui.cloud2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewParent
import android.view.animation.OvershootInterpolator
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bottom sheet like behavior: drags and nested scrolls move the child between
 * the expanded, collapsed and hidden states.
 */
class AliceCloud2Behavior(context: Context) : CoordinatorLayout.Behavior<ViewGroup>() {

    /**
     * Settle speed in pixels per second, used as duration = 1000 * distance / settleVelocity
     * milliseconds.
     */
    private val settleVelocity = dpToPx(400) // 400dp/s
    /**
     * Extra distance past the parent height used as the top for a settle to STATE_HIDDEN, so the
     * sheet ends fully below the parent's bottom edge.
     */
    private val hiddenAdditionalOffset = dpToPx(100) // 100dp

    private val callbacks = mutableListOf<AliceCloud2BehaviorCallback>()
    /**
     * Starts collapsed and changes only through setStateInternal, or through setState before the
     * first layout.
     */
    var state = STATE_COLLAPSED
        private set
    /**
     * Visible height in the collapsed state; setPeekHeight keeps it at zero or above.
     */
    var peekHeight: Int = 0
        private set
    /**
     * Top at which the child's bottom meets the parent's bottom, never below 0; recomputed on
     * every layout and used as the expanded top.
     */
    private var fitToContentsOffset: Int = 0
    /**
     * Collapsed top, parentHeight - peekHeight, but never above fitToContentsOffset, so a peek
     * taller than the child collapses to the expanded position.
     */
    private var collapsedOffset: Int = 0
    /**
     * Cap passed to computeCurrentVelocity in onStopNestedScroll.
     */
    private val maximumVelocity: Float
    /**
     * Height of a band at the sheet's top: a down there is not treated as a touch on the scrolling
     * child, and clampViewPositionVertical uses it to hold the sheet near the parent's top.
     */
    private val heightNonScrollableTopArea: Int
    /**
     * Scales velocity into extra distance in shouldHide: 2000 px/s adds 200 px to the projected
     * top.
     */
    private val hideFriction: Float = 0.1f
    /**
     * Subtracted from the available height when measuring, and also how far above
     * fitToContentsOffset a nested scroll may pull the sheet.
     */
    @JvmField var minimalExpandedOffset: Int = 0

    /**
     * Set when a gesture starts outside the child and off the scrolling child, or while the child
     * is not shown. While set, interception stays off and onTouchEvent returns false until up or
     * cancel clears it.
     */
    private var ignoreEvents: Boolean = false
    /**
     * True from a down inside the scrolling child, below the top band, until up or cancel; while
     * true, tryCaptureView refuses so the content scrolls instead of the sheet.
     */
    private var touchingScrollingChild: Boolean = false
    /**
     * Sign of the last nested pre-scroll; onStopNestedScroll uses it to pick the target state, and
     * onStartNestedScroll resets it to 0.
     */
    private var lastNestedScrollDy: Int = 0
    /**
     * Whether the height of the content has been changed. A state change from the content height
     * needs to animate the state instead of settling directly.
     */
    @JvmField var resettleOnLayout: Boolean = false

    /**
     * When true, touch capture, drag range, nested pre-scrolls and the settle on nested-scroll
     * stop are all turned off.
     */
    var isDraggingDisabled = false

    /**
     * Pointer of a down that landed on the scrolling child, otherwise
     * MotionEvent.INVALID_POINTER_ID; any drag movement resets it.
     */
    private var activePointerId: Int = 0
    /**
     * Y of the last down in parent coordinates, compared against later y values for touch slop and
     * in clampViewPositionVertical.
     */
    private var initialY: Int = 0
    /**
     * Null until the first onLayoutChild and cleared on attach or detach; a non-null value means
     * the offsets have been computed.
     */
    @JvmField var viewRef: WeakReference<ViewGroup>? = null
    /**
     * Refreshed on every layout; the wrapped view may be null when no descendant has nested
     * scrolling enabled.
     */
    @JvmField var nestedScrollingChildRef: WeakReference<View>? = null

    /**
     * Recycled and replaced on every ACTION_DOWN in either touch method, so it holds only the
     * current gesture.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Created lazily in onLayoutChild.
     */
    private var viewDragHelper: ViewDragHelper? = null

    private val settlingInterpolator = OvershootInterpolator()
    private var settleAnimator: ValueAnimator? = null
    /**
     * Target top of the settle most recently started, or Integer.MIN_VALUE after a cancel;
     * onLayoutChild compares against it so it does not restart a settle already heading to the
     * same top.
     */
    private var pendingEndTop: Int = Integer.MIN_VALUE

    init {
        maximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        minimalExpandedOffset =
            context.resources.getDimensionPixelSize(R.dimen.alice_cloud2_expanded_offset)
        heightNonScrollableTopArea =
            context.resources.getDimensionPixelSize(R.dimen.alice_cloud2_height_non_scrollable_top_area)
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        // Refuses capture while dragging is disabled, a drag is already running, or the finger is
        // on the scrolling child. When expanded, the pointer that went down on the scroll child is
        // also refused while the content can still scroll toward its start. Otherwise only the
        // view held in viewRef is captured.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (isDraggingDisabled) {
                return false
            }
            if (state == STATE_DRAGGING) {
                return false
            }
            if (touchingScrollingChild) {
                return false
            }
            if (state == STATE_EXPANDED && activePointerId == pointerId) {
                val scroll = nestedScrollingChildRef?.get()
                if (scroll != null && scroll.canScrollVertically(-1)) {
                    // Let the content scroll up
                    return false
                }
            }
            return viewRef != null && viewRef?.get() === child
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Clears the pointer recorded on down, so the expanded-content check in tryCaptureView
            // no longer applies once the sheet has moved.
            activePointerId = -1
            dispatchOnSlide(top)
            super.onViewPositionChanged(changedView, left, top, dx, dy)
        }

        // Picks the settle target from the release velocity. Any upward velocity expands. A
        // downward or zero velocity may hide, checked first. A zero velocity otherwise goes to the
        // nearer resting top, so top 500 with expanded 200 and collapsed 900 expands, since 300 <
        // 400. Any other downward velocity collapses.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            var top: Int
            @State var targetState: Int
            if (yvel < 0) { // Moving up
                top = fitToContentsOffset
                targetState = STATE_EXPANDED
            } else if (shouldHide(releasedChild, yvel)) {
                top = parentHeight + hiddenAdditionalOffset
                targetState = STATE_HIDDEN
                logger?.logClosedBySwipe()
                for (callback in callbacks) {
                    callback.onHiddenBySwipe()
                }
            } else if (yvel == 0f) {
                val currentTop = releasedChild.top
                if (abs(currentTop - fitToContentsOffset) < abs(currentTop - collapsedOffset)) {
                    top = fitToContentsOffset
                    targetState = STATE_EXPANDED
                } else {
                    top = collapsedOffset
                    targetState = STATE_COLLAPSED
                }
            } else {
                top = collapsedOffset
                targetState = STATE_COLLAPSED
            }
            startSettlingAnimation(targetState, top, releasedChild, false)
        }

        // Reports the parent height as the drag range, or 0 when dragging is disabled.
        override fun getViewVerticalDragRange(child: View): Int {
            return if (isDraggingDisabled) {
                0
            } else {
                parentHeight
            }
        }

        // Holds the sheet where it is when its top is already within heightNonScrollableTopArea of
        // the parent's top and the proposed top is above the down's y. Otherwise the top is kept
        // between the expanded top and the parent's bottom, so a drag cannot lift the sheet above
        // fitToContentsOffset.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val currentTop = viewRef?.get()?.top
            val minimumHeight = heightNonScrollableTopArea
            if (currentTop != null && currentTop < minimumHeight && initialY > top) {
                return currentTop
            }
            return MathUtils.clamp(top, fitToContentsOffset, parentHeight)
        }
    }

    /**
     * Parent height from the last layout; drag range, hidden and collapsed tops and slide offsets
     * all depend on it.
     */
    private var parentHeight: Int = 0

    @JvmField var logger: AliceCloud2HostLogger? = null
    /**
     * Set by setState before the first layout so that layout can send the stored state to the
     * callbacks.
     */
    private var needNotifyStateChanged = false

    /**
     * Depth-first pre-order search: the view itself wins if nested scrolling is enabled on it,
     * otherwise the first match among its children in index order.
     */
    private fun findScrollingChild(view: View): View? {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val scrollingChild = findScrollingChild(view.getChildAt(index))
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }
        return null
    }

    fun addBottomSheetCallback(callback: AliceCloud2BehaviorCallback) {
        // Adding the same callback twice has no effect.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * Animator.cancel also delivers onAnimationEnd, so the listener added in
     * startSettlingAnimation still sets that settle's target state.
     */
    internal fun cancelAnimation() {
        if (settleAnimator != null) {
            settleAnimator?.cancel()
            pendingEndTop = Integer.MIN_VALUE
            settleAnimator = null
        }
    }

    /**
     * Maps a top to a slide offset of 1 at expanded and 0 at collapsed, negative below collapsed
     * toward -1 at the parent's bottom. With expanded 200, collapsed 800 and parent 1000, top 500
     * gives 300 / 600 = 0.5 and top 900 gives -100 / 200 = -0.5. A top above the expanded one,
     * reachable by nested scroll, gives more than 1.
     */
    private fun dispatchOnSlide(top: Int) {
        val bottomSheet = viewRef?.get()
        if (bottomSheet != null) {
            if (callbacks.isNotEmpty()) {
                val slideOffset: Float
                if (top <= collapsedOffset) {
                    slideOffset = if (collapsedOffset == fitToContentsOffset) {
                        // Handle the edge case (i.e. if top == fitToContentsOffset == collapsedOffset)
                        // to avoid returning a NaN below.
                        (collapsedOffset - top).toFloat() / (parentHeight - collapsedOffset)
                    } else {
                        (collapsedOffset - top).toFloat() / (collapsedOffset - fitToContentsOffset)
                    }
                } else {
                    slideOffset =
                        (collapsedOffset - top).toFloat() / (parentHeight - collapsedOffset)
                }
                for (callback in callbacks) {
                    callback.onSlide(slideOffset)
                }
            }
        }
    }

    /**
     * Drops the view and helper so the next onLayoutChild captures the child afresh.
     */
    override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
        viewRef = null
        viewDragHelper = null
        cancelAnimation()
    }

    override fun onDetachedFromLayoutParams() {
        // Release references so we don't run unexpected logic depending on these.
        viewRef = null
        viewDragHelper = null
        cancelAnimation()
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: ViewGroup,
        event: MotionEvent
    ): Boolean {
        // A hidden child takes no touches, and the rest of the gesture is ignored until up or
        // cancel.
        if (!child.isShown) {
            ignoreEvents = true
            return false
        }
        if (isDraggingDisabled) {
            return false
        }
        val action = event.actionMasked
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            if (velocityTracker != null) {
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchingScrollingChild = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Reset the ignore flag
                if (ignoreEvents) {
                    ignoreEvents = false
                    return false
                }
            }
            // Counts the down as a touch on the scrolling child only when no settle is running and
            // the down is below the sheet's top band. With top 300 and a band of 100, a down at y
            // 450 counts but y 350 does not.
            MotionEvent.ACTION_DOWN -> {
                val initialX = event.x.toInt()
                initialY = event.y.toInt()
                if (state != STATE_SETTLING) {
                    val scroll = nestedScrollingChildRef?.get()
                    val currentTop = viewRef?.get()?.top
                    if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY) &&
                        currentTop != null && (currentTop + heightNonScrollableTopArea) < initialY)
                    {
                        activePointerId = event.getPointerId(event.actionIndex)
                        touchingScrollingChild = true
                    }
                }
                // The gesture is ignored when it neither hit the scrolling child nor landed inside
                // the sheet.
                ignoreEvents = (activePointerId == MotionEvent.INVALID_POINTER_ID &&
                        !parent.isPointInChildBounds(
                            child,
                            initialX,
                            initialY
                        ))
            }
            else -> {
            }
        }
        // When the helper starts a drag, any running settle stops so the finger takes over.
        if (!ignoreEvents && viewDragHelper?.shouldInterceptTouchEvent(event) == true) {
            cancelAnimation()
            return true
        }
        // Intercept a vertical move past the touch slop that happens outside the scrolling child.
        val scroll = nestedScrollingChildRef?.get()
        return (action == MotionEvent.ACTION_MOVE &&
                scroll != null &&
                !ignoreEvents &&
                state != STATE_DRAGGING &&
                !parent.isPointInChildBounds(
                    scroll,
                    event.x.toInt(),
                    event.y.toInt()
                ) &&
                viewDragHelper != null &&
                abs(initialY - event.y) > viewDragHelper!!.touchSlop)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ViewGroup,
        layoutDirection: Int
    ): Boolean {
        // Passes the parent's fitsSystemWindows on to the child.
        if (ViewCompat.getFitsSystemWindows(parent) &&
            !ViewCompat.getFitsSystemWindows(child)
        ) {
            ViewCompat.setFitsSystemWindows(child, true)
        }
        // The first layout after attach stores the child and announces any state that setState
        // stored before layout.
        if (viewRef == null) {
            viewRef = WeakReference(child)
            if (needNotifyStateChanged)
            {
                needNotifyStateChanged = false
                for (callback in callbacks) {
                    callback.onStateChanged(state)
                }
            }
        }
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        // Read before the parent's layout so dragging, settling and resettled sheets can be put
        // back where they were.
        val savedTop = child.top
        // Let the parent lay it out first
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        val childHeight = child.height
        // Parent 2000, child 1200, peek 400 gives expanded 800 and collapsed max(1600, 800) =
        // 1600; a peek of 1500 would give collapsed 800, equal to expanded.
        fitToContentsOffset = max(0, parentHeight - childHeight)
        collapsedOffset = max(parentHeight - peekHeight, fitToContentsOffset)
        // Offset the collapsed sheet as needed.
        if (resettleOnLayout) {
            if (state == STATE_HIDDEN) {
                ViewCompat.offsetTopAndBottom(child, parentHeight)
            } else {
                ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
                // Holds a top offset, not a state, despite its name.
                val targetState = if (state == STATE_EXPANDED) fitToContentsOffset else collapsedOffset
                if (pendingEndTop != targetState) {
                    startSettlingAnimation(state, targetState, child, true)
                }
            }
        } else {
            // Otherwise the child is offset by the resting top of the current state from where the
            // parent placed it. Dragging and settling keep their previous top.
            when (state) {
                STATE_COLLAPSED -> ViewCompat.offsetTopAndBottom(child, collapsedOffset)
                STATE_HIDDEN -> ViewCompat.offsetTopAndBottom(child, parentHeight)
                STATE_EXPANDED -> ViewCompat.offsetTopAndBottom(child, fitToContentsOffset)
                STATE_DRAGGING, STATE_SETTLING -> ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
            }
        }
        dispatchOnSlide(child.top)
        // Searched on every layout so content swapped inside the sheet is found.
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    /**
     * Measures the child like the parent would, but with a bounded height shortened by
     * minimalExpandedOffset. For example, 2000 available with an offset of 200 allows at most
     * 1800. Unbounded specs are left as they are.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: ViewGroup,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val params = child.layoutParams as MarginLayoutParams
        val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
            parent.paddingLeft + parent.paddingRight + params.leftMargin + params.rightMargin + widthUsed, params.width)

        val heightMode = MeasureSpec.getMode(parentHeightMeasureSpec)
        val availableHeight = MeasureSpec.getSize(parentHeightMeasureSpec)

        val maxHeight = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            max(0, availableHeight - minimalExpandedOffset)
        } else availableHeight

        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            MeasureSpec.makeMeasureSpec(maxHeight, heightMode),
            parent.paddingTop + parent.paddingBottom + params.topMargin + params.bottomMargin,
            params.height
        )

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        return true
    }

    /**
     * Takes the scrolling child's fling whenever the sheet is not expanded, so the content flings
     * only once the sheet is fully open.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val scroll = nestedScrollingChildRef?.get()
        return (scroll != null && target === scroll && state != STATE_EXPANDED)
    }

    /**
     * Moves the sheet ahead of the scrolling child, for touch scrolls only, and reports what it
     * used in consumed[1].
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (isDraggingDisabled) {
            return
        }
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Ignore fling here.
            return
        }
        val scroll = nestedScrollingChildRef?.get()
        if (target !== scroll) {
            return
        }
        val currentTop = child.top
        val newTop = currentTop - dy
        // Upward scrolls may lift the sheet up to minimalExpandedOffset above the expanded top.
        // Once at that limit, consumed[1] is 0, so the content scrolls.
        if (dy > 0) { // Upward
            val minimalTopOffset = fitToContentsOffset - minimalExpandedOffset
            if (newTop < minimalTopOffset) {
                consumed[1] = currentTop - minimalTopOffset
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                setStateInternal(STATE_EXPANDED)
            } else {
                consumed[1] = dy
                var offset = -dy
                // Above the expanded top the sheet moves a sixth of the finger, with integer
                // division: dy 30 moves 5 px and dy 5 moves nothing, though all of dy is still
                // consumed.
                if (newTop < fitToContentsOffset) {
                    // slow down scrolling at the highest level
                    offset /= 6
                }

                ViewCompat.offsetTopAndBottom(child, offset)
                setStateInternal(STATE_DRAGGING)
            }
        } else if (dy < 0) { // Downward
            // Downward scrolls move the sheet only once the content is at its start; until then
            // the content scrolls.
            if (!target.canScrollVertically(-1)) {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                setStateInternal(STATE_DRAGGING)
            }
        }
        dispatchOnSlide(child.top)
        lastNestedScrollDy = dy
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Overridden to prevent the default consumption of the consumed parameter. We can't call
        // super because it will populate the consumed parameter.
    }

    /**
     * Accepts vertical nested scrolls only, and stops any settle so the scroll drives the sheet.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        cancelAnimation()
        lastNestedScrollDy = 0
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    /**
     * Settles the sheet once a nested scroll ends, using the direction of the last pre-scroll.
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        type: Int
    ) {
        if (isDraggingDisabled) {
            return
        }
        val currentTop = child.top
        // A sheet resting exactly at the expanded top needs no settle.
        if (currentTop == fitToContentsOffset) {
            if (state != STATE_DRAGGING) {
                setStateInternal(STATE_EXPANDED)
            }
            return
        }
        val scroll = nestedScrollingChildRef?.get() ?: return
        if (target !== scroll) {
            return
        }
        var top: Int
        @State val targetState: Int
        // The last move was upward, so the sheet expands, which also pulls back a sheet lifted
        // above the expanded top. A downward end may hide, using the tracker's velocity in pixels
        // per second. A zero last move goes to the nearer resting top, and any other downward move
        // collapses.
        if (lastNestedScrollDy > 0) {
            top = fitToContentsOffset
            targetState = STATE_EXPANDED
        } else if (shouldHide(child, velocityTracker?.let {
                it.computeCurrentVelocity(1000, maximumVelocity)
                it.getYVelocity(activePointerId)
            } ?: 0f)) {
            top = parentHeight + hiddenAdditionalOffset
            targetState = STATE_HIDDEN
            logger?.logClosedBySwipe()
            for (callback in callbacks) {
                callback.onHiddenBySwipe()
            }
        } else if (lastNestedScrollDy == 0) {
            if (abs(currentTop - fitToContentsOffset) < abs(currentTop - collapsedOffset)) {
                top = fitToContentsOffset
                targetState = STATE_EXPANDED
            } else {
                top = collapsedOffset
                targetState = STATE_COLLAPSED
            }
        } else {
            top = collapsedOffset
            targetState = STATE_COLLAPSED
        }

        startSettlingAnimation(targetState, top, child, false)
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: ViewGroup,
        event: MotionEvent
    ): Boolean {
        if (!child.isShown || isDraggingDisabled) {
            return false
        }
        val action = event.actionMasked
        // A new down during a drag is taken without passing it to the helper.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true
        }
        // A touch at or below the sheet's top, within its horizontal bounds, stops a running
        // settle so the sheet can be caught mid-animation.
        if (event.y >= child.top && event.x >= child.left && event.x <= child.right) {
            cancelAnimation()
        }
        viewDragHelper?.processTouchEvent(event)
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            if (velocityTracker != null) {
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        // After the touch slop, the child is captured explicitly; captureChildView captures
        // directly, without calling tryCaptureView.
        if (viewDragHelper != null &&
            action == MotionEvent.ACTION_MOVE &&
            !ignoreEvents &&
            abs(initialY - event.y) > viewDragHelper!!.touchSlop
        ) {
            viewDragHelper?.captureChildView(child, event.getPointerId(event.actionIndex))
        }
        return !ignoreEvents
    }

    /**
     * Only an already laid-out, collapsed sheet is moved. With settlePending it animates to the
     * new collapsed top, otherwise it requests a layout and onLayoutChild places it.
     */
    fun setPeekHeight(newPeekHeight: Int, settlePending: Boolean) {
        if (this.peekHeight != newPeekHeight) {
            this.peekHeight = max(0, newPeekHeight)
            cancelAnimation()
            if (viewRef != null) {
                collapsedOffset = max(parentHeight - peekHeight, fitToContentsOffset)
                if (state == STATE_COLLAPSED) {
                    val view: View? = viewRef?.get()
                    if (view != null) {
                        if (settlePending) {
                            settleToStatePendingLayout(state)
                        } else {
                            view.requestLayout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Before the first layout only resting states are stored, and the notification waits for
     * onLayoutChild; dragging and settling requests are dropped. Once laid out, the sheet animates
     * to the state.
     */
    fun setState(@State newState: Int) {
        if (newState == state) {
            return
        }
        if (viewRef == null) {
            // The view is not laid out yet; modify state and let onLayoutChild handle it later
            if (newState == STATE_COLLAPSED || newState == STATE_EXPANDED || newState == STATE_HIDDEN) {
                state = newState
                needNotifyStateChanged = true
            }
            return
        }
        settleToStatePendingLayout(newState)
    }

    /**
     * Callbacks hear the change only while the view is alive, so a change made with no view is
     * silent.
     */
    fun setStateInternal(@State newState: Int) {
        if (state == newState) {
            return
        }
        state = newState
        if (viewRef?.get() != null) {
            needNotifyStateChanged = false
            for (callback in callbacks) {
                callback.onStateChanged(state)
            }
        }
    }

    /**
     * When a layout is pending on an attached child, the settle is posted so the target top is
     * read from offsets the upcoming layout computes. Non-resting targets are ignored.
     */
    private fun settleToStatePendingLayout(@State targetState: Int) {
        val child = viewRef?.get() ?: return
        // Start the animation; wait until a pending layout if there is one.
        val parent: ViewParent? = child.parent
        if (parent != null && parent.isLayoutRequested && ViewCompat.isAttachedToWindow(child)) {
            child.post {
                val pendingTop =
                    when (targetState) {
                        STATE_EXPANDED -> fitToContentsOffset
                        STATE_COLLAPSED -> collapsedOffset
                        STATE_HIDDEN -> parentHeight + hiddenAdditionalOffset
                        else -> return@post
                    }
                startSettlingAnimation(targetState, pendingTop, child, false)
            }
            return
        }
        val targetTop =
            when (targetState) {
                STATE_EXPANDED -> fitToContentsOffset
                STATE_COLLAPSED -> collapsedOffset
                STATE_HIDDEN -> parentHeight + hiddenAdditionalOffset
                else -> return
            }
        startSettlingAnimation(targetState, targetTop, child, false)

    }

    /**
     * Hides when the top, projected forward by velocity, lies more than HIDE_THRESHOLD peek
     * heights below collapsed. Collapsed 1600, peek 400, top 1700 and yvel 1500 project to 1850,
     * and 250 / 400 = 0.625 hides. Without velocity the sheet must be over 200 px below collapsed.
     */
    private fun shouldHide(child: View, yvel: Float): Boolean {
        if (child.top < collapsedOffset) {
            // It should not hide, but collapse.
            return false
        }
        val peek = if (peekHeight == PEEK_HEIGHT_AUTO) child.height else peekHeight
        val newTop = child.top + yvel * hideFriction
        return (newTop - collapsedOffset) / peek > HIDE_THRESHOLD
    }

    /**
     * Animates the child's top from where it is to top, with STATE_SETTLING during the run and
     * state at the end; a zero distance sets state at once.
     */
    private fun startSettlingAnimation(
        @State state: Int,
        top: Int,
        child: View,
        settleFromViewDragHelper: Boolean
    ) {
        cancelAnimation()
        pendingEndTop = top
        val currentTop = child.top
        val dy = abs(top - currentTop)
        if (dy == 0) {
            setStateInternal(state)
            return
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Settles started from layout keep the animator's default duration and interpolator.
        if (!settleFromViewDragHelper) {
            // With settleVelocity 1200, a 600 px move takes 500 ms. A 200 px move computes 166 and
            // is raised to the 300 ms floor, and long moves stop at 1000 ms.
            var duration = 1000L * dy / settleVelocity
            when {
                duration < 300L -> duration = 300L
                duration > 1000L -> duration = 1000L
            }
            animator.duration = duration
            animator.interpolator = settlingInterpolator
        }
        // Offsets are applied relative to the child's current top, interpolating from the top
        // captured at the start; the overshoot interpolator carries the sheet past the target
        // before it returns.
        animator.addUpdateListener { animator ->
            viewRef?.get()?.let { child ->
                val progress = animator.animatedFraction
                val newTop = (currentTop + progress * (top - currentTop)).roundToInt()
                ViewCompat.offsetTopAndBottom(child, newTop - child.top)
                dispatchOnSlide(newTop)
            }
        }
        setStateInternal(STATE_SETTLING)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setStateInternal(state)
            }
        })
        // Stops any drag the helper was tracking, so it does not fight the animation.
        viewDragHelper?.cancel()
        animator.start()
        settleAnimator = animator
    }

    companion object {

        @IntDef(STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN, STATE_DRAGGING, STATE_SETTLING)
        @Retention(AnnotationRetention.SOURCE)
        annotation class State

        /**
         * Reuses the BottomSheetBehavior values, so the numbers match that library's states.
         */
        const val STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED
        const val STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED
        const val STATE_DRAGGING = BottomSheetBehavior.STATE_DRAGGING
        const val STATE_SETTLING = BottomSheetBehavior.STATE_SETTLING
        const val STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN

        /**
         * A peekHeight equal to this makes shouldHide measure against the child's height instead.
         */
        private const val PEEK_HEIGHT_AUTO = Int.MAX_VALUE

        /**
         * Fraction of the peek height the projected top must pass below collapsed before the sheet
         * hides.
         */
        private const val HIDE_THRESHOLD = 0.5f
    }

    /**
     * onStateChanged is required. onSlide and onHiddenBySwipe default to doing nothing, and
     * onHiddenBySwipe fires when a drag release or nested scroll stop picks the hidden state.
     */
    interface AliceCloud2BehaviorCallback {
        fun onStateChanged(@State newState: Int)
        fun onSlide(slideOffset: Float) {}
        fun onHiddenBySwipe() {}
    }


}
