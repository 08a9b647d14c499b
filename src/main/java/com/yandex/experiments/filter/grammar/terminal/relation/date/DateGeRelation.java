/*
 * Compares a date with one expected value, using a classId code for the operator: 0 is >=, 1 is
 * ==, 2 is >, 3 is <=, 4 is <, and any other code is !=. The same code drives both the string
 * comparison and the comparison of epoch seconds.
 */
package com.yandex.experiments.filter.grammar.terminal.relation.date;

/**
 * Date comparison relation: >=, ==, >, <=, < or !=, chosen by classId.
 */
public class DateGeRelation extends DateRelation {

    public final int classId;

    public DateGeRelation(String expectedValue, int classId) {
        super(expectedValue);
        this.classId = classId;
    }

    @Override
    public final boolean relateAsStrings(String actualValue, String expectedValue) {
        // Ordering codes compare character by character over the length of expectedValue, which
        // works like lexicographic order on fixed-width strings. Characters past that length are
        // not examined, so a longer actual value with an equal prefix counts as equal.
        switch (classId) {
            case 0: {
                // For >=, take actual "0512" and expected "0430". Index 0 matches, then '5' > '4'
                // at index 1 breaks out of the loop and the method returns true. A run where every
                // character is equal also returns true.
                for (int i = 0; i < expectedValue.length(); i++) {
                    if (actualValue.charAt(i) > expectedValue.charAt(i)) {
                        break;
                    } else if (actualValue.charAt(i) < expectedValue.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
            case 1: {
                return actualValue.equals(expectedValue);
            }
            // For strict >, a run with no differing character ends in false, so equal strings
            // fail.
            case 2: {
                for (int i2 = 0; i2 < expectedValue.length(); i2++) {
                    if (actualValue.charAt(i2) > expectedValue.charAt(i2)) {
                        return true;
                    } else if (actualValue.charAt(i2) < expectedValue.charAt(i2)) {
                        return false;
                    }
                }
                return false;
            }
            // This is the >= loop with the two roles swapped, which gives <=.
            case 3: {
                for (int i3 = 0; i3 < expectedValue.length(); i3++) {
                    if (expectedValue.charAt(i3) > actualValue.charAt(i3)) {
                        break;
                    } else if (expectedValue.charAt(i3) < actualValue.charAt(i3)) {
                        return false;
                    }
                }
                return true;
            }
            case 4: {
                for (int i4 = 0; i4 < expectedValue.length(); i4++) {
                    if (expectedValue.charAt(i4) > actualValue.charAt(i4)) {
                        return true;
                    } else if (expectedValue.charAt(i4) < actualValue.charAt(i4)) {
                        return false;
                    }
                }
                return false;
            }
            default:
                return !actualValue.equals(expectedValue);
        }
    }

    @Override
    public final boolean relateAsEpoch(long actualValue, long expectedValue) {
        // Applies the same codes to epoch seconds as numbers. For example, code 4 with actual 100
        // and expected 200 gives 100 < 200, which is true.
        switch (classId) {
            case 0:
                return actualValue >= Long.valueOf(expectedValue);
            case 1:
                return Long.valueOf(expectedValue).equals(Long.valueOf(actualValue));
            case 2:
                return actualValue > Long.valueOf(expectedValue);
            case 3:
                return actualValue <= Long.valueOf(expectedValue);
            case 4:
                return actualValue < Long.valueOf(expectedValue);
            default:
                return !Long.valueOf(expectedValue).equals(Long.valueOf(actualValue));
        }
    }
}
