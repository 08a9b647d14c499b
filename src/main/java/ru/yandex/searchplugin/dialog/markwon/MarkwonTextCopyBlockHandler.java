package ru.yandex.searchplugin.dialog.markwon;

import io.noties.markwon.MarkwonVisitor$BlockHandler;
import io.noties.markwon.MarkwonVisitorImpl;

import org.commonmark.node.NodeApp;

/**
 * Block handler for Markwon that produces "copy text" semantics.
 * Places a line break after each non-last node.
 */
public final class MarkwonTextCopyBlockHandler implements MarkwonVisitor$BlockHandler {

    @Override
    public void blockStart(MarkwonVisitorImpl visitor) {
        // empty start
    }

    @Override
    public void blockEnd(MarkwonVisitorImpl visitor, NodeApp node) {
        // Only a block with a following sibling gets a line break. The copied text therefore has
        // no trailing newline after the last block.
        if (node.next != null) {
            visitor.ensureNewLine();
        }
    }
}
