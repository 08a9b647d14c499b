/*
 * Lists the weather conditions a GraphQL enum can take for the Apollo client, from clear sky
 * through rain, snow and hail to thunderstorms. Each constant stores its wire spelling in
 * rawValue.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum Condition implements EnumValue {
    CLEAR("CLEAR"),
    PARTLY_CLOUDY("PARTLY_CLOUDY"),
    CLOUDY("CLOUDY"),
    OVERCAST("OVERCAST"),
    LIGHT_RAIN("LIGHT_RAIN"),
    RAIN("RAIN"),
    HEAVY_RAIN("HEAVY_RAIN"),
    SHOWERS("SHOWERS"),
    SLEET("SLEET"),
    LIGHT_SNOW("LIGHT_SNOW"),
    SNOW("SNOW"),
    SNOWFALL("SNOWFALL"),
    HAIL("HAIL"),
    THUNDERSTORM("THUNDERSTORM"),
    THUNDERSTORM_WITH_RAIN("THUNDERSTORM_WITH_RAIN"),
    THUNDERSTORM_WITH_HAIL("THUNDERSTORM_WITH_HAIL"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * For every constant here, rawValue matches the Java name character for character. So
     * getRawValue() and name() can be swapped, but only while that stays true.
     */
    public final String rawValue;

    Condition(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
