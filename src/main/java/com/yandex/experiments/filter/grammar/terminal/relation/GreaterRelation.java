package com.yandex.experiments.filter.grammar.terminal.relation;

/**
 * Holds if the value is strictly greater than the expected Long. A null on either side throws.
 */
public final class GreaterRelation implements Relation<Object> {
    private final Long mExpectedValue;

    public GreaterRelation(Long expectedValue) {
        mExpectedValue = expectedValue;
    }

    @Override
    public boolean relate(Object value) {
        return (Long) value > mExpectedValue;
    }
}
