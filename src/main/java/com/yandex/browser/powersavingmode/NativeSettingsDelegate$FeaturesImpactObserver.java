/*
 * Relays any change in feature impact to native code as a single settings-changed signal; the set
 * of changed features is not passed on.
 */
package com.yandex.browser.powersavingmode;

import java.util.Set;

import org.chromium.components.yandex.powersavingmode.NativeSettings;

public final class NativeSettingsDelegate$FeaturesImpactObserver implements PowerSavingFeaturesImpactHub$Observer {
    @Override // com.yandex.browser.powersavingmode.PowerSavingFeaturesImpactHub$Observer
    public final void onFeaturesImpactStateChange(Set set) {
        NativeSettings.onNativeSettingsChanged();
    }
}
