/*
 * Holds the preferences where FeaturesFeedV1FeatureActivator writes the features_feed_is_new flag,
 * and the listener that activator calls with false each time the feed opens.
 */
package com.yandex.smartcam.screen.featuresfeed;

import com.yandex.smartcam.screen.SmartCameraScreenPreferences;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider$$ExternalSyntheticLambda2;

public final class FeaturesFeedIsNewController {

    public final SmartCameraScreenPreferences prefs;

    public FeaturesFeedIsNewController(SmartCameraScreenPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Called when the isNew status changes.
     */
    public FavoritesMenuItemProvider$$ExternalSyntheticLambda2 isNewChangedListener;
}
