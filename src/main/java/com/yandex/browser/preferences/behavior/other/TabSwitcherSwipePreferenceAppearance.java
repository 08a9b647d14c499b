/*
 * Describes the tab switcher swipe switch: a fixed key, title and content description, with
 * visibility tied to the system navigation mode. When the monitor reports fully gestural
 * navigation the switch is hidden.
 */
package com.yandex.browser.preferences.behavior.other;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.yazeka.R;

public final class TabSwitcherSwipePreferenceAppearance implements PreferenceAppearance {

    public final Resources mResources;
    public final FullyGesturalSystemNavigationMonitor mSystemNavigationMonitor;

    public TabSwitcherSwipePreferenceAppearance(
            Resources resources,
            FullyGesturalSystemNavigationMonitor systemNavigationMonitor) {
        mResources = resources;
        mSystemNavigationMonitor = systemNavigationMonitor;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_other_tab_switcher_swipe;
    }

    @Override
    public boolean isVisible() {
        // The monitor field is read on each call rather than cached, so visibility follows
        // whatever value the monitor holds when asked.
        return !mSystemNavigationMonitor.mFullyGesturalSystemNavigationValue;
    }

    @Override
    public String getTitle() {
        return mResources.getString(R.string.bro_settings_tab_switcher_enable_swipe);
    }

    @Override
    public String getContentDescription() {
        return mResources.getString(R.string.descr_title_tab_switcher_enable_swipe);
    }
}
