/*
 * Moves a bottom sheet view between its collapsed and expanded translations and keeps a
 * PanelContentState flow in step with where the sheet ends up. Touch slop sets up the motion, tap
 * and scroll interpreters that feed the swipe and tap handling. smoothTranslateTo drives a shared
 * ValueAnimator whose frames go through translateBottomSheetTo and whose end calls
 * switchStateAtAnimationEnd. translateBottomSheetTo stores the current translation on
 * viewTranslationController, moves and shows or hides the view, notifies observers and sets the
 * background alpha. On start the sheet is placed without animation once the flow first holds a
 * settled state.
 */
package com.yandex.browser.lib.slidepanel.details.bottomsheet

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

import androidx.core.animation.addListener

import com.yandex.alice.DialogSession
import com.yandex.browser.`SlidePanelComponentImpl$OverscrollDetector`
import com.yandex.alicekit.core.base.SingleIteratorObserverList
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoNetworkProvider
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.details.PanelContentState
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Intermediate`
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Hidden`
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Expanded`
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Collapsed`
import com.yandex.browser.lib.slidepanel.details.TriggerReason
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider
import com.yandex.browser.lib.slidepanel.details.view.RoundFrameLayout
import com.yandex.browser.panels.touch.MotionVectorDetector
import com.yandex.browser.panels.touch.ScrollGestureInterpreter
import com.yandex.browser.panels.touch.TapTouchConsumer
import com.yandex.browser.panels.touch.TouchConsumer
import com.yandex.util.Icons

import kotlin.jvm.functions.Function0
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import ru.yandex.videoplayer.multiplatform.utils.EventEmitter

class BottomSheetStateController(
    val _state: MutableStateFlow<PanelContentState>,
    val bottomSheetViewTouchConsumer: TouchConsumer,
    val viewTranslationController: DashboardInfoNetworkProvider,
    val contentHeightProvider: ContentHeightProvider,
    scope: CoroutineScope,
    payloadRetriever: `SlidePanelComponentImpl$OverscrollDetector`,
    swipeListener: () -> Unit,
    eventEmitter: EventEmitter<Unit>,
    scaledTouchSlop: Int,
    val containerView: RoundFrameLayout,
    val backgroundView: View
) {
    /**
     * Tracks recent pointer motion; resolveAnimationDuration reads its last X and Y values.
     */
    val motionVectorDetector = MotionVectorDetector(scaledTouchSlop)
    val tapGestureInterpreter = TapTouchConsumer(scaledTouchSlop, `BottomSheetStateController$CollapseOnOutsideTap`(this))
    val scrollGestureInterpreter =
        ScrollGestureInterpreter(scaledTouchSlop, ScrollGestureInterpreter.GESTURE_LISTENER)

    /**
     * Read-only view of _state; within this class _state is written only in switchStateTo.
     */
    val state: StateFlow<PanelContentState> = _state

    val animator = MapiClientImpl(
        ::translateBottomSheetTo,
        ::switchStateTo,
        ::switchStateAtAnimationEnd
    )

    /**
     * The third argument reports whether the panel is in any state other than Hidden, and the last
     * emits Unit on eventEmitter.
     */
    val swipeDetector = SwipeDetector(
        scrollGestureInterpreter,
        payloadRetriever,
        { state.value !is `PanelContentState$Hidden` },
        swipeListener,
        { eventEmitter.emit(Unit) },
    )

    val interceptionConsumer = DialogSession(
        BottomSheetStateControllerTouchConsumer(this, 0),
        BottomSheetStateControllerTouchConsumer(this, 2),
        BottomSheetStateControllerTouchConsumer(this, 1),
    )

    val touchConsumer: TouchConsumer = BottomSheetStateControllerTouchConsumer(this, 3)

    var swipeStartY = 0f

    init {
        // Runs on the main thread because it touches the view.
        scope.launch(Dispatchers.Main) {
            // Suspends until the flow holds Expanded or Collapsed, so a Hidden or Intermediate
            // start does not position the sheet.
            val initialState = state.first {
                it !is `PanelContentState$Hidden` && it !is `PanelContentState$Intermediate`
            }
            // Passing false skips clamping; the target is one of the two end translations anyway.
            translateBottomSheetTo(false, when (initialState) {
                is `PanelContentState$Expanded` -> viewTranslationController.translationExpanded
                else -> viewTranslationController.translationCollapsed
            })
        }
    }

    /**
     * Toggles between Collapsed and Expanded; a tap in Hidden or Intermediate changes nothing.
     */
    private fun onTapDetected(event: MotionEvent) {
        if (state.value is `PanelContentState$Collapsed`) {
            switchStateTo(`PanelContentState$Expanded`(TriggerReason.USER_REQUEST))
        } else if (state.value is `PanelContentState$Expanded`) {
            switchStateTo(`PanelContentState$Collapsed`(TriggerReason.USER_REQUEST))
        }
    }

    fun smoothTranslateTo(
        reason: TriggerReason,
        translationEnd: Float,
        animDuration: Long
    ) {
        // mScaleFactor holds the translation last applied by translateBottomSheetTo, so it serves
        // as the animation start.
        val startTranslationY = viewTranslationController.mScaleFactor

        // When already at the target, no animation runs; the state is set directly, and any
        // position other than the expanded one counts as Collapsed.
        if (startTranslationY == translationEnd) {
            switchStateTo(
                if (startTranslationY == viewTranslationController.translationExpanded) {
                    `PanelContentState$Expanded`(reason)
                } else {
                    `PanelContentState$Collapsed`(reason)
                }
            )
            return
        }

        // The animator instance is shared across calls, so listeners from an earlier animation are
        // removed before new ones are added, or both would drive the view.
        val valueAnimator = animator.mapiClientReporter as ValueAnimator
        valueAnimator.removeAllUpdateListeners()
        // Interpolates from the start captured above; with start 800, end 0 and fraction 0.25 the
        // frame goes to 600.
        valueAnimator.addUpdateListener {
            translateBottomSheetTo(
                false,
                startTranslationY + (translationEnd - startTranslationY) * it.animatedFraction
            )
        }
        valueAnimator.removeAllListeners()
        // The end state is derived from the final position, not from translationEnd.
        valueAnimator.addListener(onEnd = { switchStateAtAnimationEnd(reason) })
        valueAnimator.duration = animDuration
        valueAnimator.start()
    }

    fun resolveAnimationDuration(): Long {
        val baseVelocity = 1000
        val yMotionsQueue = motionVectorDetector.mYMotionsQueue
        // конечное положение выбирается по последнему движению по Y
        val remainingAnimationDistance =
            if (yMotionsQueue.lastY > yMotionsQueue.lastX) {
                viewTranslationController.translationExpanded
            } else {
                viewTranslationController.translationCollapsed
            } - viewTranslationController.mScaleFactor

        val gestureTracker = scrollGestureInterpreter.mGestureTracker
        val velocity = gestureTracker.mVelocity
        val velocityTracker = gestureTracker.mVelocityTracker
        // Velocity is computed in pixels per baseVelocity milliseconds, i.e. per second; without a
        // tracker it is zero.
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(baseVelocity)
            velocity.set(velocityTracker.xVelocity, velocityTracker.yVelocity)
        } else {
            velocity.set(0.0f, 0.0f)
        }

        // Time in ms is distance over speed, clamped to 150..250: 300 px at 2000 px/s gives 150,
        // 400 px at 1000 px/s gives 400, clamped to 250. A zero velocity gives an infinite or NaN
        // quotient, which toLong and the clamp turn into 250 or 150.
        return ((remainingAnimationDistance / abs(velocity.y) * baseVelocity).toLong())
            .coerceIn(150L, 250L)
    }

    /**
     * Uses a fixed 250 ms duration; it does nothing when the sheet is already Collapsed or Hidden.
     */
    fun smoothCollapse(reason: TriggerReason) {
        when (state.value) {
            is `PanelContentState$Collapsed`,
            is `PanelContentState$Hidden` -> return
            is `PanelContentState$Intermediate`,
            is `PanelContentState$Expanded` ->
                smoothTranslateTo(reason, viewTranslationController.translationCollapsed, 250L)
        }
    }

    fun switchStateTo(state: PanelContentState) {
        // Skips the write when the new state equals the current one.
        if (_state.value == state) return
        _state.value = state
    }

    /**
     * Picks Expanded only on an exact match with the expanded translation; every other final
     * position yields Collapsed.
     */
    private fun switchStateAtAnimationEnd(reason: TriggerReason) {
        switchStateTo(
            if (viewTranslationController.mScaleFactor == viewTranslationController.translationExpanded) {
                `PanelContentState$Expanded`(reason)
            } else {
                `PanelContentState$Collapsed`(reason)
            }
        )
    }

    /**
     * With switchStateIfTranslationEnd true the value is clamped to the range from expanded to
     * collapsed translation; otherwise it is applied as given.
     */
    fun translateBottomSheetTo(
        switchStateIfTranslationEnd: Boolean,
        translationYSuggestion: Float
    ) {
        val prevTranslationY = viewTranslationController.mScaleFactor
        // Returns early when nothing moves, so observers and alpha are not updated.
        if (translationYSuggestion == prevTranslationY) return

        val translatedView = viewTranslationController.mContext as View
        val translationY: Float =
            if (switchStateIfTranslationEnd) {
                translationYSuggestion.coerceIn(
                    viewTranslationController.translationExpanded,
                    viewTranslationController.translationCollapsed
                )
            } else {
                translationYSuggestion
            }

        // Clamping can map a new suggestion onto the current position, so the check is repeated
        // after clamping.
        if (translationY != viewTranslationController.mScaleFactor) {
            viewTranslationController.mScaleFactor = translationY
            translatedView.translationY = translationY

            // At the collapsed translation the view is made invisible; at any other position it is
            // visible.
            if (translationY == viewTranslationController.translationCollapsed) {
                translatedView.visibility = View.INVISIBLE
            } else {
                translatedView.visibility = View.VISIBLE
            }

            // Each observer is called as a no-argument callback after every actual move.
            val iterator =
                (viewTranslationController.mUrlFetcherFactory as SingleIteratorObserverList<*>).iterator()
            while (iterator.hasNext()) {
                (iterator.next() as Function0<Unit>).invoke()
            }
        }

        // The alpha target comes from the points (collapsed, 0) and (expanded, 1) evaluated at the
        // unclamped suggestion.
        val resultBackAlpha = if (viewTranslationController.translationCollapsed ==
            viewTranslationController.translationExpanded) {
            // при совпадающих точках прямую по ним не построить
            0.0f
        } else {
            Icons.getYByTwoPoints(
                viewTranslationController.translationCollapsed,
                0.0f,
                viewTranslationController.translationExpanded,
                1.0f,
                translationYSuggestion
            )
        }

        val backgroundViewAlphaVice = backgroundView.alpha
        backgroundView.alpha = if (translationYSuggestion < prevTranslationY) {
            // при движении вверх не даём альфе фона уменьшаться
            resultBackAlpha.coerceAtLeast(backgroundViewAlphaVice)
        } else {
            // в остальных случаях альфа берётся как есть
            resultBackAlpha
        }
    }
}
