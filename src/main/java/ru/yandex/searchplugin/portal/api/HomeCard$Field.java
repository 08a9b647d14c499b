/*
 * Lists the fields of a home card, each constant keeping its JSON key, such as "ttl", in the
 * public name field.
 */
package ru.yandex.searchplugin.portal.api;

public enum HomeCard$Field {
    ID("id"),
    TYPE("type"),
    TTL("ttl"),
    TTV("ttv"),
    UTIME("utime"),
    TOPIC("topic"),
    HEADER_ICON("header_icon"),
    HEAVY("heavy");

    public final String name;

    HomeCard$Field(String str) {
        this.name = str;
        ordinal();
    }
}
