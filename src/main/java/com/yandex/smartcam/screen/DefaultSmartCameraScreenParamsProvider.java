/*
 * Bundles the settings a smart camera screen starts with: which features are on, which onboarding
 * to show or whether to skip onboardings, whether to skip the splash screen, the initial camera
 * facing and the content settings for DivPro. Every field is final. All but one are set once from
 * the constructor, and none can change afterwards.
 */
package com.yandex.smartcam.screen;

import com.yandex.smartcam.camera.CameraFacing;
import com.yandex.smartcamera.onboarding.OnboardingType;

import flex.engine.section.SectionContentSettings;

public final class DefaultSmartCameraScreenParamsProvider {
    /**
     * The content settings for the DivPro part of the screen, stored as given with no null check.
     */
    public final SectionContentSettings divProConfig;
    public final boolean educationOnboardingEnabled;
    // No constructor argument carries this flag, so the descriptions stay off (the bottom sheet's default).
    public final boolean enableModeAccessibilityDescriptions = false;
    public final boolean featuresFeedV2Enabled;
    public final CameraFacing initialCameraFacing;
    public final boolean isBarcodeProductSearchEnabled;
    public final boolean isFavoritesMenuEnabled;
    public final boolean isSearchAutoModelsEnabled;
    public final boolean multimodalEnabled;
    public final OnboardingType onboardingType;
    public final boolean skipOnboardings;
    public final boolean skipSplashScreen;

    /**
     * All eleven arguments are positional, and several of them are adjacent booleans. Callers must
     * keep this exact order, because swapping two flags still compiles.
     */
    public DefaultSmartCameraScreenParamsProvider(boolean isBarcodeProductSearchEnabled, boolean isSearchAutoModelsEnabled, OnboardingType onboardingType, boolean isFavoritesMenuEnabled, boolean multimodalEnabled, SectionContentSettings divProConfig, CameraFacing initialCameraFacing, boolean featuresFeedV2Enabled, boolean skipOnboardings, boolean educationOnboardingEnabled, boolean skipSplashScreen) {
        this.isBarcodeProductSearchEnabled = isBarcodeProductSearchEnabled;
        this.isSearchAutoModelsEnabled = isSearchAutoModelsEnabled;
        this.onboardingType = onboardingType;
        this.isFavoritesMenuEnabled = isFavoritesMenuEnabled;
        this.multimodalEnabled = multimodalEnabled;
        this.divProConfig = divProConfig;
        this.initialCameraFacing = initialCameraFacing;
        this.featuresFeedV2Enabled = featuresFeedV2Enabled;
        this.skipOnboardings = skipOnboardings;
        this.educationOnboardingEnabled = educationOnboardingEnabled;
        this.skipSplashScreen = skipSplashScreen;
    }
}
