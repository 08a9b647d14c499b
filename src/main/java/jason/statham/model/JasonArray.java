/*
 * Wraps a list as a node value whose equality and hash both defer to that list, so two arrays are
 * equal exactly when their lists are equal.
 */
package jason.statham.model;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.util.List;

public final class JasonArray implements JasonNode {
    public final List content;

    /**
     * Stores the caller's list itself, so later changes to that list change this node's equality
     * and hash.
     */
    public JasonArray(List content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JasonArray) {
                JasonArray array = (JasonArray) o;

                if (this.content.equals(array.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return Fragment$5$$ExternalSyntheticOutline0.m(new StringBuilder("JasonArray(content="), this.content, ')');
    }
}
