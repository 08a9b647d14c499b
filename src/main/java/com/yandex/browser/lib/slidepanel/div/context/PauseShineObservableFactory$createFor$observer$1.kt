/*
 * Pauses or resumes all registered shine animation controllers together. notifyPause sets each
 * controller's observer pause flag and makes it re-evaluate its pause state. Registration applies
 * the current state at once by reading a StateFlow reached through the queue's callback and
 * pausing when it holds Overlapping, so a controller added during an overlap starts paused.
 */
package com.yandex.browser.lib.slidepanel.div.context

import android.database.Observable
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.lib.slidepanel.omnibar.OverlapState
import com.yandex.browser.lib.slidepanel.omnibar.`OverlapState$Overlapping`
import com.yandex.browser.passman.ActivityHolder
import com.yandex.div.shine.ShineAnimationController
import kotlinx.coroutines.flow.StateFlow

class `PauseShineObservableFactory$createFor$observer$1`(private val queue: CacheRequestsQueue) : Observable<ShineAnimationController>() {

    fun notifyPause(pause: Boolean) {
        val action = if (pause) {
            { controller: ShineAnimationController ->
                controller.isPausedByObserver = true
                controller.invalidateAnimationPause()
            }
        } else {
            { controller: ShineAnimationController ->
                controller.isPausedByObserver = false
                controller.invalidateAnimationPause()
            }
        }
        // Applies the chosen action to each controller registered so far.
        for (observer in mObservers) {
            action.invoke(observer)
        }
    }

    override fun registerObserver(observer: ShineAnimationController?) {
        val controller = observer
        // The casts require the queue's callback to be an ActivityHolder whose mActivityClass is a
        // StateFlow; otherwise this throws ClassCastException.
        if (((queue.mCallback as ActivityHolder).mActivityClass as StateFlow<*>).value == `OverlapState$Overlapping`.INSTANCE) {
            if (controller != null) {
                controller.isPausedByObserver = true
                controller.invalidateAnimationPause()
            }
        } else {
            if (controller != null) {
                controller.isPausedByObserver = false
                controller.invalidateAnimationPause()
            }
        }
        // A null controller skips the state update but is still passed on, and
        // android.database.Observable rejects it with IllegalArgumentException; registering the
        // same controller twice throws IllegalStateException.
        super.registerObserver(controller)
    }

}
