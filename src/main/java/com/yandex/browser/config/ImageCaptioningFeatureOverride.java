/*
 * Computes the on/off state pushed to a native feature switch, choosing a rule from the numeric
 * type given at construction.
 */
package com.yandex.browser.config;

public final class ImageCaptioningFeatureOverride extends Feature$NativeFeatureOverride {
    /**
     * Selects the rule: 0 and 2 derive the state from image captioning parameters, 1 mirrors the
     * feature, 3 is always on, and any other value inverts the feature's enabled state.
     */
    public final int type;

    public ImageCaptioningFeatureOverride(String featureName, int type) {
        super(featureName);
        this.type = type;
    }

    // Override that mirrors the feature's own enabled state.
    public ImageCaptioningFeatureOverride(String featureName, boolean unused) {
        super(featureName);
        this.type = 1;
    }

    @Override
    public final boolean getOverrideState(Feature feature) {
        switch (this.type) {
            case 0:
                // Types 0 and 2 cast the feature, so they must only be attached to an
                // ImageCaptioningFeature, or this throws ClassCastException.
                ImageCaptioningFeature imageCaptioningFeature = (ImageCaptioningFeature) feature;
                if (imageCaptioningFeature.isTalkBackSupportEnabled() || ConfigCore.getParam_gJ3kvFI(imageCaptioningFeature, "voiceable_image", false)) {
                    return true;
                }
                return false;
            case 1:
                return feature.isEnabled();
            case 2:
                ImageCaptioningFeature imageCaptioningFeature2 = (ImageCaptioningFeature) feature;
                if (imageCaptioningFeature2.isContextDescriptionEnabled() || imageCaptioningFeature2.isTalkBackSupportEnabled() || ConfigCore.getParam_gJ3kvFI(imageCaptioningFeature2, "voiceable_image", false)) {
                    return true;
                }
                return false;
            case 3:
                Config.isBrowser();
                return true;
            default:
                return !feature.isEnabled();
        }
    }
}
