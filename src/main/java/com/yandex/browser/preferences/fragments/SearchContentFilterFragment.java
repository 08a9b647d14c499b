/*
 * Shows a settings screen that offers three search content filter levels as radio buttons.
 * onViewCreated reads the stored level from the preferences manager of a lazily built component.
 * It then builds one RadioButtonPreference per level, checks the one matching the stored value and
 * adds each to the container layout. The preferences are kept in mPreferences for the life of the
 * view, and onDestroyView empties that list.
 */
package com.yandex.browser.preferences.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.cookie.YCookieContentFilterManager;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.views.RadioButtonPreference;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class SearchContentFilterFragment extends Fragment implements TitleProvider {
    /**
     * The array position is both the preference id and the level it stands for. The loop in
     * onViewCreated runs exactly three times, so this array needs at least three entries.
     */
    public static final Integer[] AVAILABLE_FILTERS = {Integer.valueOf(R.string.content_filtration_level_0), Integer.valueOf(R.string.content_filtration_level_1), Integer.valueOf(R.string.content_filtration_level_2)};
    public final YCookieContentFilterManager mYCookieContentFilterManager;
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new SearchContentFilterFragment$ComponentSupplier(this));
    /**
     * Holds only the preferences of the current view. The capacity matches the three fixed
     * options.
     */
    public final ArrayList mPreferences = new ArrayList(3);

    public SearchContentFilterFragment(YCookieContentFilterManager yCookieContentFilterManager) {
        this.mYCookieContentFilterManager = yCookieContentFilterManager;
    }

    @Override // com.yandex.app.lib.preferences.TitleProvider
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.settings_search_content_filtration_title);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bro_settings_fragment_search_content_filtering, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // onViewCreated adds three entries each time it runs, so without this clear a recreated
        // view would leave six, then nine, entries here.
        this.mPreferences.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.container);
        // The stored level is compared against the loop index below. A stored value outside 0 to 2
        // leaves every option unchecked.
        final int intValue = ((Integer) ((BaseSettingsFragmentWithNavigationComponent) this.mComponentLazy.get()).getPreferencesManager().searchContentFilterLevel.retrieve()).intValue();
        for (int i = 0; i < 3; i++) {
            final RadioButtonPreference radioButtonPreference = new RadioButtonPreference(linearLayout.getContext(), null);
            // The id carries the level index, so the preference itself tells which level it
            // represents.
            radioButtonPreference.mViewModel.mId = i;
            radioButtonPreference.setTitle(linearLayout.getContext().getResources().getString(AVAILABLE_FILTERS[i].intValue()));
            // The listener receives both this fragment and the preference that owns it.
            radioButtonPreference.mCheckListener = new BookReaderInfobarController$$ExternalSyntheticLambda0(4, this, radioButtonPreference);
            if (i == intValue) {
                radioButtonPreference.setChecked(true);
            }
            this.mPreferences.add(radioButtonPreference);
            linearLayout.addView(radioButtonPreference.getView(linearLayout));
        }
    }
}
