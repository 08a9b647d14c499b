/*
 * Wraps a single int epoch as a value object whose equality, hash code and text are all derived
 * from that int alone.
 */
package flex.engine.model;

public final class DocumentEpoch {
    public final int epoch;

    public DocumentEpoch(int epoch) {
        this.epoch = epoch;
    }

    /**
     * Builds the same text as toString from a bare int, without creating an instance.
     */
    public static String toString_impl(int epoch) {
        return "DocumentEpoch(epoch=" + epoch + ")";
    }

    public final boolean equals(Object obj) {
        if (obj instanceof DocumentEpoch) {
            return this.epoch == ((DocumentEpoch) obj).epoch;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.epoch);
    }

    public final String toString() {
        return "DocumentEpoch(epoch=" + this.epoch + ")";
    }
}
