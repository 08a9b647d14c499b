/*
 * Wraps a double as a node value whose equality and hash agree with each other.
 */
package jason.statham.model;

public final class JasonFloat64 implements JasonNode {
    public final double content;

    public JasonFloat64(double content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JasonFloat64)) {
            return false;
        }
        JasonFloat64 jf = (JasonFloat64) o;
        // Double.compare, not ==, makes NaN equal to NaN and 0.0 unequal to -0.0, matching
        // Double.hashCode.
        return Double.compare(this.content, jf.content) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.content);
    }

    @Override
    public final String toString() {
        return "JasonFloat64(content=" + this.content + ")";
    }
}
