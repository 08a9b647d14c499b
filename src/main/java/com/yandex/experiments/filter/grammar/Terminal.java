package com.yandex.experiments.filter.grammar;

import androidx.annotation.NonNull;

import com.yandex.experiments.filter.FilterDataProvider;
import com.yandex.experiments.filter.FilterParameter;
import com.yandex.experiments.filter.grammar.terminal.parser.DateTerminalParser;

/**
 * The terminal node FilterParser builds: "parameter relation value", resolved from the context by
 * the parameter's declared type. An unknown name or type throws IllegalArgumentException.
 */
public final class Terminal implements Expression {
    private final String mParameter;
    private final String mRelation;
    private final String mValue;

    public Terminal(String parameter, String relation, String value) {
        mParameter = parameter;
        mRelation = relation;
        mValue = value;
    }

    @Override
    public String toString() {
        return mParameter + ' ' + mRelation + ' ' + mValue;
    }

    @Override
    public boolean evaluate(@NonNull FilterDataProvider context) {
        final String name = mParameter;
        final FilterParameter parameter = context.getParameter(name);
        if (parameter == null) {
            throw new IllegalArgumentException("Parameter type for `" + name + "` wasn't specified");
        }

        final DateTerminalParser parser;
        // Parameter types 0, 1 and 2 map to DateTerminalParser modes 2, 1 and 0 in that reversed
        // order.
        switch (parameter.type) {
            case 0:
                parser = new DateTerminalParser(2);
                break;
            case 1:
                parser = new DateTerminalParser(1);
                break;
            case 2:
                parser = new DateTerminalParser(0);
                break;
            default:
                throw new IllegalArgumentException("Parser for type `" + parameter.type + "` isn't implemented");
        }

        return parser.parseTerminal(name, mRelation, mValue).evaluate(context);
    }
}
