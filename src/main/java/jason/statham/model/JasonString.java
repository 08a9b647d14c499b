/*
 * A leaf node holding one string; its equality, hash and text follow that string.
 */
package jason.statham.model;

/**
 * String node.
 */
public final class JasonString implements JasonNode {
    public final String content;

    public JasonString(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof JasonString && content.equals(((JasonString) o).content));
    }

    @Override
    public int hashCode() {
        // Gives the same hash as the plain string, which keeps it consistent with equals.
        return content.hashCode();
    }

    @Override
    public String toString() {
        return "JasonString(content=" + content + ")";
    }
}
