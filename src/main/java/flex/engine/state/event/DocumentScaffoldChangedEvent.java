/*
 * Abstract, empty base type for scaffold-change events; it adds nothing to Event.
 */
package flex.engine.state.event;

import unicorn.core.Event;

public abstract class DocumentScaffoldChangedEvent implements Event {
}
