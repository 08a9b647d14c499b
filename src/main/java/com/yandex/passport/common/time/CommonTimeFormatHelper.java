package com.yandex.passport.common.time;

public final class CommonTimeFormatHelper {
    /**
     * Pairs a value with a repeat count that starts at 1. Two tokens are equal only when their values
     * have the same class and their counts match.
     */
    public static final class Token {
        public int count;
        public final Object value;

        public Token(Object value) {
            this.value = value;
            this.count = 1;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof Token) {
                Object value = this.value;
                // StringBuilder values compare by their text and Numbers by equals. Any other value
                // matches only the identical object.
                if (value.getClass().equals(((Token) obj).value.getClass()) && this.count == ((Token) obj).count) {
                    Object otherValue = ((Token) obj).value;
                    if (value instanceof StringBuilder) {
                        return value.toString().equals(otherValue.toString());
                    }
                    if (value instanceof Number) {
                        return value.equals(otherValue);
                    }
                    if (value == otherValue) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Count is left out of the hash, so tokens that differ only in count share a hash.
            return this.value.hashCode();
        }

        // Repeats the value's text count times
        @Override
        public final String toString() {
            String string = this.value.toString();
            int count = this.count;
            // If value.toString() returns null, null is passed straight through.
            if (string == null) {
                return null;
            }
            // A zero or negative count gives a single space, not an empty string.
            if (count <= 0) {
                return " ";
            }
            int length = string.length();
            if (count == 1 || length == 0) {
                return string;
            }
            // One-character text gives the same result on either side of the 8192 count limit. Only
            // the branch taken differs.
            if (length != 1 || count > 8192) {
                // length * count sizes the buffer, so the product must fit in an int.
                int totalLength = length * count;
                if (length != 1) {
                    if (length != 2) {
                        StringBuilder builder = new StringBuilder(totalLength);
                        for (int index = 0; index < count; index++) {
                            builder.append(string);
                        }
                        return builder.toString();
                    }
                    char first = string.charAt(0);
                    char second = string.charAt(1);
                    char[] chars = new char[totalLength];
                    // Fills pairs from the end. For "ab" with count 3, it writes at indices 4, 2 and
                    // 0, giving "ababab".
                    for (int index = (count * 2) - 2; index >= 0; index -= 2) {
                        chars[index] = first;
                        chars[index + 1] = second;
                    }
                    return new String(chars);
                }
                char single = string.charAt(0);
                char[] singleChars = new char[count];
                for (int index = count - 1; index > -1; index--) {
                    singleChars[index] = single;
                }
                return new String(singleChars);
            }
            char character = string.charAt(0);
            char[] characters = new char[count];
            for (int index = count - 1; index > -1; index--) {
                characters[index] = character;
            }
            return new String(characters);
        }
    }
}
