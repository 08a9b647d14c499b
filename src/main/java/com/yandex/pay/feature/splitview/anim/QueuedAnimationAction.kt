/*
 * Runs one list animation step when invoked: it rebuilds the layout's children in orderedEntries
 * order, then starts a 250 ms linear ChangeBounds transition on the layout. When that transition
 * ends it starts the AnimatorSet taken from animations.handler and, from the callback given to
 * onComplete, resumes continuation so a suspended caller can go on.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.AnimatorSet
import android.view.animation.LinearInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.galraro.time.onComplete
import com.yandex.pay.feature.splitview.anim.AnimatedListLayout.ListEntry
import com.yandex.smartcam.camera.FpsLogger
import kotlinx.coroutines.CancellableContinuation

internal class QueuedAnimationAction(
    private val layout: AnimatedListLayout,
    private val orderedEntries: ArrayList<ListEntry>,
    private val update: ListUpdate,
    private val animations: FpsLogger,
    private val continuation: CancellableContinuation<Unit>
) : () -> Any {
    override fun invoke(): Any {

        val transition = ChangeBounds()
        val root = layout
        root.removeAllViews()
        orderedEntries.forEach { root.addView(it.view) }

        // The kept entries' views are targeted only when nothing is removed.
        if (update.toRemove.isEmpty()) {
            // Once targets are added, ChangeBounds animates only targeted views, so with removals
            // only the root's bounds animate.
            update.toChange.forEach { transition.addTarget(it.view) }
        }

        // start the item animations once the bounds transition has ended
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(endedTransition: Transition) {
                val set = animations.handler as AnimatorSet
                set.onComplete {
                    // The lambda is the cancellation handler: the views are removed only if the
                    // continuation was cancelled before this resume takes effect.
                    continuation.resume(Unit) {
                        orderedEntries.forEach {
                            root.removeView(it.view)
                        }
                    }
                }

                set.start()
            }
        })

        transition.addTarget(root)
        transition.setDuration(250L)
        transition.setInterpolator(LinearInterpolator())

        // Captures the root's current state now and animates bounds changes at the next layout
        // pass.
        TransitionManager.beginDelayedTransition(root, transition)
        return Unit
    }
}
