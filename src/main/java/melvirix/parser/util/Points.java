/*
 * Immutable Size whose toString appends "p", so a value of 2.5f prints "2.5p".
 */
package melvirix.parser.util;

public final class Points implements Size {
    public final float value;

    public Points(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "p";
    }
}
