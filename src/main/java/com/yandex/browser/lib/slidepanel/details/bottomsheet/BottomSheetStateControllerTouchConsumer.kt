/*
 * Routes one MotionEvent into the controller according to a type number fixed at construction.
 * Type 0 forwards to the sheet view's own consumer. Type 1 drags the sheet on move events and
 * settles it on release. Every other type feeds the tap, scroll and swipe interpreters and returns
 * whatever interceptionConsumer reports.
 */
package com.yandex.browser.lib.slidepanel.details.bottomsheet

import android.view.MotionEvent

import com.yandex.browser.lib.slidepanel.details.PanelContentState
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Intermediate`
import com.yandex.browser.lib.slidepanel.details.TriggerReason
import com.yandex.browser.panels.touch.TouchConsumer

internal class BottomSheetStateControllerTouchConsumer(
    private val controller: BottomSheetStateController,
    private val type: Int
) : TouchConsumer {

    override fun consumeTouchEvent(motionEvent: MotionEvent): Boolean = when (type) {
        0 -> {
            controller.bottomSheetViewTouchConsumer.consumeTouchEvent(motionEvent)
            // Always reports the event as consumed, whatever the wrapped consumer returned.
            true
        }
        1 -> {
            controller.apply {
                // Every event is recorded so the release branch can read the last motion.
                motionVectorDetector.onTouchEvent(motionEvent)
                when (motionEvent.action) {
                    // Example: event y 420 with swipeStartY 100 gives a suggestion of 320, clamped
                    // to the expanded..collapsed range.
                    MotionEvent.ACTION_MOVE ->
                        translateBottomSheetTo(
                            switchStateIfTranslationEnd = true,
                            translationYSuggestion = motionEvent.y - swipeStartY
                        )
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL ->
                        if (_state.value is `PanelContentState$Intermediate`) {
                            val yMotionsQueue = motionVectorDetector.mYMotionsQueue
                            val dstTranslation =
                                if (yMotionsQueue.lastY > yMotionsQueue.lastX) {
                                    viewTranslationController.translationExpanded
                                } else {
                                    viewTranslationController.translationCollapsed
                                }
                            smoothTranslateTo(
                                reason = TriggerReason.USER_REQUEST,
                                translationEnd = dstTranslation,
                                animDuration = resolveAnimationDuration()
                            )
                        }
                }
            }
            // Type 1 always consumes the event, including actions other than move, up and cancel.
            true
        }
        else -> {
            controller.run {
                // All three interpreters see every event, and only interceptionConsumer's result
                // is returned.
                tapGestureInterpreter.consumeTouchEvent(motionEvent)
                scrollGestureInterpreter.consumeTouchEvent(motionEvent)
                swipeDetector.onTouchEvent(motionEvent)
                interceptionConsumer.consumeTouchEvent(motionEvent)
            }
        }
    }
}
