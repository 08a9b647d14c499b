/*
 * SendResult that carries a list of values. equals and hashCode delegate to the list, so two
 * results with equal lists compare equal. toString prints Sent(values=...).
 */
package ru.rustore.sdk.metrics.internal;

import java.util.ArrayList;

public final class SentValues extends SendResult {
    public final ArrayList values;

    public SentValues(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false.
        return (other instanceof SentValues) && this.values.equals(((SentValues) other).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Sent(values=" + this.values + ")";
    }
}
