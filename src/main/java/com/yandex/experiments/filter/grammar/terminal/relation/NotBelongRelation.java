package com.yandex.experiments.filter.grammar.terminal.relation;

import java.util.HashSet;

/**
 * Holds if the value is none of the expected values.
 */
public final class NotBelongRelation implements Relation<Object> {
    private final HashSet<?> mExpectedValues;

    public NotBelongRelation(HashSet<?> expectedValues) {
        mExpectedValues = expectedValues;
    }

    @Override
    public boolean relate(Object value) {
        return !mExpectedValues.contains(value);
    }
}
