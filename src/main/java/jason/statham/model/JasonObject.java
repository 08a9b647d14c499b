/*
 * An object node over a string-keyed map of children, whose equality, hash and text all come from
 * that map.
 */
package jason.statham.model;

import java.util.Map;

/**
 * Object node: named child nodes. Equal to another object with an equal map.
 */
public final class JasonObject implements JasonNode {
    public final Map<String, JasonNode> content;

    public JasonObject(Map<String, JasonNode> content) {
        this.content = content;
    }

    public Map<String, JasonNode> getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing maps with equals ignores entry order, so two objects holding the same entries
        // in different orders are equal.
        return this == o || (o instanceof JasonObject && content.equals(((JasonObject) o).content));
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        return "JasonObject(content=" + content + ")";
    }
}
