package com.yandex.searchapp.flexntp;

import android.app.Application;

import com.yandex.browser.activator.sessionness.SessionnessSuppressor;

import okhttp3.Handshake;

import ru.yandex.searchplugin.morda.InitialPermissionsStatusTrackerImpl;

/**
 * Stores the application and the permissions tracker; suppresses sessionness while the initial
 * permissions flow is not shown and its status is not 3.
 */
public final class InitialPermissionsSessionnessSuppressor implements SessionnessSuppressor {
    public final Application application;
    public final InitialPermissionsStatusTrackerImpl initialPermissionsStatusTracker;

    public InitialPermissionsSessionnessSuppressor(Application application, InitialPermissionsStatusTrackerImpl initialPermissionsStatusTracker) {
        this.application = application;
        this.initialPermissionsStatusTracker = initialPermissionsStatusTracker;
    }

    @Override
    public boolean shouldSuppressSessionness() {
        return !Handshake.Companion.shouldShowWelcomeFragment(application)
                && initialPermissionsStatusTracker.getCurrentStatus() != 3;
    }
}
