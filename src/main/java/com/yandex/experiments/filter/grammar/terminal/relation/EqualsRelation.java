package com.yandex.experiments.filter.grammar.terminal.relation;

/**
 * Holds if the expected value equals the value. The expected value must not be null.
 */
public final class EqualsRelation implements Relation<Object> {
    private final Object mExpectedValue;

    public EqualsRelation(Object expectedValue) {
        mExpectedValue = expectedValue;
    }

    @Override
    public boolean relate(Object value) {
        return mExpectedValue.equals(value);
    }
}
