package com.yandex.experiments.filter.grammar.terminal.relation;

/**
 * Holds if the value is at most the expected Long. A null on either side throws.
 */
public final class LessOrEqualsRelation implements Relation<Object> {
    private final Long mExpectedValue;

    public LessOrEqualsRelation(Long expectedValue) {
        mExpectedValue = expectedValue;
    }

    @Override
    public boolean relate(Object value) {
        return (Long) value <= mExpectedValue;
    }
}
