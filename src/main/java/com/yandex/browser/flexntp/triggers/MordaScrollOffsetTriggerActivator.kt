/*
 * Builds RecyclerView scroll listeners that keep a running vertical offset for one
 * MordaScrollOffsetTrigger. Each listener passes the trigger to MordaTriggerDispatcher when its
 * condition and offset test pass. Each listener has its own offset, last direction and triggered
 * flag, so a trigger fires once per run of scrolling in one direction.
 */
package com.yandex.browser.flexntp.triggers

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

internal class MordaScrollOffsetTriggerActivator(
    @JvmField val feedSdkComponent: `Yatagan$FeedSdkComponent`,
    private val mordaTriggerDispatcher: MordaTriggerDispatcher,
    private val conditionEvaluator: MordaTriggerConditionEvaluator
) {

    @JvmField val triggerToListenerMap = HashMap<MordaTrigger, RecyclerView.OnScrollListener>()

    fun createScrollListener(trigger: MordaScrollOffsetTrigger): RecyclerView.OnScrollListener {
        // These captured locals belong only to the listener built in this call, which starts with
        // no direction and not triggered.
        var lastDirection: ScrollDirection? = null
        var isTriggered = false

        return object : RecyclerView.OnScrollListener() {

            /**
             * This is the sum of every dy since the listener was created, starting at 0.
             */
            private var totalVerticalOffset = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val threshold = trigger.verticalOffsetThreshold

                // The offset is added before any early return, so skipped events still move it.
                totalVerticalOffset += dy
                val direction = when {
                    dy > 0 -> ScrollDirection.DOWN
                    dy < 0 -> ScrollDirection.UP
                    else -> return
                } // We're interested only in scrolling, not idle state.

                // Dispatch each state of the same direction only once.
                if (lastDirection == direction && isTriggered) {
                    // With OVER 100 and downward offsets 120, 150, 180, only the event at 120
                    // dispatches.
                    return
                }

                lastDirection = direction

                // Check if all the conditions are satisfied.

                val isConditionSatisfied = trigger.condition?.let { condition ->
                    conditionEvaluator.evaluate(condition)
                } ?: true

                // A null condition counts as satisfied, while a failed one skips the offset test
                // and clears isTriggered below.
                val isOffsetSatisfied = if (isConditionSatisfied) {
                    when (trigger.mode) {
                        MordaScrollStateTriggerMode.CROSSING -> {
                            // The threshold lies between the previous and the current offset.
                            val previousOffset = totalVerticalOffset - dy
                            // The ends are ordered so the range is valid either way: threshold
                            // 100, dy 30 from 80 checks 80..110 (true), while dy -30 to 110 checks
                            // 110..140 (false).
                            if (previousOffset <= totalVerticalOffset) {
                                threshold in previousOffset..totalVerticalOffset
                            } else {
                                threshold in totalVerticalOffset..previousOffset
                            }
                        }
                        MordaScrollStateTriggerMode.OVER -> totalVerticalOffset > trigger.verticalOffsetThreshold
                        MordaScrollStateTriggerMode.OVER_OR_EQUAL -> totalVerticalOffset >= trigger.verticalOffsetThreshold
                        MordaScrollStateTriggerMode.UNDER -> totalVerticalOffset < trigger.verticalOffsetThreshold
                        MordaScrollStateTriggerMode.UNDER_OR_EQUAL -> totalVerticalOffset <= trigger.verticalOffsetThreshold
                    }
                } else {
                    false
                }

                if (isOffsetSatisfied) {
                    isTriggered = true
                    mordaTriggerDispatcher.dispatch(trigger)
                } else {
                    // Clearing the flag lets a later event in the same direction dispatch once the
                    // test passes again.
                    isTriggered = false
                }
            }
        }
    }
}
