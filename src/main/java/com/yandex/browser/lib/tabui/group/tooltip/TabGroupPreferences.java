/*
 * Reads tab group tooltip settings once, when the class is first initialized, from the TAB_GROUPS
 * feature parameters and the stored shown flags.
 */
package com.yandex.browser.lib.tabui.group.tooltip;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;

public final class TabGroupPreferences {
    // Evaluates the tooltip flags once, when the class is loaded.
    static {
        TabletFeature feature = Features.TAB_GROUPS;
        // The feedback shown flag is read only when the feedback tooltip parameter is on and each
        // of the bottom and top tooltips is either disabled by its parameter or already marked
        // shown.
        if ((!ConfigCore.getParam_gJ3kvFI(feature, "should_show_bottom_tooltip", false)
                || CommonPreferences.getBoolean("tab_group_tab_list_bottom_shown", false))
                && (!ConfigCore.getParam_gJ3kvFI(feature, "should_show_top_tooltip", false)
                || CommonPreferences.getBoolean("tab_group_tab_list_top_shown", false))
                && ConfigCore.getParam_gJ3kvFI(feature, "should_show_feedback_tooltip", false)) {
            CommonPreferences.getBoolean("tab_group_feedback_shown", false);
        }
    }
}
