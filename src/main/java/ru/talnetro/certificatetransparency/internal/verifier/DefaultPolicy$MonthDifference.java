package ru.talnetro.certificatetransparency.internal.verifier;

/**
 * A certificate's validity period in whole months, and whether a part month is left over: the
 * number of SCTs the default policy requires grows with it.
 */
public final class DefaultPolicy$MonthDifference {
    public final int roundedMonthDifference;
    public final boolean hasPartialMonth;

    public DefaultPolicy$MonthDifference(int roundedMonthDifference, boolean hasPartialMonth) {
        this.roundedMonthDifference = roundedMonthDifference;
        this.hasPartialMonth = hasPartialMonth;
    }
}
