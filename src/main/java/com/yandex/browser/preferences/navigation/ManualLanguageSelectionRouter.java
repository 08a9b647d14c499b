/*
 * Single-method contract for opening the manual language selection setting.
 */
package com.yandex.browser.preferences.navigation;

public interface ManualLanguageSelectionRouter {
    void openManualLanguageSelectionSetting();
}
