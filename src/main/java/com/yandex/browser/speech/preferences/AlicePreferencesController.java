/*
 * Drives one of two settings rows, chosen by the constructor through classId: with 0 a switch that
 * stores 1 (the Alice entry in the assistant titles table) or 2 as the active voice assistant,
 * with 1 the Alice response-language row, visible only while the stored active assistant is 1. The
 * three untyped fields hold different objects per variant and are cast back in each method.
 * Callbacks set up in onAttachView are torn down in onDetach, so the two must stay paired.
 */
package com.yandex.browser.speech.preferences;

import com.yandex.browser.speech.alice.preferences.AliceSwitchCheckedListener;
import com.yandex.browser.tabs.PreferenceChangeAdapter;

import android.app.Activity;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.navigation.ContentRouter;
import com.yandex.browser.preferences.next.AbstractPreference$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class AlicePreferencesController extends StandardPreferenceController {
    /**
     * Selects the behaviour of every override: 0 for the switch variant, 1 for the
     * response-language variant; onAttachView and onDetach send any value other than 0 down their
     * default branch.
     */
    public final int classId;
    /**
     * A PreferencesManager in variant 0 but a ContentRouter in variant 1, so casts to
     * PreferencesManager belong only on variant 0 paths.
     */
    public final Object preferencesManager;
    /**
     * Optional.Empty in variant 0; in variant 1 the manager's activeVoiceAssistant holder that
     * onAttachView reads and listens to.
     */
    public final Object corporatePoliciesApiFacade;
    /**
     * The same empty Optional in variant 0; in variant 1 the change adapter added to and removed
     * from that holder.
     */
    public final Object corporateSnackbarsPresenter;

    public AlicePreferencesController(Activity activity, PreferencesManager preferencesManager) {
        this.classId = 0;
        this.preferencesManager = preferencesManager;
        this.corporatePoliciesApiFacade = Optional.Empty;
        this.corporateSnackbarsPresenter = this.corporatePoliciesApiFacade;
        setTitle(activity.getString(R.string.bro_settings_voice_assistants_list_alice));
        setSummary(activity.getString(R.string.bro_settings_voice_assistants_list_alice_descr));
        addOnClickListener(new AbstractPreference$$ExternalSyntheticLambda0(this, 9));
    }

    public AlicePreferencesController(Activity activity, PreferencesManager manager, ContentRouter contentRouter) {
        this.classId = 1;
        this.preferencesManager = contentRouter;
        this.corporatePoliciesApiFacade = manager.activeVoiceAssistant;
        this.corporateSnackbarsPresenter = new PreferenceChangeAdapter(this, 20);
        setTitle(activity.getString(R.string.settings_alice_response_language_title));
        setSummary(activity.getString(R.string.settings_alice_response_language_summary));
        addOnClickListener(new AbstractPreference$$ExternalSyntheticLambda0(this, 2));
    }

    @Override
    public void onAttach(StandardPreferenceViewController standardPreferenceViewController) {
        switch (this.classId) {
            case 0:
                super.onAttach(standardPreferenceViewController);
                return;
            case 1:
                throw null;
            default:
                super.onAttach(standardPreferenceViewController);
                return;
        }
    }

    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        switch (this.classId) {
            case 0:
                // The variant 0 view is cast to a switch controller, so this variant must be bound
                // to switch-style rows.
                SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) standardPreferenceViewController;
                Optional corporatePoliciesApiFacade = (Optional) this.corporatePoliciesApiFacade;
                onAttach(switchPreferenceViewController);
                boolean z = true;
                // The switch shows on only when the stored active assistant equals 1; a stored 0
                // or 2 leaves it off.
                if (1 != ((PreferencesManager) this.preferencesManager).getActiveVoiceAssistant()) {
                    z = false;
                }
                switchPreferenceViewController.setSwitchChecked(z);
                // Installs the checked-change listener that onDetach clears again.
                switchPreferenceViewController.mOnPreferenceCheckedChangeListener = new AliceSwitchCheckedListener(this, 20);
                Optional optional2 = (Optional) this.corporateSnackbarsPresenter;
                if (optional2.isPresent() && corporatePoliciesApiFacade.isPresent()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.m(corporatePoliciesApiFacade);
                } else if (corporatePoliciesApiFacade.isPresent()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.m(corporatePoliciesApiFacade);
                } else {
                    return;
                }
            default:
                super.onAttach(standardPreferenceViewController);
                PreferenceHolder preferenceHolder = (PreferenceHolder) this.corporatePoliciesApiFacade;
                // Visibility follows the stored assistant at attach time: a stored 1 shows the
                // row, while 0 or 2 hide it.
                setVisible(1 == ((Number) preferenceHolder.retrieve()).intValue());
                // Registered after the first visibility check so later changes to the holder reach
                // the adapter built around this controller; onDetach removes it.
                preferenceHolder.addChangeListener((PreferenceChangeAdapter) this.corporateSnackbarsPresenter);
                return;
        }
    }

    @Override
    public final void onDetach() {
        switch (this.classId) {
            case 0:
                // mViewController can be null when no view is bound, hence the check before
                // clearing the listener.
                SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
                if (switchPreferenceViewController != null) {
                    switchPreferenceViewController.mOnPreferenceCheckedChangeListener = null;
                }
                super.onDetach();
                return;
            default:
                ((PreferenceHolder) this.corporatePoliciesApiFacade).removeChangeListener((PreferenceChangeAdapter) this.corporateSnackbarsPresenter);
                super.onDetach();
                return;
        }
    }

    /**
     * Flips between assistant 1 and 2: a stored 1 becomes 2 and unchecks the switch, while any
     * other value, such as 0 or 2, becomes 1 and checks it. The new value is written through the
     * activeVoiceAssistant holder, and the switch is updated only if a view is bound.
     */
    public void togglePreference() {
        boolean z;
        PreferencesManager preferencesManager = (PreferencesManager) this.preferencesManager;
        if (preferencesManager.getActiveVoiceAssistant() == 1) {
            z = true;
        } else {
            z = false;
        }
        boolean z2 = !z;
        preferencesManager.activeVoiceAssistant.store(z ? 2 : 1);
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
        if (switchPreferenceViewController != null) {
            switchPreferenceViewController.setSwitchChecked(z2);
        }
    }
}
