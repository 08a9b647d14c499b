package com.yandex.quark.speechmode.internal;

/**
 * The toggles speech mode hands to its UI capability, built over the feature that owns them.
 */
public final class SpeechModeToggles {
    public final SpeechModeFeatureImpl feature;

    public SpeechModeToggles(SpeechModeFeatureImpl feature) {
        this.feature = feature;
    }
}
