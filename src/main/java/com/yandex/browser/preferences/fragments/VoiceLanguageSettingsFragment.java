/*
 * A settings screen that lists voice search languages or, for one chosen language, its country
 * variants, and checks the row matching the stored voice search locale. onCreateView inflates the
 * layout, then onActivityCreated restores the chosen level, wires the adapter and click listener,
 * sets up the language data and fills the list through populateList. Dependencies come from a
 * component built from the host activity. selectedCategory is the only state kept across
 * recreation.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.preferences.VoiceLanguages;

import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceLanguageSettingsFragment extends Fragment implements TitleProvider {

    /**
     * Bundle key under which selectedCategory is saved and restored.
     */
    private static final String STATE_CATEGORY = "selected_category";

    /**
     * Built on first get(); the cast needs the host activity to be a
     * BaseSettingsFragmentWithNavigationHost, or it throws ClassCastException.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(
            () -> ((BaseSettingsFragmentWithNavigationHost) requireActivity()).baseFragmentWithNavigationBuilder().build());
    // -1 shows the language list, any other value the countries of that language
    public int selectedCategory = -1;
    public LazyProvider voiceLanguages;

    public ListView listView;

    public VoiceLanguageSettingsFragment$VoiceLanguageAdapter adapter;

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_settings_main_voice_search_language);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the level so a recreated fragment reopens the same list, either all
            // languages or one language's countries.
            selectedCategory = savedInstanceState.getInt(STATE_CATEGORY);
        }
        adapter = new VoiceLanguageSettingsFragment$VoiceLanguageAdapter(getActivity());
        listView = getView().findViewById(R.id.bro_voice_language_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VoiceLanguageItemClickListener(this));
        // Lazy, so the locale list is copied from the speech API resolver into a new ArrayList
        // only when populateList first needs it.
        voiceLanguages = LazyProvider.lazy(() -> new VoiceLanguages(getResources(),
                new ArrayList<>(((BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get())
                        .getSpeechApiLanguageResolver().mLocalesFromSettings)));
        // Must run last, because populateList reads the adapter, listView and voiceLanguages
        // assigned above.
        populateList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_voice_language_fragment, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CATEGORY, selectedCategory);
    }

    public final void populateList() {
        // At -1 the rows are all locale names; otherwise the LocaleName at index selectedCategory
        // gives a language, and that language keys the multiple-countries map (for example 2 takes
        // the third name's language and shows its countries).
        List items = selectedCategory == -1 ? ((VoiceLanguages) voiceLanguages.get()).getLocaleNames() : (List) ((VoiceLanguages) voiceLanguages.get()).getMultipleCountriesLocales().get(((VoiceLanguages.LocaleName) ((VoiceLanguages) voiceLanguages.get()).getLocaleNames().get(selectedCategory)).language);
        adapter.mItems = items;
        adapter.notifyDataSetChanged();
        String languageLocale = (String) ((BaseSettingsFragmentWithNavigationComponent) mComponentLazy.get()).getPreferencesManager().voiceSearchLanguage.retrieve();
        boolean found = false;
        for (int i = 0; i < items.size(); i++) {
            // The assignment inside the condition leaves found true when the loop breaks, so the
            // fallback below is skipped.
            if (found = TextUtils.equals(((VoiceLanguages.LocaleName)items.get(i)).locale, languageLocale)) {
                listView.setItemChecked(i, true);
                break;
            }
        }
        if (!found) {
            // When the stored locale is not among the rows, the first row is checked instead.
            listView.setItemChecked(0, true);
        }
    }
}
