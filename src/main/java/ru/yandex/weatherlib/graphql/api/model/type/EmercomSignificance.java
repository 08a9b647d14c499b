/*
 * Gives the significance levels ZERO, YELLOW, ORANGE and RED as an Apollo enum. Each level keeps
 * the exact string the GraphQL layer exchanges.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum EmercomSignificance implements EnumValue {
    ZERO("ZERO"),
    YELLOW("YELLOW"),
    ORANGE("ORANGE"),
    RED("RED"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Set once per constant by the constructor and the same as the constant's name.
     */
    public final String rawValue;

    EmercomSignificance(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
