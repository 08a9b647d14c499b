/*
 * Drives a switch preference for the Alice reader floating button. The switch is shown only while
 * the active voice assistant preference holds 1, and its check state mirrors the
 * aliceReaderEnabled holder. onAttachView reads both holders, installs the switch's checked
 * listener and subscribes a change listener to each holder. onDetach undoes all three, so the two
 * calls must be paired.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.next.PreferenceClickDispatcher;

import android.app.Activity;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.yazeka.R;

public final class FabAliceReaderPreferenceVisibilityController extends StandardPreferenceController {
    public final FabAliceReaderChangeListener mActiveAssistantListener;
    public final PreferenceHolder mActiveVoiceAssistant;
    public final FabAliceReaderChangeListener mAliceReaderFabEnabledListener;
    public final PreferenceHolder mAliceReaderFabEnabled;

    public FabAliceReaderPreferenceVisibilityController(Activity activity, PreferencesManager preferencesManager) {
        this.mActiveVoiceAssistant = preferencesManager.activeVoiceAssistant;
        this.mAliceReaderFabEnabled = preferencesManager.aliceReaderEnabled;
        // One listener instance per holder, each kept in a field so that onDetach removes exactly
        // what onAttachView registered.
        this.mActiveAssistantListener = new FabAliceReaderChangeListener(this, 0);
        this.mAliceReaderFabEnabledListener = new FabAliceReaderChangeListener(this, 1);
        setTitle(activity.getString(R.string.bro_alice_reader_setting_title));
        setSummary(activity.getString(R.string.bro_alice_reader_setting_subtitle));
        addOnClickListener(new PreferenceClickDispatcher(this, 4));
    }

    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        // The cast throws ClassCastException if this controller is bound to anything other than a
        // switch view.
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) standardPreferenceViewController;
        super.onAttach(switchPreferenceViewController);
        // Visibility and check state are read once here; later changes reach this controller
        // through the two change listeners registered below.
        setVisible(1 == ((Integer) this.mActiveVoiceAssistant.retrieve()).intValue());
        switchPreferenceViewController.setSwitchChecked(((Boolean) this.mAliceReaderFabEnabled.retrieve()).booleanValue());
        switchPreferenceViewController.mOnPreferenceCheckedChangeListener = new AliceSwitchCheckedListener(this, 15);
        this.mActiveVoiceAssistant.addChangeListener(this.mActiveAssistantListener);
        this.mAliceReaderFabEnabled.addChangeListener(this.mAliceReaderFabEnabledListener);
    }

    @Override
    public final void onDetach() {
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
        // The view controller may be null when detaching without an attached view, so the listener
        // is cleared only when one exists.
        if (switchPreferenceViewController != null) {
            switchPreferenceViewController.mOnPreferenceCheckedChangeListener = null;
        }
        this.mActiveVoiceAssistant.removeChangeListener(this.mActiveAssistantListener);
        this.mAliceReaderFabEnabled.removeChangeListener(this.mAliceReaderFabEnabledListener);
        super.onDetach();
    }
}
