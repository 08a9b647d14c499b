/*
 * Pairs a script's value with its tags as one state; two states are equal only when both their
 * values and their tags are equal.
 */
package jason.statham.model;

/**
 * A script's state: its value and its tags.
 */
public final class JasonState {
    public final JasonValue value;
    public final JasonTags tags;

    public JasonState(JasonValue value, JasonTags tags) {
        this.value = value;
        this.tags = tags;
    }

    public JasonValue getValue() {
        return value;
    }

    public JasonTags getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JasonState)) return false;
        JasonState other = (JasonState) o;
        return value.equals(other.value) && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes as 31 times the value's plus the tags'; for example, hashes 1 and 2
        // give 33.
        return 31 * value.hashCode() + tags.hashCode();
    }

    @Override
    public String toString() {
        return "JasonState(value=" + value + ", tags=" + tags + ")";
    }
}
