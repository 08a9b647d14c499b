package com.yandex.searchapp.flexntp;

import android.app.Application;

import ru.yandex.searchplugin.morda.InitialPermissionsStatusTrackerImpl;

/**
 * Only stores the application and the permissions tracker. It has no behaviour of its own here.
 */
public final class InitialPermissionsSessionnessSuppressor {
    public final Application application;
    public final InitialPermissionsStatusTrackerImpl initialPermissionsStatusTracker;

    public InitialPermissionsSessionnessSuppressor(Application application, InitialPermissionsStatusTrackerImpl initialPermissionsStatusTracker) {
        this.application = application;
        this.initialPermissionsStatusTracker = initialPermissionsStatusTracker;
    }
}
