/*
 * Lists the icon formats a query can ask for: CODE, several PNG sizes and SVG. Each is an Apollo
 * enum whose raw value is spelled like its Java name.
 */
package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.EnumValue;

public enum IconFormat implements EnumValue {
    CODE("CODE"),
    PNG_24("PNG_24"),
    PNG_32("PNG_32"),
    PNG_48("PNG_48"),
    PNG_64("PNG_64"),
    PNG_96("PNG_96"),
    PNG_112("PNG_112"),
    PNG_128("PNG_128"),
    SVG("SVG"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    IconFormat(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Gives Apollo the string to send for this format, for example "PNG_48" for PNG_48.
     */
    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
