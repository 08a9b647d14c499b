/*
 * Describes one of two settings entries, closing unused tabs when variant is 0 and scheduled cache
 * clearing for any other variant, by giving its preference key, its display title and the text of
 * its current value. Each getter switches on variant in the same way, so the key, title and value
 * always refer to the same preference. getValue reads the stored string from the lazily resolved
 * PreferencesManager and maps it to an enum constant, whose resId names the label to show.
 */
package com.yandex.browser.preferences.behavior.other;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.cache.schedulecleanup.ScheduleCacheClearMethod;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.closeunused.CloseUnusedTabsMethod;
import com.yandex.yazeka.R;

public final class CloseUnusedTabsPreferenceAppearance implements PreferenceAppearance {
    // Selects which preference this instance describes
    public final int variant;
    public final Resources resources;
    public final Lazy preferencesManager;

    public CloseUnusedTabsPreferenceAppearance(Resources resources,
                                               Lazy preferencesManager,
                                               int variant) {
        this.variant = variant;
        this.resources = resources;
        this.preferencesManager = preferencesManager;
    }

    @Override
    public int getKeyRes() {
        switch (variant) {
            case 0:
                return R.string.app_preference_key_other_close_unused_tabs;
            default:
                return R.string.app_preference_key_other_schedule_cache_clear;
        }
    }

    @Override
    public String getTitle() {
        switch (variant) {
            case 0: {
                // The title wording depends on whether the tab groups UI feature is on, so it is
                // looked up on each call rather than cached.
                final int close_unused_tabs_string = Features.TAB_GROUPS.isTabGroupsUi()
                        ? R.string.bro_settings_close_unused_tabs_groups
                        : R.string.bro_settings_close_unused_tabs;
                return resources.getString(close_unused_tabs_string);
            }
            default:
                return resources.getString(R.string.bro_settings_schedule_cache_clear);
        }
    }

    @Override
    public String getValue() {
        // The lazy PreferencesManager is resolved only when a value is actually requested, not at
        // construction.
        PreferencesManager preferencesManager = (PreferencesManager) this.preferencesManager.get();
        switch (variant) {
            case 0: {
                // Enum.valueOf needs the stored string to exactly match a constant name; any other
                // string throws IllegalArgumentException and a null throws NullPointerException.
                final CloseUnusedTabsMethod value = CloseUnusedTabsMethod.valueOf(
                        (String) preferencesManager.closeUnusedTabs.retrieve()
                );
                return resources.getString(value.resId);
            }
            default: {
                final ScheduleCacheClearMethod value = ScheduleCacheClearMethod.valueOf(
                        (String) preferencesManager.scheduleCacheClearMethod.retrieve()
                );
                return resources.getString(value.resId);
            }
        }
    }
}
