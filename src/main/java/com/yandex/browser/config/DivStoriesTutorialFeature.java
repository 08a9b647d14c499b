/*
 * Declares the tutorial feature under the identifier div_stories_tutorial and registers its eleven
 * typed parameters with their defaults. The public string fields hold only parameter names, so
 * callers can pass them to the typed getters instead of repeating the literals.
 */
package com.yandex.browser.config;

public final class DivStoriesTutorialFeature extends PhoneFeature {
    public final String paramIsEdgeToEdgeEnabled;
    public final String paramCloseButtonSkipsWholeTutorial;
    public final String paramIsDarkThemeAvailable;
    public final String paramNextSlideByButton;
    public final String paramPreset;
    public final String paramRotationEnabled;
    public final String paramShowLicense;
    public final String paramSkipTutorial;
    public final String paramSlideDuration;
    public final String paramStoriesConfig;

    public DivStoriesTutorialFeature() {
        super("div_stories_tutorial", false);
        this.paramSlideDuration = "slide_duration";
        this.paramPreset = "preset";
        this.paramStoriesConfig = "stories_config";
        this.paramIsDarkThemeAvailable = "is_dark_theme_available";
        this.paramShowLicense = "show_license";
        this.paramNextSlideByButton = "next_slide_by_button";
        this.paramRotationEnabled = "rotation_enabled";
        this.paramCloseButtonSkipsWholeTutorial = "close_button_skips_whole_tutorial";
        this.paramSkipTutorial = "skip_tutorial";
        this.paramIsEdgeToEdgeEnabled = "edge_to_edge";
        // setParams replaces the whole parameter table, so any parameter later read through a
        // typed getter must appear in this list or the lookup reports it as not registered. The
        // preset parameter is built from the enum's constants with BRO2_NEURO_STORIES_V4 as its
        // default. slide_duration defaults to 4000.
        setParams(new Feature$Param[]{new Feature$IntParam("slide_duration", 4000), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("preset", DivStoriesTutorialFeature$DivTutorialPreset.BRO2_NEURO_STORIES_V4, DivStoriesTutorialFeature$DivTutorialPreset.values()), new Feature$StringParam("stories_config", ""), new Feature$BooleanParam("is_dark_theme_available", true), new Feature$BooleanParam("show_license", false), new Feature$BooleanParam("next_slide_by_button", false), new Feature$BooleanParam("translation_screen_is_optional", false), new Feature$BooleanParam("rotation_enabled", true), new Feature$BooleanParam("close_button_skips_whole_tutorial", false), new Feature$BooleanParam("skip_tutorial", false), new Feature$BooleanParam("edge_to_edge", false)});
    }

    /**
     * Reads edge_to_edge through the ConfigCore helper, passing false, which matches the
     * registered default of that parameter.
     */
    public final boolean isEdgeToEdgeEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, this.paramIsEdgeToEdgeEnabled, false);
    }
}
