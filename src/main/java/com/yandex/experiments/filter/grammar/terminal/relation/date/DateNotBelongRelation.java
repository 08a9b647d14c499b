/*
 * Tests a date against a set of expected dates and fails on the first element that the inherited
 * DateGeRelation check rejects; otherwise it holds, so an empty set gives true. Before each check
 * it writes that element into the inherited mExpectedValue, and mExpectedValues must be set before
 * relate runs.
 */
package com.yandex.experiments.filter.grammar.terminal.relation.date;

import com.yandex.experiments.filter.grammar.terminal.parser.FilterDate;

import java.util.HashSet;

/**
 * Holds if the date relates to every one of the expected values.
 */
public final class DateNotBelongRelation extends DateGeRelation {

    public HashSet<String> mExpectedValues;

    public DateNotBelongRelation(String expectedValue, int classId) {
        super(expectedValue, classId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean relate(FilterDate filterDate) {
        for (String value : mExpectedValues) {
            mExpectedValue = value;
            if (!super.relate(filterDate)) {
                return false;
            }
        }
        return true;
    }
}
