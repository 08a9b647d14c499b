/*
 * Passes the user's manual quality choice to the FeatureConfigurator by storing it in that
 * object's state field.
 */
package ru.yandex.video.player.impl.tracking;

import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.feature.FeatureConfigurator;

public final class UserQualityAnalyticsObserver implements PlayerAnalyticsObserver {
    public final FeatureConfigurator configurator;

    public UserQualityAnalyticsObserver(FeatureConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override // ru.yandex.video.player.PlayerAnalyticsObserver
    public void onUserManuallySelectedQuality(Integer videoQuality) {
        // Overwrites any earlier choice, and a null quality is stored as is.
        this.configurator.state = videoQuality;
    }
}
