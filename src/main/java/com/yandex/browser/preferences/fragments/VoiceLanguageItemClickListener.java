package com.yandex.browser.preferences.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.yandex.browser.preferences.VoiceLanguages;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;

/**
 * Row taps of the voice language list. A language with several countries opens the list of its
 * countries; any other row stores its locale as the voice search language.
 */
public final class VoiceLanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final VoiceLanguageSettingsFragment fragment;

    public VoiceLanguageItemClickListener(VoiceLanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VoiceLanguages.LocaleName item = (VoiceLanguages.LocaleName) fragment.adapter.mItems.get(position);
        if (fragment.selectedCategory == -1 && item.multipleCountries) {
            fragment.selectedCategory = position;
            fragment.populateList();
            return;
        }
        ((BaseSettingsFragmentWithNavigationComponent) fragment.mComponentLazy.get())
                .getPreferencesManager().voiceSearchLanguage.store(item.locale);
    }
}
