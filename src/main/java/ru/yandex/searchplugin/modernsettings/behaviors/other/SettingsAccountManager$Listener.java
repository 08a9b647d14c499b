/*
 * Callback contract with one no-argument method, onStatusChanged.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

public interface SettingsAccountManager$Listener {
    void onStatusChanged();
}
