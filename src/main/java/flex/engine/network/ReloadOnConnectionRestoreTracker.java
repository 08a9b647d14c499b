/*
 * Reacts to document events by publishing a ReloadDocument command on the engine's command channel
 * whenever a stable connection is restored; it ignores every other event, and dispose has nothing
 * to release because the tracker keeps no state.
 */
package flex.engine.network;

import flex.engine.EngineContext;
import flex.engine.command.DocumentCommand;
import flex.engine.event.tracker.DocumentEventTracker;
import flex.engine.event.tracker.Event;
import flex.engine.event.tracker.documentEvents.DocumentEvent;
public final class ReloadOnConnectionRestoreTracker implements DocumentEventTracker {
    @Override
    public final void dispose() {
    }

    @Override
    public final void handle(Event event, EngineContext engineContext) {
        if (event instanceof DocumentEvent.OnStableConnectionRestored) {
            engineContext.commandChannel.publish(new DocumentCommand.ReloadDocument(true));
        }
    }
}
