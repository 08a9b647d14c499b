/*
 * Keeps a logs provider and a lazily resolved mode navigator. The navigator is not obtained until
 * its Lazy is first read.
 */
package com.yandex.smartcamera.search2.freeze;

import com.yandex.smartcam.analytics.LogsProviderImpl;

import dagger.Lazy;

public final class ModeAutoNavigationHandler {
    public final LogsProviderImpl logsProvider;
    public final Lazy modeNavigator;

    public ModeAutoNavigationHandler(Lazy modeNavigator, LogsProviderImpl logsProvider) {
        this.modeNavigator = modeNavigator;
        this.logsProvider = logsProvider;
    }
}
