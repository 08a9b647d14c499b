/*
 * A node that hands itself to the visitor in accept; the constructor's int becomes NodeApp's
 * classId.
 */
package org.commonmark.ext.gfm.strikethrough;

import io.noties.markwon.MarkwonVisitorImpl;

import org.commonmark.node.NodeApp;
public final class StrikethroughApp extends NodeApp {
    @Override // org.commonmark.node.Node
    public final void accept(MarkwonVisitorImpl visitor) {
        visitor.visit(this);
    }

    public StrikethroughApp(int value) {
        super(value);
    }
}
