/*
 * Mutable holder for a string value and a boolean reliable flag.
 */
package ru.yandex.searchplugin.settings.config;

public final class ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$CountryInfo {
    public boolean reliable;
    public String value;
}
