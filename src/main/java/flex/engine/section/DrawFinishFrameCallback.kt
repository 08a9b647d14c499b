package flex.engine.section

import android.view.Choreographer
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher

// Moved out of SectionsContentControllerFrameCallback.kt (same package); runAll is called in the
// form the watcher declares it, the static _access$runAll.
class DrawFinishFrameCallback(private val watcher: EssentialMordaViewsWatcher) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // The flag is cleared before the callbacks run, so they already see that the last draw has
        // finished.
        watcher.waitingLastDrawFinish = false
        EssentialMordaViewsWatcher.`_access$runAll`(watcher, watcher.drawFinishCallbacks)
    }
}
