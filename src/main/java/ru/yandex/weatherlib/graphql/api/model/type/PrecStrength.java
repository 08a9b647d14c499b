/*
 * Ranks precipitation strength from ZERO to VERY_STRONG as an Apollo enum. Declaration order
 * follows that rise, although only the raw string identifies a value on the wire.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum PrecStrength implements EnumValue {
    ZERO("ZERO"),
    WEAK("WEAK"),
    AVERAGE("AVERAGE"),
    STRONG("STRONG"),
    VERY_STRONG("VERY_STRONG"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Each constant stores its own name as the raw value sent or received.
     */
    public final String rawValue;

    PrecStrength(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
