/*
 * Groups three non-null, final references: the pilot proxy config, a RedirLogReporterWrapper and a
 * BrowserLoadingController. They travel as one constructor argument and cannot be reassigned once
 * the holder is built, so every reader sees the same three objects.
 */
package com.yandex.browser.pilot;

import androidx.annotation.NonNull;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

public final class LibBroPilotProxyDependencies {
    @NonNull
    public final LibBroPilotProxyConfig pilotProxyConfig;

    @NonNull
    public final RedirLogReporterWrapper redirLogReporterWrapper;

    @NonNull
    public final BrowserLoadingController browserLoadingController;

    public LibBroPilotProxyDependencies(@NonNull LibBroPilotProxyConfig pilotProxyConfig,
            @NonNull RedirLogReporterWrapper redirLogReporterWrapper,
            @NonNull BrowserLoadingController browserLoadingController) {
        this.pilotProxyConfig = pilotProxyConfig;
        this.redirLogReporterWrapper = redirLogReporterWrapper;
        this.browserLoadingController = browserLoadingController;
    }
}
