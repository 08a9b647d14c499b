/*
 * Routes touches on the view either to a draggable panel or to one of its child views. On a down
 * it picks the header, the error view or the content as the target. Each later move then either
 * drags the panel through the state controller's drag controller or goes to the target, shifted
 * into the target's coordinates. A panel drag begins only after vertical travel past the touch
 * slop. Over content, the gesture can switch between scrolling the content and moving the panel,
 * and a fling on release animates the panel to a chosen state.
 */
package com.yandex.browser.turboapps.wow

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.ViewUtils
import coil.util.areFloatsEqual
import com.yandex.browser.tabs.fab.scroll.FabScrollController.TurboAppFabScrollObserver
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator
import com.yandex.browser.turboapps.wow.splash.HiddenState
import com.yandex.browser.turboapps.wow.splash.WowSplash2Controller
import com.yandex.browser.turboapps.wow.splash.WowSplashViewProvider

import kotlin.math.abs

class WowViewTouchController(
    private val scrolledToTopProvider: OneShotInvoker,
    private val headerController: WowHeaderViewController,
    private val stateController: WowViewStateController,
    private val viewProvider: WowViewProvider,
    private val splashViewProvider: WowSplashViewProvider,
    private val splashController: WowSplash2Controller,
    private val features: WowFeatureAggregator,
    private val headerViewController: WowHeaderViewController,
    context: Context,
) : GestureDetector.SimpleOnGestureListener(),
    WowView.TouchController {
    private val gestureDetector = GestureDetector(context, this)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var hideContainerByOverScroll = true
    private var touchTarget: View? = null
    /**
     * Raw screen coordinates of the down. y is rebased when a drag starts and on every move while
     * dragging, so dY then becomes the step since the last move.
     */
    private var x = 0f
    private var y = 0f
    /**
     * dragging means a panel drag has begun, and draggingContent means the content view holds an
     * open touch sequence during it.
     */
    private var dragging = false
    /**
     * Set on down when the touch starts above the header's top plus the uncollapsible curtain and
     * safe-zone heights. Such touches move the panel even over content.
     */
    private var touchingSafeZone = false
    private var draggingContent = false
    private val headerLocationTemp = IntArray(2)
    /**
     * Get onDrag for each panel step and onDragEnd on every up or cancel, even when no drag
     * happened.
     */
    @JvmField val dragObservers = SingleIteratorObserverList<TurboAppFabScrollObserver>()

    private var errorView: View? = null
    private lateinit var contentView: ViewGroup
    /**
     * Set once horizontal travel passes the slop before a drag starts, and it blocks a panel drag
     * until the next up.
     */
    private var forbidDragging = false

    init {
        // Events reach this controller only after this listener installs it on the view, and the
        // listener also sets contentView.
        viewProvider.addListener {
            (viewProvider.view as WowView).apply {
                touchController = this@WowViewTouchController
            }
            contentView = viewProvider.contentViewHolder
        }

        splashViewProvider.addListener {
            errorView = splashViewProvider.view
        }
    }

    override fun dispatchTouchEvent(
        event: MotionEvent,
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stateController.isInGesture = true
                stateController.tryUpdateViewState()
                val isMaximized = stateController.currentState == WowViewState.MAXIMIZED
                val header = headerController.header
                val headerView = if (isMaximized) header.current else null

                // The header comes first, then the error view, then the content. A null or
                // invisible view never matches, and with no match later events are dropped.
                touchTarget = when {
                    headerView.isHitBy(event) -> headerView
                    errorView.isHitBy(event) -> errorView
                    contentView.isHitBy(event) -> contentView
                    else -> null
                }

                y = event.rawY
                x = event.rawX
                headerViewController.header.current.getLocationOnScreen(headerLocationTemp)
                // Example: header top at 200 on screen, curtain 50 and safe zone 30 put any down
                // with rawY below 280 in the safe zone.
                touchingSafeZone = y < (headerLocationTemp[1].toFloat() +
                    features.uncollapsibleCurtainHeight + features.touchSafeZoneHeight)
                gestureDetector.onTouchEvent(event)
                dispatchToTouchTarget(event)
                headerController.invalidateNativeTexture()

                // The down is always claimed, so the rest of the gesture reaches this controller
                // even when no target was hit.
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                stateController.isInGesture = false
                stateController.tryUpdateViewState()

                // During a panel drag a fling consumes the up. If the detector reports none,
                // handleDragGestureEnd settles the panel.
                val dispatched = if (dragging && !draggingContent) {
                    if (!gestureDetector.onTouchEvent(event)) {
                        stateController.handleDragGestureEnd()
                    }
                    true
                } else {
                    stateController.handleDragGestureEnd()
                    val expanded = stateController.currentState == WowViewState.EXPANDED
                    val notMoved = (abs(event.rawY - y) < touchSlop && abs(event.x - x) < touchSlop)

                    // A tap in the safe zone while EXPANDED, with no drag, maximizes the panel
                    // instead of reaching the target.
                    if (!dragging && expanded && touchingSafeZone && notMoved) {
                        stateController.changeStateAnimated(WowViewState.MAXIMIZED)
                        true
                    } else dispatchToTouchTarget(event)
                }

                touchTarget = null
                dragging = false
                touchingSafeZone = false
                forbidDragging = false
                // Cleared so each new gesture starts with the flag unset.
                scrolledToTopProvider.mWasInvoked = false
                stateController.dragController.disengage()
                dragObservers.forEach { it.onDragEnd() }
                return dispatched
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = event.rawY - y
                val dX = event.rawX - x
                if (!dragging) {
                    if (abs(dX) > touchSlop) {
                        forbidDragging = true
                    }

                    // A drag starts only on vertical travel past the slop, with no earlier
                    // horizontal block, and while no view animation runs.
                    if (!forbidDragging
                        && abs(dY) > touchSlop
                        && stateController.viewAnimationController.animator == null
                    ) {
                        when (stateController.currentState) {
                            WowViewState.HIDDEN,
                            WowViewState.CLOSED -> {
                                // Ignore drag
                            }
                            else -> {
                                // Over content the drag starts only in the safe zone or when
                                // hideContainerByOverScroll is set. Any other target starts it at
                                // once.
                                val canvasHeaderSwipeInsideErrorPage =
                                    touchTarget != contentView || touchingSafeZone || hideContainerByOverScroll
                                if (canvasHeaderSwipeInsideErrorPage) {
                                    dragging = true
                                    // Rebasing y keeps the panel from jumping by the slop distance
                                    // already travelled.
                                    y = event.rawY
                                    headerController.setRenderMode(2)
                                    draggingContent = touchTarget == contentView
                                    return true
                                }
                            }
                        }
                    }
                    return dispatchToTouchTarget(event)
                }
                y = event.rawY
                if (touchTarget != contentView || touchingSafeZone) {
                    // Move panel
                    gestureDetector.onTouchEvent(event)
                    movePanelBy(dY)

                    return true
                }

                val isDraggingUp = dY >= 0
                val isDraggingDown = dY < 0
                val isScrolledToTop = scrolledToTopProvider.mWasInvoked
                val splashState = splashController.state
                val splashHidden = splashState == null || splashState is HiddenState
                // Content scrolls only while the splash is hidden. That happens either when the
                // finger moves up with the panel exactly at maximized, or when it moves down
                // before the scrolled-to-top flag is set.
                val shouldScrollContent = splashHidden && (
                    (isDraggingDown && areFloatsEqual(stateController.position, stateController.maximized)) ||
                        (isDraggingUp && !isScrolledToTop)
                    )

                if (isDraggingDown) {
                    // An upward move clears the flag, so a later downward move scrolls the content
                    // again until the flag is set anew.
                    scrolledToTopProvider.mWasInvoked = false
                }

                if (shouldScrollContent) {
                    if (!draggingContent) {
                        // Start a new touch sequence on the content
                        val action = event.action
                        event.action = MotionEvent.ACTION_DOWN
                        try {
                            dispatchToTouchTarget(event)
                        } finally {
                            event.action = action
                        }
                        draggingContent = true
                        stateController.dragController.disengage()
                    }
                    return dispatchToTouchTarget(event)
                }

                gestureDetector.onTouchEvent(event)
                if (draggingContent) {
                    // Cancel the content's touch sequence
                    val action = event.action
                    event.action = MotionEvent.ACTION_CANCEL
                    try {
                        dispatchToTouchTarget(event)
                    } finally {
                        event.action = action
                    }
                    draggingContent = false
                }

                movePanelBy(dY)

                return true
            }
            else -> return dispatchToTouchTarget(event)
        }
    }

    private fun dispatchToTouchTarget(
        event: MotionEvent,
    ): Boolean {
        val target = touchTarget ?: return false
        val localX = target.left + target.translationX
        val localY = target.top + target.translationY
        // Moves from parent to child coordinates: with top 100 and translationY 20, a y of 300
        // becomes 180. The finally block restores the shared event.
        event.offsetLocation(-localX, -localY)
        try {
            return target.dispatchTouchEvent(event)
        } finally {
            event.offsetLocation(localX, localY)
        }
    }

    private fun movePanelBy(
        dY: Float,
    ) {
        stateController.dragController.drag(dY)
        dragObservers.forEach { it.onDrag() }
    }

    override fun onFling(
        startEvent: MotionEvent?,
        endEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A negative wow_fling_velocity_threshold disables fling handling. Otherwise the velocity
        // must be mostly vertical and at least that threshold.
        val isDragFling = features.feature.getIntParam("wow_fling_velocity_threshold") >= 0 &&
            abs(velocityY) > abs(velocityX) &&
            abs(velocityY) >= features.feature.getIntParam("wow_fling_velocity_threshold")
        if (!isDragFling) {
            return false
        }

        val flingKick = stateController.features.feature.getIntParam("wow_fling_kick").toFloat()
        val distance: Float?
        val targetState = if (flingKick < 0f) {
            distance = null
            stateController.findNearestState(
                stateController.position - 500L * -velocityY / 2000f
            )
        } else {
            distance = (stateController.position - flingKick * -velocityY / 1000f)
                .coerceIn(stateController.maximized, stateController.closed)
            stateController.findNearestState(distance)
        }

        // The callback is attached only when the fling leads into CLOSED from another state.
        val onClosed: (() -> Unit)? =
            if ((targetState == WowViewState.CLOSED) && (stateController.currentState != WowViewState.CLOSED)) {
                { stateController.delegate.onDragCloseStarted() }
            } else {
                null
            }

        stateController.changeStateAnimatedImpl(targetState, onClosed, override = distance)
        // Returning true lets the detector report the up as handled, so the up branch skips
        // handleDragGestureEnd.
        return true
    }

    companion object {
        private fun View?.isHitBy(
            event: MotionEvent,
        ) = this?.let { view ->
            view.isVisible && ViewUtils.checkHitRect(view, event)
        } ?: false
    }
}
