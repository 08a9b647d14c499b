package ru.yandex.searchplugin.dialog.markwon;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

/**
 * Block handler for Markwon that produces "copy text" semantics.
 * Places a line break after each non-last node.
 */
public final class MarkwonTextCopyBlockHandler implements MarkwonVisitor.BlockHandler {

    @Override
    public void blockStart(MarkwonVisitor visitor, Node node) {
        // empty start
    }

    @Override
    public void blockEnd(MarkwonVisitor visitor, Node node) {
        // Only a block with a following sibling gets a line break. The copied text therefore has
        // no trailing newline after the last block.
        if (node.getNext() != null) {
            visitor.ensureNewLine();
        }
    }
}
