package com.yandex.experiments.filter.grammar.terminal.relation.date;

import com.yandex.experiments.filter.grammar.terminal.parser.FilterDate;
import com.yandex.experiments.filter.grammar.terminal.relation.Relation;

/**
 * Relates a FilterDate to the expected date text in the form that text takes: digits only are
 * epoch seconds, text ending in 'Z' is a UTC date, anything else a local date. Dates are compared
 * over the expected text's length, so "2024-05" matches any day of that month.
 */
public abstract class DateRelation implements Relation<FilterDate> {
    public String mExpectedValue;

    public DateRelation(String expectedValue) {
        this.mExpectedValue = expectedValue;
    }

    public abstract boolean relateAsStrings(String actualValue, String expectedValue);

    public abstract boolean relateAsEpoch(long actualValue, long expectedValue);

    @Override
    public boolean relate(FilterDate value) {
        String expected = mExpectedValue;
        if (!expected.isEmpty() && expected.chars().allMatch(Character::isDigit)) {
            return relateAsEpoch(value.epochSeconds, Long.parseLong(expected));
        }
        return relateAsStrings(expected.endsWith("Z") ? value.utcDate : value.date, expected);
    }
}
