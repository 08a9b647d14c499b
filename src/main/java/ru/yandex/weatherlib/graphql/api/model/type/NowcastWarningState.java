/*
 * Describes the state of a nowcast precipitation warning, from none through begins, ends and
 * still, as an Apollo enum. Each state keeps its GraphQL spelling.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum NowcastWarningState implements EnumValue {
    NO_PREC("NO_PREC"),
    BEGINS("BEGINS"),
    ENDS("ENDS"),
    STILL("STILL"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Holds the exact string the server uses and matches the constant name for each state here.
     */
    public final String rawValue;

    NowcastWarningState(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
