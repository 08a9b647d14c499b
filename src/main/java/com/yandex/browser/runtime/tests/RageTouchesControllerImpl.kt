/*
 * Keeps the state for detecting repeated touches: config thresholds, a deque of touch positions
 * and times, the last touched view, views already reported and a queue of view candidates. On
 * construction it adds a NoActiveSessionListener that points back at this controller to the
 * barrier's mBarriers list. onTouchEvent passes each MotionEvent to the GestureDetector held as
 * mOnBarrierStateChangedListener.
 */
package com.yandex.browser.runtime.tests

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.utils.Barrier
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.collections.ArrayDeque

class RageTouchesControllerImpl(activity: YandexBrowserMainActivity, mordaStateNotifier: MordaStateNotifierImpl, private val rageTouchesGestureDetector: Barrier) : RageTouchesController {
    internal val activity: Activity = activity
    /**
     * Both thresholds come from the RAGE_TOUCHES_DETECTION_FEATURE config, with 0 as the default.
     */
    internal val minInteractionsCount = ConfigCore.getParam(Features.RAGE_TOUCHES_DETECTION_FEATURE, "min_interaction_count", 0)
    internal val timeLimit = ConfigCore.getParam(Features.RAGE_TOUCHES_DETECTION_FEATURE, "time_interval_for_interactions", 0)
    internal val interactions = ArrayDeque<Interaction>()
    internal var lastInteractedView: WeakReference<View>? = null
    /**
     * Weak keys let a reported view be collected once nothing else references it.
     */
    internal val alreadyReportedViews = WeakHashMap<View, Any>()

    internal val findInteractiveQueue = ArrayDeque<InteractedViewCandidate>()

    init {
        // The cast is unchecked; if mBarriers is not an ArrayList at runtime, construction throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (rageTouchesGestureDetector.mBarriers as ArrayList<Any>).add(NoActiveSessionListener(this))
    }

    override fun onTouchEvent(motionEvent: MotionEvent) {
        (rageTouchesGestureDetector.mOnBarrierStateChangedListener as GestureDetector).onTouchEvent(motionEvent)
    }

    internal class NoActiveSessionListener(val controller: RageTouchesControllerImpl)

    internal data class Interaction(val x: Float, val y: Float, val time: Long)

    internal data class InteractedViewCandidate(val view: View, val x: Float, val y: Float, val considerChildren: Boolean)
}
