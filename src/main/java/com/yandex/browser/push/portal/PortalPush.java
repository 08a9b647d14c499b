/*
 * Holds the four injected handles the portal push feature is reached through: a controller, a
 * reporter, a settings invalidator and a topics manager. The two optional ones may be absent, and
 * none is resolved here.
 */
package com.yandex.browser.push.portal;

import javax.inject.Provider;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

/**
 * Portal push notification API
 */
public final class PortalPush {

    public final DoubleCheckProvider mPortalPushController;

    public final Provider mPortalPushReporter;

    public final Optional mSettingsInvalidator;

    public final Optional mPortalPushTopicsManager;

    /**
     * Each argument is only stored. Every field is final, so the set of handles is fixed for the
     * object's life.
     */
    public PortalPush(
            DoubleCheckProvider mPortalPushController,
            Provider mPortalPushReporter,
            Optional mSettingsInvalidator,
            Optional mPortalPushTopicsManager) {
        this.mPortalPushController = mPortalPushController;
        this.mPortalPushReporter = mPortalPushReporter;
        this.mSettingsInvalidator = mSettingsInvalidator;
        this.mPortalPushTopicsManager = mPortalPushTopicsManager;
    }
}
