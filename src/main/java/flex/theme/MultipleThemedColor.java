/*
 * ThemedColor holding an insertion-ordered map of values, compared and hashed by map contents.
 */
package flex.theme;

import java.util.LinkedHashMap;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MultipleThemedColor extends ThemedColor {
    public final LinkedHashMap values;

    public MultipleThemedColor(LinkedHashMap values) {
        this.values = values;
        // An empty map never produces an instance: construction always ends in an exception.
        if (values.isEmpty()) {
            bl0$$ExternalSyntheticLambda0.m$1("There is no any color passed.");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Map equality ignores entry order, so maps built as {a, b} and {b, a} with equal entries
        // count as equal.
        return (other instanceof MultipleThemedColor) && this.values.equals(((MultipleThemedColor) other).values);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MultipleThemedColor(values=" + this.values + ")";
    }
}
