/*
 * Immutable holder that bundles four injected portal-push dependencies: the controller behind a
 * DoubleCheckProvider, the reporter behind an AppComponentProvider, and a settings invalidator and
 * topics manager, each wrapped in an Optional. Each field is assigned once in the constructor and
 * read directly.
 */
package com.yandex.browser.push.portal;

import com.yandex.browser.AppComponentProvider;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

/**
 * Portal push notification API
 */
public final class PortalPush {

    public final DoubleCheckProvider mPortalPushController;

    public final AppComponentProvider mPortalPushReporter;

    public final Optional mSettingsInvalidator;

    public final Optional mPortalPushTopicsManager;

    public PortalPush(
            DoubleCheckProvider mPortalPushController,
            AppComponentProvider mPortalPushReporter,
            Optional mSettingsInvalidator,
            Optional mPortalPushTopicsManager) {
        this.mPortalPushController = mPortalPushController;
        this.mPortalPushReporter = mPortalPushReporter;
        this.mSettingsInvalidator = mSettingsInvalidator;
        this.mPortalPushTopicsManager = mPortalPushTopicsManager;
    }
}
