/*
 * Reads two preferences once, at construction: whether the preview is wanted for launch (default
 * true) and how many launches in a row it went unused (default 0). Later preference changes do not
 * reach these final fields, and launchResultReceived starts as false.
 */
package com.yandex.browser.flexntp;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

public final class FlexMordaPreviewUsageController {
    public boolean launchResultReceived;
    public final boolean shouldUsePreviewForLaunch;
    public final int previewNotUsedTimes;

    public FlexMordaPreviewUsageController(CommonPreferencesWrapperImpl commonPreferences) {
        this.shouldUsePreviewForLaunch = CommonPreferences.getBoolean("flex_morda_preview_desired", true);
        this.previewNotUsedTimes = CommonPreferences.getInt("flex_morda_preview_unnecessary_times_in_a_row", 0);
    }
}
