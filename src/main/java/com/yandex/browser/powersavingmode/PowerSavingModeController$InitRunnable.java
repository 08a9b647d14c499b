package com.yandex.browser.powersavingmode;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.fragments.ForciblyStateListener;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * The controller's startup task: loads the threshold, enabled and forced states, then starts
 * observing. Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 18).
 */
final class PowerSavingModeController$InitRunnable implements Runnable {
    private final PowerSavingModeController powerSavingModeController;

    PowerSavingModeController$InitRunnable(PowerSavingModeController powerSavingModeController) {
        this.powerSavingModeController = powerSavingModeController;
    }

    @Override
    public void run() {
        PowerSavingModeController powerSavingModeController = this.powerSavingModeController;
        Lazy persistentState = powerSavingModeController.mPersistentState;

        PreferenceHolder thresholdPreference = powerSavingModeController.mThresholdPreference;
        // The default is stored only when no value exists yet. It is clamped to 0..100, so
        // a default of 150 is stored as 100.
        if (!thresholdPreference.exists()) {
            int defaultThreshold = powerSavingModeController.mPowerSavingModeFeatureAdapter.mDefaultThreshold;
            thresholdPreference.store(Math.max(0, Math.min(defaultThreshold, 100)));
        }
        int threshold = ((Integer) thresholdPreference.retrieve()).intValue();
        // The stored value is clamped again on read: -5 becomes 0.
        powerSavingModeController.mCurrentThreshold = Math.max(0, Math.min(threshold, 100));

        MainRoot$3 preferencesAccessor = ((PersistentState) persistentState.get()).mPreferencesAccessor;
        powerSavingModeController.mEnabled = CommonPreferences.getBoolean("power_saving_mode.enabled", false);

        Boolean enabled;
        // This is three-valued: null when the key is absent, otherwise the stored boolean.
        if (CommonPreferences.contains("power_saving_mode.forcibly_enabled")) {
            enabled = CommonPreferences.getBoolean("power_saving_mode.forcibly_enabled", false);
        } else {
            enabled = null;
        }
        powerSavingModeController.mForciblyEnabled = enabled;

        // A forced mode is dropped once the device is charging
        if (enabled != null && powerSavingModeController.getBatteryStatus().charging
                && powerSavingModeController.mForciblyEnabled != null) {
            // Forced mode is cleared in memory and in preferences, and hint observers
            // refresh.
            powerSavingModeController.mForciblyEnabled = null;
            MainRoot$3 preferencesAccessor1 = ((PersistentState) persistentState.get()).mPreferencesAccessor;
            CommonPreferences.remove("power_saving_mode.forcibly_enabled");

            Iterator it = powerSavingModeController.mForciblyStateObservers.iterator();
            while (true) {
                ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) it;
                if (!iterator.hasNext()) {
                    break;
                }
                ((ForciblyStateListener) iterator.next()).controller.updateState();
            }
        }

        // Runs only after threshold, enabled and forced state are loaded.
        powerSavingModeController.updatePowerSavingMode();
        powerSavingModeController.updateBatteryObserving();
        // Added after the default is stored, so storing it does not trigger the listener.
        thresholdPreference.addChangeListener(powerSavingModeController.mThresholdPreferenceListener);

        if (Features.USE_LITTLE_CORES_IN_POWER_SAVING_MODE.isEnabled()) {
            PowerSavingModeController$BrowserLoadingListener loadingListener = new PowerSavingModeController$BrowserLoadingListener(powerSavingModeController);
            ((BrowserLoadingController) powerSavingModeController.mBrowserLoadingController.get()).addLoadingListener(loadingListener);
        }
    }
}
