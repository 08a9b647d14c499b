/*
 * Describes the power saving mode entry in the settings list: its key, title, value label and
 * summary. The label and summary are derived from the stored threshold percentage, which is read
 * again from the settings info's preference holder on every call. An in-range threshold maps to
 * one of three slots: off at 0, always on at 100, and a partial setting for anything in between.
 * Observers registered here go into a local list and are also forwarded to the selectable
 * appearance delegate. A lifecycle observer holding this instance is attached in the constructor.
 */
package com.yandex.browser.preferences.behavior.common;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.popup.balloon.ChromiumInfoBarVisibility$1;
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter;
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class PowerSavingModeAppearance implements PreferenceAppearance {

    public final PowerSavingModeSettingsInfo mSettingsInfo;
    public final PowerSavingModeFeatureAdapter mFeatureAdapter;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;
    public final PreferenceHolder mPreferenceHolder;

    /**
     * Every add and remove on this list is mirrored on the delegate, so the two stay in step.
     */
    public final ObserverList mObservers = new ObserverList();

    public final PreferenceChangeAdapter mPreferenceListener =
            new PreferenceChangeAdapter(this, 12);

    public PowerSavingModeAppearance(PowerSavingModeFeatureAdapter featureAdapter,
                                     SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate
                                             selectableAppearanceDelegate,
                                     PowerSavingModeSettingsInfo settingsInfo,
                                     PreferencesManager preferencesManager,
                                     Lifecycle lifecycle) {
        mFeatureAdapter = featureAdapter;
        mSettingsInfo = settingsInfo;
        // The threshold holder is kept from the preferences manager, but the getters below read
        // through the settings info's own holder instead.
        mPreferenceHolder = preferencesManager.powerSavingThreshold;
        // Ties this appearance to the given lifecycle by registering an observer that holds a
        // reference to it.
        lifecycle.addObserver(new ChromiumInfoBarVisibility$1(this, 1));
        mSelectableAppearanceDelegate = selectableAppearanceDelegate;
    }

    @Override
    public void addObserver(Runnable observer) {
        mObservers.addObserver(observer);
        // The observer is also passed to the delegate, so it hears changes from both sources, and
        // removeObserver must undo both registrations.
        mSelectableAppearanceDelegate.addObserver(observer);
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_power_saving_mode;
    }

    @Override
    public String getSummary() {
        PowerSavingModeSettingsInfo settingsInfo = mSettingsInfo;
        // The holder returns a boxed value, and unboxing throws NullPointerException if that value
        // is null.
        int threshold = (Integer) settingsInfo.mThresholdPreferenceHolder.retrieve();
        Context activity = settingsInfo.mActivity;
        int resId = 0;
        // Example: a threshold of 30 keeps index 0, 100 picks index 1 and 0 picks index 2. The
        // array entry at that index is then the string resource used for the summary.
        if (threshold >= 0 && 100 >= threshold) {
            // Index 0 covers partial thresholds, 1 is always on, 2 is off.
            if (threshold != 0) {
                if (threshold == 100) {
                    resId = 1;
                }
            } else {
                resId = 2;
            }
            resId = PowerSavingModeSettingsInfo.SETTING_DETAILS[resId];
        }
        return activity.getString(resId);
    }

    @Override
    public String getTitle() {
        return mSettingsInfo.mActivity.getString(R.string.bro_settings_main_power_saving_mode);
    }

    @Override
    public String getValue() {
        PowerSavingModeSettingsInfo settingsInfo = mSettingsInfo;
        int threshold = (Integer) settingsInfo.mThresholdPreferenceHolder.retrieve();
        Context activity = settingsInfo.mActivity;
        int resId = 0;
        // This uses the same mapping as getSummary but reads the label array, so for example a
        // threshold of 100 gives SETTING_LABELS[1].
        if (threshold >= 0 && 100 >= threshold) {
            // Index 0 covers partial thresholds, 1 is always on, 2 is off.
            if (threshold != 0) {
                if (threshold == 100) {
                    resId = 1;
                }
            } else {
                resId = 2;
            }
            resId = PowerSavingModeSettingsInfo.SETTING_LABELS[resId];
        }
        return activity.getString(resId);
    }

    @Override
    public boolean isSelected() {
        Config.isBrowser();
        return false;
    }

    @Override
    public boolean isVisible() {
        // Visibility comes from a static feature check, not from the injected adapter instance.
        return PowerSavingModeFeatureAdapter.isEnabled();
    }

    @Override
    public void removeObserver(Runnable observer) {
        mObservers.removeObserver(observer);
        mSelectableAppearanceDelegate.removeObserver(observer);
    }
}
