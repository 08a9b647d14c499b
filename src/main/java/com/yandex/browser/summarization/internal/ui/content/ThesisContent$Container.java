/*
 * A ThesisContent node that pairs one heading with a raw ArrayList of children; the constructor
 * stores the list reference as given rather than copying it.
 */
package com.yandex.browser.summarization.internal.ui.content;

import java.util.ArrayList;

public final class ThesisContent$Container implements ThesisContent {
    public final ArrayList children;
    public final ThesisContent$Container$Heading heading;

    public ThesisContent$Container(ThesisContent$Container$Heading heading, ArrayList children) {
        this.heading = heading;
        this.children = children;
    }
}
