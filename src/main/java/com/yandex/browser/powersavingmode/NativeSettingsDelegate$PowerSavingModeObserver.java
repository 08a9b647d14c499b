/*
 * Relays a power saving mode state change to native code as a single settings-changed signal that
 * carries no details.
 */
package com.yandex.browser.powersavingmode;

import org.chromium.components.yandex.powersavingmode.NativeSettings;

public final class NativeSettingsDelegate$PowerSavingModeObserver implements PowerSavingModeController$Observer {
    @Override // com.yandex.browser.powersavingmode.PowerSavingModeController$Observer
    public final void onPowerSavingModeStateChanged() {
        NativeSettings.onNativeSettingsChanged();
    }
}
