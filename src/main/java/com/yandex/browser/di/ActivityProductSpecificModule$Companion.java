/*
 * Builds a new ConfigurationInfo for the div stories tutorial on each call. A fresh builder gets
 * fixed settings and parameters of the DIV_TUTORIAL feature, each read through ConfigCore with an
 * explicit default. The builder is then handed to the ConfigurationInfo constructor. Because the
 * parameters are read at call time, each returned object reflects the configuration at that
 * moment.
 */
package com.yandex.browser.di;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.DivStoriesTutorialFeature;
import com.yandex.browser.config.DivStoriesTutorialFeature$DivTutorialPreset;
import com.yandex.browser.config.Features;
import com.yandex.browser.firstscreen.ConfigurationInfo;
import com.yandex.browser.firstscreen.ConfigurationInfo$Builder;
import com.yandex.yazeka.R;

public final class ActivityProductSpecificModule$Companion {
    public static ConfigurationInfo provideConfigurationInfo() {
        ConfigurationInfo$Builder builder = new ConfigurationInfo$Builder();
        // Portrait is forced unconditionally rather than read from a feature parameter.
        builder.mForcePortrait = true;

        DivStoriesTutorialFeature feature = Features.DIV_TUTORIAL;
        DivStoriesTutorialFeature$DivTutorialPreset defaultPreset = DivStoriesTutorialFeature$DivTutorialPreset.BRO2_NEURO_STORIES_V4;
        DivStoriesTutorialFeature$DivTutorialPreset[] allValues = DivStoriesTutorialFeature$DivTutorialPreset.values();
        // The preset parameter is looked up against the full values() array, with
        // BRO2_NEURO_STORIES_V4 passed as the default, and the chosen enum is stored only in its
        // toString() form.
        DivStoriesTutorialFeature$DivTutorialPreset preset = (DivStoriesTutorialFeature$DivTutorialPreset) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, feature.paramPreset, defaultPreset, allValues);
        builder.mDivStoriesPreset = preset.toString();

        String defaultConfig = "";
        // The stories config parameter is given an empty default; a built-in fallback config is
        // stored separately in mDivStoriesConfigDefault below.
        String configStr = ConfigCore.getParam_ErsxzFM(feature, feature.paramStoriesConfig, defaultConfig);
        builder.mDivStoriesConfig = configStr;

        Config.isBrowser();
        Config.isBrowser();

        // Fixed fallback config made of four comma-separated entries, each a story name, a colon
        // and a number.
        String defaultStr = "div_story_searchapp_alice_homework_main:5000,div_story_searchapp_alice_homework_study:10000,div_story_searchapp_alice_homework_solve:5000,div_story_searchapp_alice_homework_tiles:5000";
        builder.mDivStoriesConfigDefault = defaultStr;
        // The two boolean options are read with a default of false, and the slide duration with a
        // default of 0.
        boolean isDarkThemeAvailable = ConfigCore.getParam_gJ3kvFI(feature, feature.paramIsDarkThemeAvailable, false);
        builder.mIsDarkThemeAvailable = isDarkThemeAvailable;
        boolean goToNextSlideByButton = ConfigCore.getParam_gJ3kvFI(feature, feature.paramNextSlideByButton, false);
        builder.mGoToNextSlideByButton = goToNextSlideByButton;
        int slideDuration = ConfigCore.getParam_kN8jCws(feature, feature.paramSlideDuration, 0);
        builder.mSlideDuration = slideDuration;
        // A font resource id, not a font object, is passed for preloading.
        int requirePreloadFont = R.font.ys_text_bold;
        builder.mRequirePreloadFont = requirePreloadFont;
        // Background fade is always off for this configuration.
        builder.mNeedBackgroundFade = false;
        ConfigurationInfo info = new ConfigurationInfo(builder);
        return info;
    }
}
