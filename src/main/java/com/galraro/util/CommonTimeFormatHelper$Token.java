/*
 * Pairs a value object with a repeat count that starts at 1 and can be changed by callers, and
 * renders the value repeated count times. Equality needs the same value class and the same count;
 * how the values are compared then depends on their type.
 */
package com.galraro.util;

import kotlin.text.StringsKt;

public final class CommonTimeFormatHelper$Token {

    public final Object value;
    public int count;

    public CommonTimeFormatHelper$Token(Object object) {
        this.value = object;
        this.count = 1;
    }

    /**
     * Matches by reference, not by equals, so only the very same String object counts as a hit.
     */
    public static boolean containsTokenWithValue(CommonTimeFormatHelper$Token[] tokenArr, String value) {
        for (CommonTimeFormatHelper$Token token : tokenArr) {
            if (token.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CommonTimeFormatHelper$Token) {
            CommonTimeFormatHelper$Token other = (CommonTimeFormatHelper$Token) obj;
            Object o1 = value;
            Object o2 = other.value;
            // StringBuilder values are compared by content, Number values by equals, and anything
            // else only by identity.
            if (o1.getClass() == o2.getClass() && count == other.count) {
                if (o1 instanceof StringBuilder) {
                    return o1.toString().equals(o2.toString());
                }
                if (o1 instanceof Number) {
                    return o1.equals(o2);
                }
                if (o1 == o2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the value is hashed, so tokens differing just in count land in the same bucket.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        String valueStr = value.toString();
        int count = this.count;
        String result = null;
        if (valueStr == null) {
            result = null;
        } else if (count <= 0) {
            result = " ";
        } else {
            int length = valueStr.length();
            // A count of 1 or an empty value returns the text unchanged.
            if (count != 1 && length != 0) {
                // Single characters take the repeat path, e.g. "H" with count 2 gives "HH".
                if (length == 1 && count <= 8192) {
                    result = StringsKt.repeat(String.valueOf(valueStr.charAt(0)), count);
                } else {
                    int total = length * count;
                    if (length != 1) {
                        if (length != 2) {
                            // Longer values are appended count times, e.g. "abc" with count 4
                            // gives a 12-char "abcabcabcabc".
                            StringBuilder sb = new StringBuilder(total);
                            for (int i = 0; i < count; i++) {
                                sb.append(valueStr);
                            }
                            result = sb.toString();
                        } else {
                            char c0 = valueStr.charAt(0);
                            char c1 = valueStr.charAt(1);
                            char[] array = new char[total];
                            // Two-character values fill pairs from the end, e.g. count 3 writes
                            // indexes 4, 2 and 0, giving "ababab".
                            for (int i = count * 2 - 2; i >= 0; i -= 2) {
                                array[i] = c0;
                                array[i + 1] = c1;
                            }
                            result = new String(array);
                        }
                    } else {
                        result = StringsKt.repeat(String.valueOf(valueStr.charAt(0)), count);
                    }
                }
            } else {
                result = valueStr;
            }
        }
        return result;
    }
}
