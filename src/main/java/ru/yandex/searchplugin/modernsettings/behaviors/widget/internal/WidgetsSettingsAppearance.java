/*
 * Serves two unrelated settings, selected by classId. Given the four widget appearances (classId
 * 0), it is the widgets entry, enabled as soon as any of them is visible. Given a PreferenceHolder
 * (classId 1), it is the easy-read auto translation entry, enabled by the stored boolean.
 * widgetAppearances holds either a list or the holder, and isEnabled casts it by classId, so the
 * constructor and the id must match.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.widget.internal;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.yazeka.R;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class WidgetsSettingsAppearance implements PreferenceAppearance {

    public final int classId;
    public final Resources resources;
    public final Object widgetAppearances;

    public WidgetsSettingsAppearance(Resources resources, PreferenceHolder preferenceHolder) {
        super();
        this.classId = 1;
        this.resources = resources;
        this.widgetAppearances = preferenceHolder;
    }

    public WidgetsSettingsAppearance(Resources resources, Widget4x4PreferenceAppearance widget4x4PreferenceAppearance, Widget2x1NewPreferenceAppearance widget2x1NewPreferenceAppearance, Widget2x1NewPreferenceAppearance widget2x1NewPreferenceAppearance2, Widget4x4PreferenceAppearance widget4x4PreferenceAppearance2) {
        super();
        this.classId = 0;
        this.resources = resources;
        // The list keeps the argument order. The order only decides which appearance is checked
        // first in isEnabled.
        this.widgetAppearances = CollectionsKt.listOf(new PreferenceAppearance[]{widget4x4PreferenceAppearance, widget2x1NewPreferenceAppearance, widget2x1NewPreferenceAppearance2, widget4x4PreferenceAppearance2});
    }

    public int getKeyRes() {
        // Example: classId 1 gives the auto translation key, and classId 0 gives the widgets key.
        return this.classId != 0 ? R.string.app_preference_key_accessibility_easy_read_auto_translation : R.string.settings_key_widgets;
    }

    public String getTitle() {
        return this.classId != 0 ? this.resources.getString(R.string.easy_read_auto_translation_setting) : this.resources.getString(R.string.settings_widgets_title);
    }
    public boolean isEnabled() {
        switch (this.classId) {
            case 0: {
                // Walks the list and returns true at the first visible appearance, or false if
                // none is visible. Example: with only the last entry visible, all four are checked
                // and the result is true.
                Iterator itr = ((Iterable) this.widgetAppearances).iterator();
                do {
                    if (itr.hasNext()) {
                    } else {
                        return false;
                    }
                }
                while (!(((PreferenceAppearance) itr.next()).isVisible()));
                return true;
            }
            default: {
                // The stored Boolean is read on every call, so the enabled state follows the
                // holder with no caching here.
                return ((Boolean) ((PreferenceHolder) this.widgetAppearances).retrieve()).booleanValue();
            }
        }
    }
}
