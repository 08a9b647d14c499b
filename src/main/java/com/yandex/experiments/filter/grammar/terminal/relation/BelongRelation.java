package com.yandex.experiments.filter.grammar.terminal.relation;

import java.util.HashSet;

/**
 * Holds if the value is one of the expected values.
 */
public final class BelongRelation implements Relation<Object> {
    private final HashSet<?> mExpectedValues;

    public BelongRelation(HashSet<?> expectedValues) {
        mExpectedValues = expectedValues;
    }

    @Override
    public boolean relate(Object value) {
        return mExpectedValues.contains(value);
    }
}
