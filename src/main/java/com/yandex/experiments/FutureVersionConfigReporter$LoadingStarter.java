package com.yandex.experiments;

import com.yandex.browser.LocationProvider$1;
import com.yandex.browser.loader.BrowserLoadingController;

/**
 * Builds a reporter tied to the browser's loading; moved, body unchanged, from
 * FutureVersionConfigReporter's BrowserLoadingController constructor, so the reporter itself does
 * not wait on the loader.
 */
public final class FutureVersionConfigReporter$LoadingStarter {
    private FutureVersionConfigReporter$LoadingStarter() {}

    /**
     * A ready browser process marks reporting initialized at once. Otherwise a loading listener is
     * registered.
     */
    public static FutureVersionConfigReporter create(BrowserLoadingController browserLoadingController) {
        FutureVersionConfigReporter reporter = new FutureVersionConfigReporter();
        LocationProvider$1 loadingListener = new LocationProvider$1(reporter, 10);
        if (browserLoadingController.isBrowserProcessReady()) {
            reporter.isReportingInitialized = true;
        } else {
            browserLoadingController.addLoadingListener(loadingListener);
        }
        return reporter;
    }
}
