/*
 * Splits forecast time into DAY and NIGHT as an Apollo enum. Each constant carries its GraphQL
 * spelling in rawValue.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum Daytime implements EnumValue {
    DAY("DAY"),
    NIGHT("NIGHT"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    Daytime(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the stored string, which for all three constants equals the Java name.
     */
    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
