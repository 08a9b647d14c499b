package com.yandex.experiments.filter.grammar;

import com.yandex.experiments.filter.FilterDataProvider;

/**
 * The "!" node FilterParser builds: the negation of the held expression for the same data.
 */
public final class Not implements Expression {
    private final Expression mExpression;

    public Not(Expression expression) {
        mExpression = expression;
    }

    @Override
    public boolean evaluate(FilterDataProvider context) {
        return !mExpression.evaluate(context);
    }
}
