/*
 * Builds the settings row for the voice assistant. The Features.VOICE_SEARCH_2024 flag chooses its
 * content. With the flag on, the value is a fixed abilities title and the summary is empty. With
 * it off, the value and summary come from the active assistant index, looked up in the
 * controller's title and description tables. mAssistantInfo's holder is used as a
 * PreferencesManager and its callback as an Activity. Each change Runnable is registered both in
 * the local list and in the selectable delegate.
 */
package com.yandex.browser.preferences.behavior.search;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.popup.balloon.ChromiumInfoBarVisibility$1;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.browser.speech.preferences.VoiceAssistantsFragmentController;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class VoiceAssistantPreferenceAppearance implements PreferenceAppearance {
    public final Activity mActivity;
    public final BarrierHolder mAssistantInfo;
    public final ObserverList mObservers = new ObserverList();
    /**
     * The adapter is created with this instance and the constant 17 and is not otherwise used in
     * this class.
     */
    public final PreferenceChangeAdapter mPreferenceListener = new PreferenceChangeAdapter(this, 17);
    public final PreferenceHolder mPreferenceHolder;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;

    public VoiceAssistantPreferenceAppearance(Activity activity, BarrierHolder assistantInfo, SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate, PreferenceHolder preferenceHolder, Lifecycle lifecycle) {
        this.mActivity = activity;
        this.mAssistantInfo = assistantInfo;
        this.mSelectableAppearanceDelegate = selectableAppearanceDelegate;
        this.mPreferenceHolder = preferenceHolder;
        // Unlike the search rows, this row attaches a ChromiumInfoBarVisibility$1 observer built
        // from this instance with the constant 2.
        lifecycle.addObserver(new ChromiumInfoBarVisibility$1(this, 2));
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_search_voice_assistant;
    }

    @Override
    public final String getSummary() {
        if (!Features.VOICE_SEARCH_2024.isEnabled()) {
            BarrierHolder assistantInfo = this.mAssistantInfo;
            int activeVoiceAssistant = ((PreferencesManager) assistantInfo.holder).getActiveVoiceAssistant();
            // -1 is the fallback when the active assistant index has no description entry.
            int i = VoiceAssistantsFragmentController.ASSISTANTS_DESCRIPTIONS.get(activeVoiceAssistant, -1);
            // With no entry the string stays null, so the summary falls through to an empty
            // string.
            String string = i == -1 ? null : ((Activity) assistantInfo.callback).getString(i);
            if (string != null) {
                return string;
            }
        }
        // Reached when the flag is on or when the active assistant has no description.
        return "";
    }

    @Override
    public final String getTitle() {
        return ((Activity) this.mAssistantInfo.callback).getString(R.string.bro_settings_voice_assistants_list);
    }

    @Override
    public final String getValue() {
        if (Features.VOICE_SEARCH_2024.isEnabled()) {
            return this.mActivity.getString(R.string.bro_voice_abilities_settings_title);
        }
        BarrierHolder assistantInfo = this.mAssistantInfo;
        int activeVoiceAssistant = ((PreferencesManager) assistantInfo.holder).getActiveVoiceAssistant();
        // Unlike getSummary, this title lookup passes no fallback for an index missing from
        // ASSISTANTS_TITLES.
        return ((Activity) assistantInfo.callback).getString(VoiceAssistantsFragmentController.ASSISTANTS_TITLES.get(activeVoiceAssistant));
    }

    @Override
    public final boolean isSelected() {
        // The result of Config.isBrowser is discarded, and the row is always reported as not
        // selected.
        Config.isBrowser();
        return false;
    }

    @Override
    public final void addObserver(Runnable runnable) {
        this.mObservers.addObserver(runnable);
        // The Runnable goes into both lists, so it hears changes from either source, and
        // removeObserver must undo both registrations.
        this.mSelectableAppearanceDelegate.addObserver(runnable);
    }

    @Override
    public final void removeObserver(Runnable runnable) {
        this.mObservers.removeObserver(runnable);
        this.mSelectableAppearanceDelegate.removeObserver(runnable);
    }
}
