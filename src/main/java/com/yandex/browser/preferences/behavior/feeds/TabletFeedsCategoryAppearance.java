/*
 * Describes the feeds category entry in the tablet settings list. The title, description and key
 * are fixed resources, and visibility is computed from feature flags and the current country code.
 * Selection state and observers are delegated to a selectable delegate supplied by the caller.
 * This class keeps no selection state of its own: isSelected reads the delegate's flag, and
 * observers registered here are held by that delegate.
 */
package com.yandex.browser.preferences.behavior.feeds;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yazeka.R;

public final class TabletFeedsCategoryAppearance implements PreferenceAppearance {
    public final Resources mResources;

    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;

    public TabletFeedsCategoryAppearance(Resources resources, SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate) {
        this.mResources = resources;
        this.mSelectableAppearanceDelegate = selectableAppearanceDelegate;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getTitle() {
        return this.mResources.getString(R.string.bro_settings_main_category_multifeed_only_cards);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final String getContentDescription() {
        return this.mResources.getString(R.string.descr_title_multifeed);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final int getKeyRes() {
        return R.string.app_category_key_feeds;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final boolean isVisible() {
        // Hidden when ZEN_IN_DASHBOARD is on, or when INTERNATIONAL_APP is on and its
        // hide_zen_feed_preferences list contains the current country code. For example, with both
        // features off the entry is shown for every country, and with only INTERNATIONAL_APP on it
        // is shown unless the country is listed.
        return !Features.ZEN_IN_DASHBOARD.isEnabled() && !(Features.INTERNATIONAL_APP.isEnabled() && Features.INTERNATIONAL_APP.countries_FT4LJmA("hide_zen_feed_preferences").contains(ConfigCore.getCountryCode()));
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final boolean isSelected() {
        // Reads the delegate's field directly, so the result is whatever value the delegate last
        // stored.
        return this.mSelectableAppearanceDelegate.mSelected;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final void addObserver(Runnable runnable) {
        // Observers go into the delegate rather than this object, so any other holder of the same
        // delegate shares them.
        this.mSelectableAppearanceDelegate.addObserver(runnable);
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceAppearance
    public final void removeObserver(Runnable runnable) {
        this.mSelectableAppearanceDelegate.removeObserver(runnable);
    }
}
