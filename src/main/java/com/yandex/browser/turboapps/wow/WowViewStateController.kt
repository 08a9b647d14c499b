/*
 * Keeps a vertical offset for the wow view between 0 and closed and ties it to four numbered
 * states, whose offsets are 0, maximized, header and closed. Scroll callbacks from the gesture
 * listener manager mark a gesture, and when a scroll ends the offset is animated to the nearest
 * state on the compositor. Every offset change goes through setPosition, which clamps it, moves
 * the content view unless full screen is forced, refreshes the header render mode, notifies
 * position observers and requests a compositor update. Assigning currentState jumps to that
 * state's offset first and notifies state observers afterwards.
 */
package com.yandex.browser.turboapps.wow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import coil.util.areFloatsEqual
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.tabs.turboapps.wow.BrowserControlsApiImpl
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider
import javax.inject.Provider
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.math.sqrt
import org.chromium.chrome.browser.layouts.animation.CompositorAnimationHandler
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content_public.browser.EmptyGestureStateListener

// States: 1 - collapsed, 2 - maximized, 3 - header, 4 - closed.
class WowViewStateController(
    @JvmField val compositorApi: CompositorApiImpl,
    @JvmField val browserControlsApi: BrowserControlsApiImpl,
    @JvmField val headerViewController: WowHeaderViewController,
    @JvmField val viewController: WowViewController,
    @JvmField val delegate: AlertDialogBuilder,
    @JvmField val gestureListenerManager: GestureListenerManagerImpl,
    @JvmField val viewAnimationController: NavigationBarSystemState,
    @JvmField val features: WowFeatureAggregator,
    orientationController: OrientationController,
) : `WowAttachDispatcher$Attachable` {

    /**
     * A zero unyieldingDragHeight selects the direct drag controller; any other value is passed to
     * RenderEffectProvider as currentBlurRadius.
     */
    @JvmField
    val dragController: DragController =
        if (areFloatsEqual(features.unyieldingDragHeight, 0.0f)) {
            `WowViewStateController$DirectDragController`(this)
        } else {
            RenderEffectProvider().apply {
                currentRenderEffect = this@WowViewStateController
                currentBlurRadius = features.unyieldingDragHeight
            }
        }

    /**
     * Starts at 4 without running the setter, and onAttach applies its offset later. Assigning it
     * jumps with no animation; the animated path assigns it only when its animator ends.
     */
    var currentState = 4
        set(value) {
            field = value
            setPosition(positionByState(value))
            updateHeaderRenderMode()
            stateObservers.forEach { it.onStateChanged(value) }
        }

    @JvmField
    val positionObservers = SingleIteratorObserverList<PositionObserver>()

    @JvmField
    val stateObservers = SingleIteratorObserverList<StateObserver>()

    /**
     * Current offset, always inside 0..closed after setPosition.
     */
    @JvmField
    var position = 0f

    /**
     * Upper bound of the clamp in setPosition and the offset of state 4; like header and maximized
     * it starts at 0, so until assigned every state maps to 0.
     */
    @JvmField
    var closed = 0f

    @JvmField
    var header = 0f

    @JvmField
    var maximized = 0f

    /**
     * Set when a scroll starts and cleared on fling start or scroll end; while set,
     * tryUpdateViewState leaves the view alone.
     */
    @JvmField
    var isInGesture = false

    init {
        // A named local keeps the binary name WowViewStateController$1 free: the first commit names it as the merged orientation listener.
        val gestureStateListener = object : EmptyGestureStateListener() {
            override fun onScrollStarted(
                scrollOffsetY: Int,
                scrollExtentY: Int,
                topChanged: Boolean,
            ) {
                isInGesture = true
                // Every new scroll tells the drag controller to disengage.
                dragController.disengage()
            }

            override fun onFlingStartGesture(
                vX: Int,
                vY: Int,
                scrollOffsetY: Int,
                scrollExtentY: Int,
            ) {
                // A fling clears the flag without snapping; the view is refreshed in onFlingEnd
                // instead.
                isInGesture = false
            }

            override fun onFlingEnd() {
                // Applies the offset that was skipped while the fling was running, but only once
                // no animator, gesture or scroll remains.
                if (!isInteractionInProgress()) {
                    tryUpdateViewState()
                }
            }

            override fun onScrollEnded(
                scrollOffsetY: Int,
                scrollExtentY: Int,
            ) {
                isInGesture = false
                // The flag is cleared first, then the resting offset is snapped to a state.
                handleDragGestureEnd()
            }

        }
        gestureListenerManager.addListener(gestureStateListener)

        orientationController.addOrientationChangeListener(
            WowViewStateControllerOrientationListener(this),
            true,
        )
    }

    /**
     * A number outside 1..4 throws NoWhenBranchMatchedException.
     */
    fun positionByState(state: Int): Float = when (state) {
        1 -> 0f
        2 -> maximized
        3 -> header
        4 -> closed
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Re-applies the stored state through setPosition, so its offset is clamped against the
     * current closed value.
     */
    override fun onAttach() {
        updateHeaderRenderMode()
        setPosition(positionByState(currentState))
    }

    override fun onDetach() {
        browserControlsApi.onControlsInvisible()
    }

    /**
     * Nothing animates when the offset already matches the current state within the tolerance of
     * areFloatsEqual.
     */
    fun handleDragGestureEnd() {
        if (areFloatsEqual(position, positionByState(currentState))) {
            return
        }
        val newState = findNearestState(position)
        // The close callback is attached only when the drag ends in state 4 coming from another
        // state, so releasing while already closed does not fire it.
        val onEnded: (() -> Unit)? = if (newState == 4 && currentState != 4) {
            {
                delegate.onDragCloseStarted()
            }
        } else {
            null
        }
        changeStateAnimatedImpl(
            newState,
            onEnded,
        )
    }

    /**
     * Above header the split is midway between maximized and header; below it the split moves
     * toward closed by swipeClosingThreshold. Example with maximized 0, header 200, closed 1000,
     * threshold 0.3: 90 is below divider 100, giving 2; 400 is below 1000*0.3 + 0.7*200 = 440,
     * giving 3; 500 gives 4. State 1 is never returned.
     */
    fun findNearestState(position: Float): Int = when {
        position < header -> {
            val divider = (maximized + header) * 0.5f
            if (position < divider) 2 else 3
        }

        else -> {
            val scale = features.swipeClosingThreshold
            val divider = closed * scale + (1.0f - scale) * header
            when {
                position < divider -> 3
                else -> 4
            }
        }
    }

    fun setPosition(value: Float) {
        // coerceIn needs closed to be at least 0, otherwise it throws.
        position = value.coerceIn(0f, closed)
        tryUpdateViewState()
        // Adding 0f turns a negative zero into positive zero, since coerceIn lets -0f through
        // unchanged.
        positionObservers.forEach { it.onPositionChanged(position + 0f) }
        compositorApi.requestUpdate()
    }

    fun tryUpdateViewState() {
        if (isInteractionInProgress()) {
            return
        }

        val position = position + 0f
        viewController.apply {
            // With forced full screen the translation is left as is; otherwise it is the offset
            // plus the surface's vertical offset.
            if (!features.forceFullScreen) {
                viewProvider.contentViewHolder.translationY = position + surfaceOffset.y
            }
        }
        updateHeaderRenderMode()
    }

    /**
     * Mode 1 is chosen only when resting in state 3 exactly at headerHeight with no interaction;
     * every other case gets 2.
     */
    fun updateHeaderRenderMode() {
        headerViewController.setRenderMode(
            if (currentState != 3 || !areFloatsEqual(position + 0f, features.headerHeight)) {
                2
            } else if (isInteractionInProgress()) {
                2
            } else {
                1
            }
        )
    }

    /**
     * A stored animator, the gesture flag or a scroll reported by the gesture listener manager
     * each count as interaction.
     */
    fun isInteractionInProgress(): Boolean {
        return viewAnimationController.animator != null
                || isInGesture
                || gestureListenerManager.isScrollInProgress
    }

    /**
     * Direct path with no overshoot point.
     */
    fun changeStateAnimated(
        state: Int,
        onEnded: (() -> Unit)? = null,
    ) = changeStateAnimatedImpl(state, onEnded, override = null)

    /**
     * Cancels any running animator, sizes the duration from the travelled distance, and runs one
     * compositor animation or two chained through the override point; the target state is
     * committed only in onAnimationEnd.
     */
    fun changeStateAnimatedImpl(
        state: Int,
        onEnded: (() -> Unit)?,
        override: Float? = null,
    ) {
        val animationController = viewAnimationController
        val from = position
        val to = positionByState(state)
        (animationController.animator as Animator?)?.cancel()

        val height = ((animationController.navBar as Provider<*>)
            .get() as WowViewController).height
        // A zero height gives duration 0 and avoids dividing by zero in the square root.
        val duration = if (height == 0) {
            0L
        } else {
            // With an overshoot point the animation passes through it, so its path is longer.
            val distance = if (override == null) {
                abs(from - to)
            } else {
                abs(from - override) + abs(to - override)
            }
            // Duration grows with the square root of distance over height, with a floor of 100:
            // base 300, height 1000 and distance 250 give 300 * sqrt(0.25) = 150.
            val baseDuration = (animationController.windowInsetsController as WowFeatureAggregator)
                .feature.getIntParam("wow_animation_duration")
            (baseDuration.toLong().toFloat() * sqrt(distance / height)).roundToLong().coerceAtLeast(100L)
        }

        val updateListener = CompositorAnimator.AnimatorUpdateListener { animator ->
            setPosition(animator.animatedValue)
        }
        val compositorWindow = animationController.window as CompositorApiImpl
        val animator: Animator = if (override == null) {
            CompositorAnimator.ofFloat(
                (compositorWindow.compositorAnimationHandler as Lazy<*>).value as CompositorAnimationHandler,
                from,
                to,
                duration,
                updateListener,
            )
        } else {
            val handler =
                (compositorWindow.compositorAnimationHandler as Lazy<*>).value as CompositorAnimationHandler
            val firstDistance = abs(from - override)
            // Share of the path before the override point. From 0, override 300, to 100: legs of
            // 300 and 200, fraction 0.6, so a total of 500 splits into 300 and 200.
            val fraction = firstDistance / (abs(override - to) + firstDistance)
            val totalDuration = duration.toFloat()
            val first = CompositorAnimator.ofFloat(
                handler,
                from,
                override,
                (totalDuration * fraction).toLong(),
                updateListener,
            )
            // The first leg decelerates into the override point and the second eases in and out
            // toward the target.
            first.setInterpolator(DecelerateInterpolator())
            val second = CompositorAnimator.ofFloat(
                handler,
                override,
                to,
                ((1.0f - fraction) * totalDuration).toLong(),
                updateListener,
            )
            second.setInterpolator(AccelerateDecelerateInterpolator())
            AnimatorSet().apply {
                // The legs run one after the other.
                play(first).before(second)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the animator before assigning currentState lets the setter's view and
                // header updates run, since isInteractionInProgress no longer sees an animation.
                animationController.animator = null
                currentState = state
                onEnded?.invoke()
            }
        })
        // Stored before start so interaction is reported for the whole animation.
        animationController.animator = animator
        // After start the header is set to mode 2, the same mode updateHeaderRenderMode picks
        // during an interaction.
        animator.start()
        (animationController.contrastEnforcer as WowHeaderViewController).setRenderMode(2)
    }

    /**
     * Called from setPosition with each clamped offset, including every animation frame.
     */
    interface PositionObserver {

        fun onPositionChanged(value: Float)
    }

    /**
     * Called with the new state number each time currentState is assigned, after its offset is
     * applied.
     */
    interface StateObserver {

        fun onStateChanged(state: Int)
    }

    /**
     * Chosen at construction from unyieldingDragHeight; disengage is called whenever a scroll
     * starts.
     */
    interface DragController {

        val pillExpansion: Float

        fun drag(delta: Float)

        fun disengage()
    }
}
