/*
 * Controls the switch that turns Alice silent mode on and off, reading and writing the flag
 * through its own DefaultAlicePreferences instance. onAttachView sets visibility and check state
 * and subscribes to active-assistant changes. onDetach unsubscribes and drops the switch's checked
 * listener. togglePreference flips the flag, refreshes the switch and logs the new value.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.next.PreferenceClickDispatcher;

import com.yandex.browser.tabs.PreferenceChangeAdapter;

import android.app.Activity;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

/**
 * Silent-mode switch, shown only while activeVoiceAssistant holds 1. The value lives in a
 * DefaultAlicePreferences rather than a PreferenceHolder, so no change listener keeps the switch
 * in sync. togglePreference updates the switch itself.
 */
public final class SilentModePreferenceController extends StandardPreferenceController {
    public final PreferenceChangeAdapter activeAssistantListener;
    public final DefaultAlicePreferences alicePreferences;
    public final PreferencesManager preferencesManager;

    public SilentModePreferenceController(Activity activity, PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
        // Each controller builds its own preferences object from the activity instead of sharing
        // one.
        this.alicePreferences = new DefaultAlicePreferences(activity);
        this.activeAssistantListener = new PreferenceChangeAdapter(this, 24);
        setTitle(activity.getString(R.string.settings_alice_enable_silent_mode_title));
        setSummary(activity.getString(R.string.settings_alice_enable_silent_mode_summary));
        addOnClickListener(new PreferenceClickDispatcher(this, 7));
    }

    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) standardPreferenceViewController;
        super.onAttach(switchPreferenceViewController);
        boolean visible = true;
        // Read through Number, so any boxed numeric value works; a value of 1 keeps the switch
        // visible, anything else hides it.
        if (((Number) this.preferencesManager.activeVoiceAssistant.retrieve()).intValue() != 1) {
            visible = false;
        }
        setVisible(visible);
        this.preferencesManager.activeVoiceAssistant.addChangeListener(this.activeAssistantListener);
        // The check state is read at attach time and is refreshed afterwards by togglePreference.
        switchPreferenceViewController.setSwitchChecked(this.alicePreferences.isSilentMode());
        switchPreferenceViewController.mOnPreferenceCheckedChangeListener = new AliceSwitchCheckedListener(this, 18);
    }

    @Override
    public final void onDetach() {
        this.preferencesManager.activeVoiceAssistant.removeChangeListener(this.activeAssistantListener);
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
        // Null when no view is attached, so the listener is cleared only if one exists.
        if (switchPreferenceViewController != null) {
            switchPreferenceViewController.mOnPreferenceCheckedChangeListener = null;
        }
        super.onDetach();
    }

    public final void togglePreference() {
        String state;
        boolean isSilentMode = this.alicePreferences.isSilentMode();
        this.alicePreferences.setIsSilentMode(!isSilentMode);
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
        // The switch is refreshed only while a view is attached; the stored flag changes
        // regardless.
        if (switchPreferenceViewController != null) {
            switchPreferenceViewController.setSwitchChecked(this.alicePreferences.isSilentMode());
        }
        // The flag is read back after writing, so the switch and the report show the stored value:
        // turning it on from off checks the switch and logs value on.
        boolean silentMode = this.alicePreferences.isSilentMode();
        if (silentMode) {
            state = "on";
        } else {
            state = "off";
        }
        // Sent to the main reporter as one event carrying a single value parameter.
        ReportManager.getReporter("main").logEvent("alice silent mode settings", "value", state);
    }
}
