package com.yandex.experiments.filter.grammar;

import com.yandex.experiments.filter.FilterDataProvider;

/**
 * The "or" node FilterParser builds. Short-circuit OR: the second operand is evaluated only when
 * the first one is false.
 */
public final class Or implements Expression {
    private final Expression mExpression1;
    private final Expression mExpression2;

    public Or(Expression expression1, Expression expression2) {
        mExpression1 = expression1;
        mExpression2 = expression2;
    }

    @Override
    public boolean evaluate(FilterDataProvider context) {
        return mExpression1.evaluate(context) || mExpression2.evaluate(context);
    }
}
