package com.yandex.experiments.filter.grammar.terminal.relation;

/**
 * Holds if the value is strictly less than the expected Long. Example: with 10 expected, 9 gives
 * true and 10 gives false. A null on either side throws.
 */
public final class LessRelation implements Relation<Object> {
    private final Long mExpectedValue;

    public LessRelation(Long expectedValue) {
        mExpectedValue = expectedValue;
    }

    @Override
    public boolean relate(Object value) {
        return (Long) value < mExpectedValue;
    }
}
