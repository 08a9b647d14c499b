package com.yandex.experiments.filter.grammar.terminal.relation;

/**
 * Relation contract
 */
public interface Relation<T> {

    /**
     * Relates value to value from constructor
     * @param value for relation, must have type this type of expression
     * @return true if value and value from constructor related with this type of expression
     */
    boolean relate(T value);
}
