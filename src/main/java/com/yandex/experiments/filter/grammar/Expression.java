package com.yandex.experiments.filter.grammar;

import com.yandex.experiments.filter.FilterDataProvider;

/**
 * A node of the tree FilterParser builds; evaluate answers true or false for one context.
 */
public interface Expression {

    /**
     * evaluates expression. If expression is contain terminal expressions they have to be resolved from context.
     *
     * @param context context of evaluation
     * @return result of evaluation
     */
    boolean evaluate(FilterDataProvider context);
}
