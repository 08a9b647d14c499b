/*
 * Describes the power saving mode entry in settings. The title comes from the activity, and the
 * value and summary come from the stored battery threshold. getValue and getSummary use the same
 * threshold-to-index rule on SETTING_LABELS and SETTING_DETAILS, so the two arrays must keep their
 * entries in the same order.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.content.Context;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo;
import com.yandex.yazeka.R;

public final class PowerSavingModeAppearance implements PreferenceAppearance {
    public final PowerSavingModeSettingsInfo mPowerSavingModeSettingsInfo;

    public PowerSavingModeAppearance(PowerSavingModeSettingsInfo powerSavingModeSettingsInfo) {
        this.mPowerSavingModeSettingsInfo = powerSavingModeSettingsInfo;
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_power_saving_mode;
    }

    @Override
    public final String getTitle() {
        return this.mPowerSavingModeSettingsInfo.mActivity.getString(R.string.bro_settings_main_power_saving_mode);
    }

    @Override
    public final String getValue() {
        PowerSavingModeSettingsInfo powerSavingModeSettingsInfo = this.mPowerSavingModeSettingsInfo;
        // The holder's value is cast to Integer and unboxed, so the holder has to store an
        // Integer.
        int threshold = ((Integer) powerSavingModeSettingsInfo.mThresholdPreferenceHolder.retrieve()).intValue();
        Context context = powerSavingModeSettingsInfo.mActivity;
        // Stays 0 when the threshold is outside 0 to 100, so getString then gets resource id 0.
        int i = 0;
        if (threshold >= 0 && 100 >= threshold) {
            // Separate entries for 0 and 100, a shared one for everything in between
            int index = 0;
            // Threshold 0 gives index 2, threshold 100 gives index 1, and a value such as 40 keeps
            // index 0.
            if (threshold == 0) {
                index = 2;
            } else if (threshold == 100) {
                index = 1;
            }
            i = PowerSavingModeSettingsInfo.SETTING_LABELS[index];
        }
        return context.getString(i);
    }

    @Override
    public final String getSummary() {
        PowerSavingModeSettingsInfo powerSavingModeSettingsInfo = this.mPowerSavingModeSettingsInfo;
        int threshold = ((Integer) powerSavingModeSettingsInfo.mThresholdPreferenceHolder.retrieve()).intValue();
        Context context = powerSavingModeSettingsInfo.mActivity;
        int i = 0;
        if (threshold >= 0 && 100 >= threshold) {
            // Separate entries for 0 and 100, a shared one for everything in between
            int index = 0;
            if (threshold == 0) {
                index = 2;
            } else if (threshold == 100) {
                index = 1;
            }
            // Same index as getValue, but read from the details array; for example, threshold 100
            // gives SETTING_DETAILS[1].
            i = PowerSavingModeSettingsInfo.SETTING_DETAILS[index];
        }
        return context.getString(i);
    }
}
