package com.yandex.experiments.filter.grammar.terminal;

import com.yandex.experiments.filter.FilterDataProvider;
import com.yandex.experiments.filter.grammar.Expression;
import com.yandex.experiments.filter.grammar.terminal.relation.Relation;

/**
 * The terminal expression a terminal parser builds: the named parameter's value from the context,
 * related by the relation to the constant the relation holds.
 */
public final class TerminalExpression implements Expression {
    private final String mParameter;
    private final Relation mRelation;

    public TerminalExpression(String parameter, Relation relation) {
        mParameter = parameter;
        mRelation = relation;
    }

    @Override
    public boolean evaluate(FilterDataProvider context) {
        return mRelation.relate(context.getParameter(mParameter).value);
    }
}
