package flex.engine.lifecycle

import android.view.View
import flex.lifecycle.EngineLifecycleCallbacks

/** Hands each engine screen event on to every callback it holds, in order. */
class DefaultEngineLifecycle(private val callbacks: List<EngineLifecycleCallbacks>) : EngineLifecycleCallbacks() {
    override fun onConfigurationChanged(screen: View) {
        callbacks.forEach { it.onConfigurationChanged(screen) }
    }
}
