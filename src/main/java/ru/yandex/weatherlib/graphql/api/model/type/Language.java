/*
 * Lists the language codes the GraphQL API accepts or returns as an Apollo enum. Each code is
 * stored as its two-letter upper-case raw value.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum Language implements EnumValue {
    RU("RU"),
    EN("EN"),
    TR("TR"),
    UK("UK"),
    BE("BE"),
    KK("KK"),
    MK("MK"),
    PL("PL"),
    SR("SR"),
    TT("TT"),
    UZ("UZ"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    Language(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * For every language constant, the raw value is the same two letters as the Java name, so the
     * API sees "EN" for EN.
     */
    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
