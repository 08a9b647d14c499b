/*
 * A leaf ThesisContent item holding display text and an id; the constructor takes text before id.
 */
package com.yandex.browser.summarization.internal.ui.content;

public final class ThesisContent$Thesis implements ThesisContent {
    public final String id;
    public final CharSequence text;

    public ThesisContent$Thesis(CharSequence text, String id) {
        this.id = id;
        this.text = text;
    }
}
