/*
 * Flattens markdown nodes into plain text for copying, with one shared visitor per node kind
 * chosen by classId. Text appends its literal, headings recurse into their children without
 * styling, links are skipped, bullet lists prefix each item with "* " and any other classId treats
 * the node as an ordered list numbered from 1. Each list item and each whole list end with
 * ensureNewLine, so consecutive items land on separate lines. The node passed in must match the
 * kind for classId, or the cast throws ClassCastException.
 */
package ru.yandex.searchplugin.dialog.markwon;

import flex.utils.kotlin.CoroutinesDispatchers;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;

import org.commonmark.node.BulletList;
import org.commonmark.node.Heading;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Text;

/**
 * NodeApp visitor for Markwon that produces "copy text" semantics:
 * the formatting is dropped and only the text is kept.
 */
public final class MarkwonTextCopyNodeVisitor implements MarkwonVisitor.NodeVisitor {

    public static final MarkwonTextCopyNodeVisitor INSTANCE = new MarkwonTextCopyNodeVisitor(0);
    public static final MarkwonTextCopyNodeVisitor INSTANCE_1 = new MarkwonTextCopyNodeVisitor(1);
    public static final MarkwonTextCopyNodeVisitor INSTANCE_2 = new MarkwonTextCopyNodeVisitor(2);

    /**
     * Selects the branch in visit: 0 text, 1 heading, 2 link, 3 bullet list, anything else ordered
     * list.
     */
    public final int classId;

    public MarkwonTextCopyNodeVisitor(int classId, CoroutinesDispatchers dispatchers) {
        this.classId = classId;
    }

    public MarkwonTextCopyNodeVisitor(int classId) {
        this.classId = classId;
    }

    @Override
    public void visit(MarkwonVisitor visitor, final Node node) {
        switch (classId) {
            case 0: {
                Text text = (Text) node;
                visitor.builder().append(text.getLiteral());
                break;
            }
            case 1: {
                Heading heading = (Heading) node;
                visitor.visitChildren(heading);
                break;
            }
            case 2: {
                Link link = (Link) node;
                // Link is dropped, don't keep any text
                break;
            }
            case 3: {
                BulletList bulletList = (BulletList) node;
                SpannableBuilder builder = visitor.builder();
                for (Node child = bulletList.getFirstChild(); child != null; ) {
                    // The next sibling is read before accept, so the walk continues along the
                    // sibling chain as it was before the child was visited.
                    final Node next = child.getNext();
                    builder.append("* ");
                    child.accept(visitor);
                    visitor.ensureNewLine();
                    child = next;
                }
                visitor.ensureNewLine();
                break;
            }
            default: {
                OrderedList orderedList = (OrderedList) node;
                SpannableBuilder builder = visitor.builder();
                int counter = 0;
                for (Node child = orderedList.getFirstChild(); child != null; ) {
                    final Node next = child.getNext();
                    // items are numbered starting from 1
                    int number = counter++;
                    builder.append(String.valueOf(++number));
                    builder.append(". ");
                    child.accept(visitor);
                    visitor.ensureNewLine();
                    child = next;
                }
                visitor.ensureNewLine();
                break;
            }
        }
    }
}
