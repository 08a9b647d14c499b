/*
 * Immutable Size whose toString appends "%", so a value of 12.5f prints "12.5%".
 */
package melvirix.parser.util;

public final class Percents implements Size {
    public final float value;

    public Percents(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "%";
    }
}
