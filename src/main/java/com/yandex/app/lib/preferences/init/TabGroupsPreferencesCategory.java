/*
 * Registers the tab groups settings category with its single switch entry, newCloudyBehavior,
 * under fixed string keys; preferences reports that same entry.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

public final class TabGroupsPreferencesCategory implements PreferencesCategory {
    public final SwitchPreferenceBehaviour newCloudyBehavior;
    public final DownloadCategoryAppearance appearance;
    public final PreferenceFragmentInitializer initializer;

    public TabGroupsPreferencesCategory(PreferenceFragmentInitializer initializer, SwitchPreferenceBehaviour newCloudyBehavior, DownloadCategoryAppearance appearance) {
        this.newCloudyBehavior = newCloudyBehavior;
        this.appearance = appearance;
        this.initializer = initializer;
    }

    @Override
    public CategoryAppearance appearance() {
        return this.appearance;
    }

    @Override
    public void init() {
        PreferenceFragmentInitializer divContent = this.initializer;
        divContent.initCategory(R.string.app_category_key_tab_groups, this.appearance);
        divContent.initPreference(R.string.app_preference_key_tab_groups_new_cloudy, this.newCloudyBehavior);
    }

    @Override
    public List preferences() {
        // singletonList returns an immutable list that always holds exactly one element. Unlike
        // the lists from the other categories, callers cannot add to it or remove from it.
        return Collections.singletonList(this.newCloudyBehavior);
    }
}
