/*
 * Keeps the summarization reader feature and reads the tune_alice_lifecycle flag, default false,
 * from the 2024 omnibox redesign feature. The flag is read once at construction, so later config
 * changes do not reach this instance.
 */
package com.yandex.browser.summarization;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.config.TabletFeature;

public final class SummarizationReaderFeatureHelper {
    public final TabletFeature feature;
    public final boolean isOmniBoxRedesign2024shouldTuneAliceLifecycle;

    public SummarizationReaderFeatureHelper() {
        TabletFeature tabletFeature = Features.SUMMARIZATION_READER;
        this.feature = tabletFeature;
        NightMode nightMode = Features.OMNIBOX_REDESIGN_2024;
        this.isOmniBoxRedesign2024shouldTuneAliceLifecycle = ConfigCore.getParam_gJ3kvFI(nightMode, "tune_alice_lifecycle", false);
    }
}
