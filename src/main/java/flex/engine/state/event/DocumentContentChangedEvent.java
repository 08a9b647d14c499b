/*
 * Event that carries one SectionContent, set once in the constructor and exposed as a final field.
 */
package flex.engine.state.event;

import flex.engine.section.model.SectionContent;

import unicorn.core.Event;

public final class DocumentContentChangedEvent implements Event {
    public final SectionContent content;

    public DocumentContentChangedEvent(SectionContent content) {
        this.content = content;
    }
}
