/*
 * A single action with no arguments and no result that writes a log entry.
 */
package ru.yandex.searchplugin.settings;

public interface PreferencesChangesLogger$DefaultValueLogger {
    void writeLog();
}
