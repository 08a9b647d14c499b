/*
 * Builds the site capabilities list in code as switch entries, each bound to a PreferencesManager
 * holder from the application component. The desktop-mode entry appears only when its feature flag
 * is on, and the vibration entry only when the device reports a vibrator. The do-not-track and
 * battery-status entries are added every time. The returned order follows these checks.
 */
package com.yandex.browser.preferences.fragments;

import android.content.Context;
import android.os.Vibrator;

import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Features;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public class SiteCapabilitiesFragment extends BaseSettingsFragmentWithNavigation implements TitleProvider {
    @Override
    public final List createPreferences() {
        Context context = getContext();
        // Fetched from the app-wide component on each call rather than held by the fragment.
        PreferencesManager preferencesManager = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePreferencesManager();
        ArrayList arrayList = new ArrayList();
        // The flag is checked each time the list is built, so the entry follows the flag's state
        // at that moment.
        if (Features.DESKTOP_MODE_BY_DEFAULT.isEnabled()) {
            SwitchPreference switchPreference = new SwitchPreference(context, null);
            // The only entry here given an explicit view id.
            switchPreference.mViewModel.mId = R.id.bro_settings_site_capabilities_desktop_version;
            switchPreference.mPreferenceHolder = preferencesManager.desktopModeByDefault;
            switchPreference.setTitle(R.string.bro_settings_desktop_mode_by_default_preference_title);
            // The summary is resolved through the preference's own application context, while the
            // do-not-track summary below uses the fragment's getString.
            switchPreference.setSummary(switchPreference.mAppContext.getString(R.string.bro_settings_desktop_mode_by_default_preference_summary));
            // Only this entry and do-not-track get a check listener. The vibration and battery
            // entries have none.
            switchPreference.mCheckListener = new RTMLibRTReporter$$ExternalSyntheticLambda0(11);
            arrayList.add(switchPreference);
        }
        // getSystemService can return null, so the null check comes before hasVibrator. Without
        // vibration hardware the entry is left out.
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator != null && vibrator.hasVibrator()) {
            Preference switchPreference2 = new SwitchPreference(context, null);
            switchPreference2.mPreferenceHolder = preferencesManager.allowVibration;
            switchPreference2.setTitle(R.string.bro_settings_allow_vibration);
            arrayList.add(switchPreference2);
        }
        SwitchPreference switchPreference3 = new SwitchPreference(context, null);
        switchPreference3.mPreferenceHolder = preferencesManager.doNotTrack;
        switchPreference3.setTitle(R.string.bro_settings_do_not_track);
        switchPreference3.setSummary(getString(R.string.bro_settings_do_not_track_summary));
        arrayList.add(switchPreference3);
        // Setting the listener after adding the entry still works because the list holds the same
        // object.
        switchPreference3.mCheckListener = new MordaStateNotifierImpl(0);
        Preference switchPreference4 = new SwitchPreference(context, null);
        switchPreference4.mPreferenceHolder = preferencesManager.hideBatteryStatus;
        switchPreference4.setTitle(R.string.bro_settings_hide_battery_status);
        arrayList.add(switchPreference4);
        return arrayList;
    }

    @Override
    public final String getSettingTitle() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return requireActivity().getString(R.string.bro_settings_main_site_capabilities);
    }
}
