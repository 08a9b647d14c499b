/*
 * Holds the view mode a video summary opens in. The constructor loads the last saved mode from
 * preferences and otherwise falls back to the default configured on the SUMMARIZATION_2 feature.
 * setViewMode updates the field and saves the choice, so the next holder starts from it.
 */
package com.yandex.browser.summarization.internal.ui.viewmode;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.Summarization2Feature$InitialViewMode;
import com.yandex.browser.config.TabletFeature;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class InitialVideoViewModeHolder {
    public ViewMode viewMode;

    public InitialVideoViewModeHolder(CommonPreferencesWrapperImpl commonPreferencesWrapperImpl) {
        // The stored value is a ViewMode ordinal. getOrNull yields null for the -1 default when
        // nothing is saved, and also for an index past the last constant.
        ViewMode viewMode = (ViewMode) CollectionsKt.getOrNull(
                ViewMode.getEntries(), CommonPreferences.getInt("video_summarization_initial_view_mode", -1));
        // Nothing valid stored yet: fall back to the configured default mode
        if (viewMode == null) {
            TabletFeature summarization2Feature = Features.SUMMARIZATION_2;
            int ordinal = ((Summarization2Feature$InitialViewMode) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                    summarization2Feature, "view_mode_default", Summarization2Feature$InitialViewMode.DISABLED,
                    Summarization2Feature$InitialViewMode.values())).ordinal();
            // Ordinal 0 of the config enum is treated as unreachable: the call is followed by
            // throw null, so construction does not complete. Ordinal 1 maps to Short and 2 to
            // Detailed.
            if (ordinal == 0) {
                mx$$ExternalSyntheticLambda0.m((Object) "Not reached");
                throw null;
            }
            if (ordinal != 1) {
                if (ordinal != 2) {
                    bl0$$ExternalSyntheticLambda0.m();
                    throw null;
                }
                viewMode = ViewMode.Detailed;
            } else {
                viewMode = ViewMode.Short;
            }
        }
        this.viewMode = viewMode;
    }

    public final void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        // Saved as the ordinal, matching how the constructor reads it back.
        CommonPreferences.setInt(viewMode.ordinal(), "video_summarization_initial_view_mode");
    }
}
