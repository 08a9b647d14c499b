package flex.engine.event.tracker

import flex.engine.EngineContext

/**
 * Sends document events to the engine's event trackers (the role that DocumentEngine built as
 * DecoderError(context, trackers); moved here, send's body unchanged).
 */
class DocumentEventSender(
    @JvmField val context: EngineContext,
    @JvmField val trackers: List<DocumentEventTracker>,
) {
    /**
     * Iterates over a snapshot, so a tracker that changes the list during handle does not disturb
     * this loop.
     */
    fun send(event: Event) {
        trackers.toList().forEach { tracker->
            tracker.handle(event, context)
        }
    }
}
