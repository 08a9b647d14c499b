/*
 * Supplies the current value of one setting on demand, as an untyped Object.
 */
package ru.yandex.searchplugin.settings;

public interface PreferencesChangesLogger$DefaultValueGetter {
    Object getValue();
}
