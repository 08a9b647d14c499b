package core.divkit.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The DivKit state daemon's lifecycle observer (kind 2 of flex.engine's
 * DocumentEngineContainerLifecycleObserver, moved with its bodies unchanged). Destroy does nothing
 * for the daemon; its work is driven only by start and stop.
 */
class `DivkitStateDaemon$LifecycleObserver`(val outer: DivkitStateDaemon) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val daemon = outer
        // Start posts task 1 and stop posts task 0. Both run later on the daemon's
        // handler, not inside the lifecycle callback.
        daemon.handler.post(DivkitStateDaemonTask(daemon, 1))
    }

    override fun onStop(owner: LifecycleOwner) {
        val daemon = outer
        daemon.handler.post(DivkitStateDaemonTask(daemon, 0))
    }
}
