/*
 * Lists the cloudiness levels a GraphQL enum can take for the Apollo client, from CLEAR to
 * OVERCAST. Each constant's raw value is spelled exactly like its Java name.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum Cloudiness implements EnumValue {
    CLEAR("CLEAR"),
    PARTLY("PARTLY"),
    SIGNIFICANT("SIGNIFICANT"),
    CLOUDY("CLOUDY"),
    OVERCAST("OVERCAST"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Kept for Apollo's EnumValue contract. It always equals name() for these constants.
     */
    public final String rawValue;

    Cloudiness(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
