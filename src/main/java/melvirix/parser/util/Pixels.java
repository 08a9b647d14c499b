/*
 * Immutable Size whose toString appends "x", so a value of 3f prints "3.0x".
 */
package melvirix.parser.util;

public final class Pixels implements Size {
    public final float value;

    public Pixels(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "x";
    }
}
