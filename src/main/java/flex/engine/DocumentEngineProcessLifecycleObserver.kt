package flex.engine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import flex.engine.event.tracker.documentEvents.DocumentEvent

/**
 * Observer of the full lifecycle of the app including transitions between
 * foreground and background states. Used to handle [DocumentEvent.OnForeground]
 * and [DocumentEvent.OnBackground] events of the document [engine].
 */
class DocumentEngineProcessLifecycleObserver(
    val engine: DocumentEngine,
) : DefaultLifecycleObserver {
    /**
     * Set on the first stop and never reset. The first start after creation sends no OnForeground;
     * every later start does.
     */
    var wasInBackground = false

    override fun onCreate(owner: LifecycleOwner) {
        // Do nothing.
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Do nothing.
    }

    override fun onPause(owner: LifecycleOwner) {
        // Do nothing.
    }

    override fun onResume(owner: LifecycleOwner) {
        // Do nothing.
    }

    override fun onStart(owner: LifecycleOwner) {
        if (wasInBackground) {
            engine.eventSender.send(DocumentEvent.OnForeground)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // OnBackground is sent on every stop, before the flag is raised.
        engine.eventSender.send(DocumentEvent.OnBackground)
        wasInBackground = true
    }
}
