package com.yandex.smartcam.screen.featuresfeed;

import com.yandex.smartcam.screen.di.DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl;

/**
 * Responsible for managing the process of activating and deactivating the Features Feed feature.
 */
public final class FeaturesFeedActivator {
    /**
     * Only the screen component is stored; this class adds no activation or deactivation logic of
     * its own.
     */
    public final DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl component;

    public FeaturesFeedActivator(DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl component) {
        this.component = component;
    }
}
