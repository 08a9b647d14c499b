/*
 * Names the precipitation types NO_TYPE, RAIN, SLEET, SNOW and HAIL as an Apollo enum. Each stores
 * the raw string the GraphQL API uses.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum PrecType implements EnumValue {
    NO_TYPE("NO_TYPE"),
    RAIN("RAIN"),
    SLEET("SLEET"),
    SNOW("SNOW"),
    HAIL("HAIL"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    PrecType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns rawValue unchanged, which equals name() for each type listed.
     */
    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
