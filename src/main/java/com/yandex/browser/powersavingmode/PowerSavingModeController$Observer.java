/*
 * Callback that PowerSavingModeController.setEnabled invokes on each registered observer when the
 * enabled flag changes.
 */
package com.yandex.browser.powersavingmode;

public interface PowerSavingModeController$Observer {

    void onPowerSavingModeStateChanged();
}
