/*
 * Immutable holder of a flag, a string value and an integer kind, where kind selects the toString
 * format.
 */
package ru.yandex.se.scarab.api.common;

public final class RequestId {
    public RequestId(boolean valid, String value, int kind) {
        this.kind = kind;
        this.valid = valid;
        this.value = value;
    }

    /**
     * Same as the other constructor, with the first two parameters swapped.
     */
    public RequestId(String value, boolean valid, int kind) {
        this.kind = kind;
        this.value = value;
        this.valid = valid;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                // Kinds 0, 6 and 7 print only the value, and a null value prints as "null".
                return value + "";
            }
            case 2: {
                String prefix;
                if (valid) {
                    // Example: valid true with value "x" gives "Applink(x)". Invalid with null
                    // gives "Unclassified".
                    prefix = "Applink";
                } else {
                    prefix = "Unclassified";
                }
                String value = this.value;
                if (value != null) {
                    return prefix + "(" + value + ")";
                } else {
                    return prefix;
                }
            }
            case 6: {
                return value + "";
            }
            case 7: {
                return value + "";
            }
        }
        // Any other kind uses Object's default text.
        return super.toString();
    }

    public final boolean valid;
    public final String value;
    public final int kind;
}
