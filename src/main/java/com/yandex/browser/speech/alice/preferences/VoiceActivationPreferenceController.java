/*
 * Backs a settings switch with one of two boolean preferences, chosen by the controller type:
 * Alice system search when the type is 1, voice activation otherwise. The switch is shown only
 * while the active voice assistant preference holds 1. The constructor picks the preference, its
 * two change listeners, the texts and the click dispatcher. For voice activation it also makes the
 * stored default and the enabled state follow the microphone permission. onAttachView loads the
 * current values into the switch and then subscribes both listeners, and onDetach clears the
 * checked listener and unsubscribes them.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.next.PreferenceClickDispatcher;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.yazeka.R;

public final class VoiceActivationPreferenceController extends StandardPreferenceController {

    /** 0 for the voice activation preference, 1 for the Alice system search preference. */
    public final int mControllerType;

    public final PreferenceHolder$ChangeListener mActiveAssistantListener;
    public final PreferenceHolder mAliceVoiceActivation;

    public final PreferenceHolder mActiveVoiceAssistant;
    public final PreferenceHolder$ChangeListener mVoiceActivationListener;

    @Override
    public final void onAttachView(StandardPreferenceViewController viewController) {
        SwitchPreferenceViewController switchController = (SwitchPreferenceViewController) viewController;
        onAttach(switchController);
        if (mControllerType == 0) {
            // Visibility is set from the assistant value at attach time, so a value of 1 shows the
            // row and any other value hides it.
            setVisible(((Integer) mActiveVoiceAssistant.retrieve()).intValue() == 1);
        } else {
            setVisible(((Number) mActiveVoiceAssistant.retrieve()).intValue() == 1);
        }
        // The switch starts from the stored boolean of whichever preference the constructor chose.
        switchController.setSwitchChecked((Boolean) mAliceVoiceActivation.retrieve());
        // Toggling is reported through a listener built with a code that depends only on the type:
        // 19 for type 0 and 14 for any other type.
        switchController.mOnPreferenceCheckedChangeListener =
                new AliceSwitchCheckedListener(this, mControllerType == 0 ? 19 : 14);

        // Subscribing comes after the initial visibility and checked state are set, so later
        // changes to either preference update an already populated view.
        mActiveVoiceAssistant.addChangeListener(mActiveAssistantListener);
        mAliceVoiceActivation.addChangeListener(mVoiceActivationListener);
    }

    @Override
    public final void onDetach() {
        SwitchPreferenceViewController switchController =
                (SwitchPreferenceViewController) mViewController;
        // With a view still attached, its checked listener is cleared before unsubscribing, so the
        // switch cannot report toggles to a detached controller.
        if (switchController != null) {
            switchController.mOnPreferenceCheckedChangeListener = null;
        } else if (mControllerType == 0) {
            // The voice activation preference only unsubscribes while its view is attached
            return;
        }

        // These removals pair with the additions in onAttachView, and super.onDetach runs only
        // after both listeners are gone.
        mActiveVoiceAssistant.removeChangeListener(mActiveAssistantListener);
        mAliceVoiceActivation.removeChangeListener(mVoiceActivationListener);
        super.onDetach();
    }

    public VoiceActivationPreferenceController(Activity activity, PreferencesManager preferencesManager,
            int controllerType) {
        mControllerType = controllerType;
        // Only the exact value 1 selects system search, so any other value takes the voice
        // activation branch.
        if (controllerType == 1) {
            mActiveVoiceAssistant = preferencesManager.activeVoiceAssistant;
            // The same listener class serves both subscriptions, told apart by its second
            // argument: 0 for the assistant preference and 1 for the system search value.
            mActiveAssistantListener = new AliceSystemSearchChangeListener(this, 0);
            mAliceVoiceActivation = preferencesManager.aliceSystemSearchEnabled;
            mVoiceActivationListener = new AliceSystemSearchChangeListener(this, 1);

            setTitle(activity.getString(R.string.bro_settings_enable_alice_system_search_title));
            setSummary(activity.getString(R.string.bro_settings_enable_alice_system_search_description));
            addOnClickListener(new PreferenceClickDispatcher(this, 3));
        } else {
            mActiveVoiceAssistant = preferencesManager.activeVoiceAssistant;
            mAliceVoiceActivation = preferencesManager.aliceVoiceActivation;
            mActiveAssistantListener = new VoiceActivationPreferenceController$$ExternalSyntheticLambda0(this, 0);
            mVoiceActivationListener = new VoiceActivationPreferenceController$$ExternalSyntheticLambda0(this, 1);

            setTitle(activity.getString(R.string.bro_settings_main_voice_assistant_enable));
            String summary = activity.getString(R.string.bro_settings_main_voice_assistant_enable_summary_spotter_experiment);
            // The spoken description joins the description text and the summary with a period, for
            // example "D" and "S" give "D. S".
            String contentDescription = activity.getString(R.string.descr_main_voice_assistant_enable) + ". " + summary;
            // The description is stored on the controller, and it is pushed to the title view only
            // when a view controller already exists.
            mTitleDescription = contentDescription;
            StandardPreferenceViewController viewController = mViewController;
            if (viewController != null) {
                viewController.mTitleView.setContentDescription(contentDescription);
            }
            setSummary(summary);
            addOnClickListener(new PreferenceClickDispatcher(this, 8));

            // Voice activation defaults to on and is enabled only when the microphone permission is granted
            if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PermissionChecker.PERMISSION_GRANTED) {
                // With the permission granted, the preference defaults to true.
                mAliceVoiceActivation.mSettingStrategy.storeDefault(Boolean.TRUE, mAliceVoiceActivation.key);
                // The enabled flag and the view change only when the state actually differs, and
                // the view subtree is re-enabled only if it is currently disabled.
                if (!mEnabled) {
                    mEnabled = true;
                    StandardPreferenceViewController enabledViewController = mViewController;
                    if (enabledViewController != null) {
                        View view = enabledViewController.mView;
                        if (!view.isEnabled()) {
                            StandardPreferenceViewController.setEnabledRecursive(view, true);
                        }
                    }
                }
            } else {
                // Without the permission the default becomes false, and the branch below disables
                // the row and its view subtree in the same guarded way.
                mAliceVoiceActivation.mSettingStrategy.storeDefault(Boolean.FALSE, mAliceVoiceActivation.key);
                if (mEnabled) {
                    mEnabled = false;
                    StandardPreferenceViewController enabledViewController = mViewController;
                    if (enabledViewController != null) {
                        View view = enabledViewController.mView;
                        if (view.isEnabled()) {
                            StandardPreferenceViewController.setEnabledRecursive(view, false);
                        }
                    }
                }
            }
        }
    }
}
