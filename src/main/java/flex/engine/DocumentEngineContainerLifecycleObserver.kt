/*
 * Connects a host LifecycleOwner either to a DocumentEngine or to a one-shot callback, chosen by
 * classId. With classId 0, start and stop send appear and disappear events, pause, resume, start
 * and stop are replayed onto the engine's own viewLifecycle, pause and resume also reach the
 * content controller and the tracker, and destroy detaches the engine from its container. Any
 * other classId treats outer as a no-argument function and reacts only to destroy. outer must
 * match classId, or the cast throws ClassCastException.
 */
package flex.engine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import flex.engine.event.tracker.documentEvents.DocumentEvent
import flex.engine.state.DocumentState
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Lifecycle observer whose owner is picked by [classId]: 0 - the container where
 * the document engine renders, any other - an action run once on destroy. Kind 1, the standalone
 * cloud session's, moved to StandaloneCloudSessionLifecycleOwner$DestroyObserver; kind 2, the
 * DivKit state daemon's, to core.divkit.state.DivkitStateDaemon$LifecycleObserver.
 */
class DocumentEngineContainerLifecycleObserver(
    val outer: Any,
    val classId: Int,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * With classId 0 the engine is detached from its container. Any other kind runs its callback
     * and then unregisters this observer, so the callback fires once per registration.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        when (classId) {
            0 -> (outer as DocumentEngine).detachFromContainer()
            // Kind 1 moved to com.yandex.browser.standalonecloud.StandaloneCloudSessionLifecycleOwner$DestroyObserver.
            else -> {
                (outer as Function0<*>).invoke()
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    /**
     * The engine's viewLifecycle is moved to paused first, then the content controller, if one
     * exists, and then the tracker is told using the current store state.
     */
    override fun onPause(owner: LifecycleOwner) {
        when (classId) {
            0 -> {
                val engine = outer as DocumentEngine
                val tagRegistry = engine.tagRegistry
                val context = engine.context
                val tracker = engine.tracker
                engine.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                val documentView = engine.contentController
                if (documentView != null) {
                    documentView.onPause()
                }
                val state = engine.store.state
                // An Idle state produces no tracker event. Each of the other four states reports
                // its own query together with the tags currently in the registry.
                if (state !is DocumentState.Idle) {
                    // The branches are identical but kept separate, because query is read through
                    // a smart cast to each state subtype.
                    if (state is DocumentState.Failed) {
                        tracker.onDocumentPause(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Rendered) {
                        tracker.onDocumentPause(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Loading) {
                        tracker.onDocumentPause(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Refreshing) {
                        tracker.onDocumentPause(context, state.query, tagRegistry.getTags())
                    } else {
                        `bl0$$ExternalSyntheticLambda0`.m()
                    }
                }
            }
        }
    }

    /**
     * Mirrors onPause in the same order, but sends ON_RESUME and reports a resume to the tracker
     * instead.
     */
    override fun onResume(owner: LifecycleOwner) {
        when (classId) {
            0 -> {
                val engine = outer as DocumentEngine
                val tagRegistry = engine.tagRegistry
                val context = engine.context
                val tracker = engine.tracker
                engine.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                val documentView = engine.contentController
                if (documentView != null) {
                    documentView.onResume()
                }
                val state = engine.store.state
                if (state !is DocumentState.Idle) {
                    if (state is DocumentState.Failed) {
                        tracker.onDocumentResume(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Rendered) {
                        tracker.onDocumentResume(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Loading) {
                        tracker.onDocumentResume(context, state.query, tagRegistry.getTags())
                    } else if (state is DocumentState.Refreshing) {
                        tracker.onDocumentResume(context, state.query, tagRegistry.getTags())
                    } else {
                        `bl0$$ExternalSyntheticLambda0`.m()
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (classId) {
            0 -> {
                val engine = outer as DocumentEngine
                // OnAppear is sent before viewLifecycle reaches STARTED. Observers of the view
                // lifecycle therefore see the start after the event is queued.
                engine.eventSender.send(DocumentEvent.OnAppear)
                engine.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (classId) {
            0 -> {
                val engine = outer as DocumentEngine
                // The disappear event is sent before viewLifecycle is moved to stopped, matching
                // the order used in onStart.
                engine.eventSender.send(DocumentEvent.OnDisappear)
                engine.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
