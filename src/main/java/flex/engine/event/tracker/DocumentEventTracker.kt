package flex.engine.event.tracker

import flex.engine.EngineContext

/** Gets every event of a document engine. */
interface DocumentEventTracker {
    fun handle(event: Event, engineContext: EngineContext)

    /** Lets go of what the tracker holds; nothing by default. */
    fun dispose() {}
}
