package com.yandex.browser.powersavingmode;

/**
 * Told the new enabled state each time power saving mode turns on or off (SnowfallController).
 */
public interface PowerSavingModeObserver {

    void onPowerSavingModeChanged(boolean enabled);
}
