/*
 * Settings row offering to add a shortcut, shown only while activeVoiceAssistant holds 1. A
 * PreferenceChangeAdapter, registered between onAttachView and onDetach, keeps the row in step
 * with that holder. Clicks go to the ShortcutPreferenceClickListener supplied by the caller.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.tabs.PreferenceChangeAdapter;

import android.app.Activity;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.speech.alice.shortcut.ShortcutPreferenceClickListener;
import com.yandex.yazeka.R;

public final class ShortcutPreferenceController extends StandardPreferenceController {
    public final PreferenceChangeAdapter mActiveAssistantListener;
    public final PreferenceHolder mActiveVoiceAssistant;

    public ShortcutPreferenceController(Activity activity, PreferencesManager preferencesManager, ShortcutPreferenceClickListener shortcutPreferenceClickListener) {
        this.mActiveVoiceAssistant = preferencesManager.activeVoiceAssistant;
        // The adapter is kept in a field so that onDetach removes the same instance that
        // onAttachView registered.
        this.mActiveAssistantListener = new PreferenceChangeAdapter(this, 23);
        setTitle(activity.getString(R.string.bro_settings_main_add_alice_shortcut));
        String string = activity.getString(R.string.bro_settings_main_add_alice_shortcut_desc);
        // The description is kept in mTitleDescription and is also set as content description on
        // the title view of any view controller already bound.
        this.mTitleDescription = string;
        StandardPreferenceViewController standardPreferenceViewController = this.mViewController;
        if (standardPreferenceViewController != null) {
            standardPreferenceViewController.mTitleView.setContentDescription(string);
        }
        addOnClickListener(shortcutPreferenceClickListener);
    }

    @Override
    public final void onAttach(StandardPreferenceViewController standardPreferenceViewController) {
        throw null;
    }

    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        super.onAttach(standardPreferenceViewController);
        // Visibility is set from the current value before subscribing, so the row is correct even
        // if the holder never changes while shown.
        setVisible(1 == ((Integer) this.mActiveVoiceAssistant.retrieve()).intValue());
        this.mActiveVoiceAssistant.addChangeListener(this.mActiveAssistantListener);
    }

    @Override
    public final void onDetach() {
        this.mActiveVoiceAssistant.removeChangeListener(this.mActiveAssistantListener);
        super.onDetach();
    }
}
