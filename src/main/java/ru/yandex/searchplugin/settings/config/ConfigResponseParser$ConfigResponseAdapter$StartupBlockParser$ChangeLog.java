/*
 * Mutable holder for a text log and an integer version, both public fields.
 */
package ru.yandex.searchplugin.settings.config;

public final class ConfigResponseParser$ConfigResponseAdapter$StartupBlockParser$ChangeLog {
    public String log;
    public int version;
}
