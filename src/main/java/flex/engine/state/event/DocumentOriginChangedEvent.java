/*
 * Event carrying a DocumentOrigin, with value equality: two events are equal when their origins
 * are equal, and hashCode and toString derive from the origin alone.
 */
package flex.engine.state.event;

import flex.engine.model.DocumentOrigin;

import unicorn.core.Event;

public final class DocumentOriginChangedEvent implements Event {
    public final DocumentOrigin origin;

    public DocumentOriginChangedEvent(DocumentOrigin origin) {
        this.origin = origin;
    }

    /**
     * A same-reference match returns true first; otherwise origin must be non-null, as equals and
     * hashCode both call into it.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocumentOriginChangedEvent) {
                if (this.origin.equals(((DocumentOriginChangedEvent) obj).origin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return origin.hashCode();
    }

    public final String toString() {
        return "DocumentOriginChangedEvent(origin=" + origin + ")";
    }
}
