/*
 * Callback the setting progress tracker calls each time its current stage actually changes.
 */
package com.yandex.browser.lib.setdefault.setter;

public interface SettingProcessProgressObserver {
    void onStageChanged();
}
