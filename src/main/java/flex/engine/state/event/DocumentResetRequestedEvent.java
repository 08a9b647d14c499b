/*
 * Signals a document reset request and carries no data; callers can reuse INSTANCE.
 */
package flex.engine.state.event;

import unicorn.core.Event;

public final class DocumentResetRequestedEvent implements Event {
    public static final DocumentResetRequestedEvent INSTANCE = new DocumentResetRequestedEvent();
}
