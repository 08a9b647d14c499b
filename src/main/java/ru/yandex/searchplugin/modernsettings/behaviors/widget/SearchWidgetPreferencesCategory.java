/*
 * Shows the search widgets settings group as a single entry and keeps that entry current across
 * lifecycle events. The constructor registers the object as a lifecycle observer. init sets up the
 * header, then adds the entry under the key that its appearance reports. Each onResume re-applies
 * the same entry through updatePreference with that same key, so the setup and every later refresh
 * address one preference.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.widget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

public final class SearchWidgetPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {

    public final PreferenceFragmentInitializer mInitializer;
    public final DownloadCategoryAppearance mCategoryAppearance;
    public final MultilinePreferenceBehavior mWidgetsSettings;

    public SearchWidgetPreferencesCategory(Lifecycle lifecycle, PreferenceFragmentInitializer initializer, DownloadCategoryAppearance categoryAppearance, MultilinePreferenceBehavior widgetsSettings) {
        this.mInitializer = initializer;
        this.mCategoryAppearance = categoryAppearance;
        this.mWidgetsSettings = widgetsSettings;
        // androidx replays past lifecycle events to a new observer. If the lifecycle is already
        // resumed, onResume can therefore fire during construction, before init has run.
        lifecycle.addObserver(this);
    }

    @Override
    public CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public List preferences() {
        // Exactly one entry is listed, with no visibility check, and the returned list is
        // immutable.
        return Collections.singletonList(this.mWidgetsSettings);
    }

    @Override
    public void init() {
        DownloadCategoryAppearance categoryAppearance = this.mCategoryAppearance;
        PreferenceFragmentInitializer initializer = this.mInitializer;
        initializer.initCategory(R.string.settings_category_search_widgets, categoryAppearance);
        PreferenceBehavior preferenceBehavior = this.mWidgetsSettings;
        // The key is taken from the entry's appearance at call time; onResume derives it the same
        // way, so both calls target the same preference.
        int keyRes = preferenceBehavior.appearance.getKeyRes();
        initializer.initPreference(keyRes, preferenceBehavior);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        PreferenceBehavior preferenceBehavior = this.mWidgetsSettings;
        // Runs on every resume and refreshes the entry in place instead of adding it again.
        int keyRes = preferenceBehavior.appearance.getKeyRes();
        this.mInitializer.updatePreference(keyRes, preferenceBehavior);
    }
}
