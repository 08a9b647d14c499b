package com.yandex.smartcam.screen.featuresfeed;

/**
 * Responsible for managing activation and deactivation of the Features Feed bottom sheet.
 */
public interface FeaturesFeedFeatureActivator {

    /**
     * Activate the Features Feed feature from the given source.
     *
     * @param source Where the Features Feed feature activated from.
     */
    void activate(FeaturesFeedOpenSource source);

    /**
     * Deactivate the Features Feed feature.
     */
    void deactivate();

    /**
     * Reactivate the Features Feed feature, if it was active.
     */
    void tryReactivate();
}
