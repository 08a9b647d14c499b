/*
 * Tests a date against a set of expected dates and succeeds on the first element that the
 * inherited DateGeRelation check accepts. Before each check it writes that element into the
 * inherited mExpectedValue. mExpectedValues must be assigned before relate runs, and an empty set
 * gives false.
 */
package com.yandex.experiments.filter.grammar.terminal.relation.date;

import com.yandex.experiments.filter.grammar.terminal.parser.FilterDate;

import java.util.HashSet;

/**
 * Holds if the date relates to at least one of the expected values.
 */
public final class DateBelongRelation extends DateGeRelation {

    public HashSet<String> mExpectedValues;

    public DateBelongRelation(String expectedValue, int classId) {
        super(expectedValue, classId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean relate(FilterDate filterDate) {
        for (String value : mExpectedValues) {
            mExpectedValue = value;
            if (super.relate(filterDate)) {
                return true;
            }
        }
        return false;
    }
}
