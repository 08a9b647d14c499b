/*
 * Wraps a boolean as a node value with value-based equality and a hash of 1 for true and 0 for
 * false.
 */
package jason.statham.model;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class JasonBoolean implements JasonNode {
    public final boolean content;

    public JasonBoolean(boolean content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JasonBoolean)) {
            return false;
        }
        JasonBoolean jb = (JasonBoolean) o;
        return this.content == jb.content;
    }

    @Override
    public final int hashCode() {
        // true gives i = 1 and the branch returns 1, while false gives 0 and falls through, so the
        // result always equals i.
        int i = this.content ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(new StringBuilder("JasonBoolean(content="), this.content, ')');
    }
}
