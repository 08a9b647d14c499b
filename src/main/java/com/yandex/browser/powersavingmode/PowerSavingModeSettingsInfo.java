/*
 * Holds the string resources describing the three power saving mode settings, together with the
 * activity and the threshold preference used to present them.
 */
package com.yandex.browser.powersavingmode;

import android.app.Activity;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yazeka.R;

public final class PowerSavingModeSettingsInfo {
    public static final int[] SETTING_DETAILS;
    public static final int[] SETTING_LABELS;
    public final Activity mActivity;
    public final PreferenceHolder mThresholdPreferenceHolder;

    static {
        // SETTING_LABELS and SETTING_DETAILS are parallel arrays. Index 0 is auto, 1 is on and 2
        // is off in both, so one index picks a short label and its matching explanation.
        int[] iArr = new int[3];
        iArr[0] = R.string.bro_settings_main_power_saving_mode_auto_short;
        iArr[1] = R.string.bro_settings_main_power_saving_mode_on_short;
        iArr[2] = R.string.bro_settings_main_power_saving_mode_off_short;
        SETTING_LABELS = iArr;
        int[] iArr2 = new int[3];
        iArr2[0] = R.string.bro_settings_main_power_saving_mode_auto_explanation;
        iArr2[1] = R.string.bro_settings_main_power_saving_mode_on_explanation;
        iArr2[2] = R.string.bro_settings_main_power_saving_mode_off_explanation;
        SETTING_DETAILS = iArr2;
    }

    public PowerSavingModeSettingsInfo(Activity activity, PreferencesManager preferencesManager) {
        this.mActivity = activity;
        // Only the threshold preference is kept from the manager.
        this.mThresholdPreferenceHolder = preferencesManager.powerSavingThreshold;
    }
}
