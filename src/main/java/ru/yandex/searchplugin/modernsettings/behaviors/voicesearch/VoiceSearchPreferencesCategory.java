/*
 * Builds the voice search settings group from two entries: the languages entry, which is always
 * listed, and the icon entry, which is listed only when its appearance reports itself visible.
 * init first sets up the group header with the stored appearance. It then asks preferences() for
 * the current entries and passes each one to the initializer in list order. The icon's visibility
 * is therefore read at the moment init runs.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.voicesearch;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VoiceSearchPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer initializer;
    public final DownloadCategoryAppearance categoryAppearance;
    public final PreferenceBehavior icon;
    public final MultilinePreferenceBehavior languages;

    public VoiceSearchPreferencesCategory(PreferenceFragmentInitializer initializer, DownloadCategoryAppearance categoryAppearance, PreferenceBehavior icon, MultilinePreferenceBehavior languages) {
        this.initializer = initializer;
        this.categoryAppearance = categoryAppearance;
        this.icon = icon;
        this.languages = languages;
    }

    @Override
    public CategoryAppearance appearance() {
        return this.categoryAppearance;
    }

    @Override
    public List preferences() {
        // A new list is built on each call, so the result follows the icon's current visibility:
        // one entry (languages) when it is hidden, two (languages then icon) when it is shown.
        ArrayList list = new ArrayList();
        list.add(this.languages);
        if (!this.icon.appearance.isVisible()) {
        } else {
            list.add(this.icon);
        }
        return list;
    }

    @Override
    public void init() {
        DownloadCategoryAppearance categoryAppearance = this.categoryAppearance;
        PreferenceFragmentInitializer initializer = this.initializer;
        // The group header is set up before any entry, and the entries come from preferences(), so
        // a hidden icon entry is never passed to initPreference.
        initializer.initCategory(R.string.settings_voice_search_group, categoryAppearance);
        List preferences = preferences();
        Iterator iterator = preferences.iterator();
        // The loop exits only when the iterator runs out, so an empty list would just return. The
        // cast holds because both fields are PreferenceBehavior values:
        // MultilinePreferenceBehavior is assignable to it, as the widget category's init shows.
        while (true) {
            if (!iterator.hasNext()) {
                return;
            } else {
                initializer.initPreference((PreferenceBehavior) iterator.next());
            }
        }
    }
}
