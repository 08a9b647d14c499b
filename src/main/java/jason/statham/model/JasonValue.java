/*
 * Wraps the state's root object node and hands equality and hashing straight to it, so values over
 * equal maps are equal.
 */
package jason.statham.model;

/**
 * The value part of a script state: one object node.
 */
public final class JasonValue {
    public final JasonObject content;

    public JasonValue(JasonObject content) {
        this.content = content;
    }

    public JasonObject getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof JasonValue && content.equals(((JasonValue) o).content));
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return "JasonValue(content=" + content + ")";
    }
}
