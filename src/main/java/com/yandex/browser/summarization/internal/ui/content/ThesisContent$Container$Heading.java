/*
 * Immutable value for a container heading: an id, display text, an accessibility description, a
 * time-code string and an active flag, each set once in the constructor and exposed as a public
 * final field.
 */
package com.yandex.browser.summarization.internal.ui.content;

public final class ThesisContent$Container$Heading {

    public final boolean active;
    public final String contentDescription;
    public final String id;
    public final String timeCode;
    public final CharSequence text;

    public ThesisContent$Container$Heading(
            String id,
            CharSequence text,
            String contentDescription,
            String timeCode,
            boolean active) {
        this.id = id;
        this.text = text;
        this.contentDescription = contentDescription;
        this.timeCode = timeCode;
        this.active = active;
    }
}
