/*
 * Mutable holder pairing a string type with a string value.
 */
package ru.yandex.searchplugin.settings.config;

public final class ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$QueryHost {
    public String type;
    public String value;
}
