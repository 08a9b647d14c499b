/*
 * Recognises set-default deeplinks by their URI scheme and logs each one to the main reporter. The
 * actual handling is deferred to a listener on the browser loading controller.
 */
package com.yandex.browser.setdefault;

import android.net.Uri;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

public final class SetDefaultBrowserIntentHandler {
    public final BrowserLoadingController browserLoadingController;
    public final Lazy defaultStateChecker;
    public final Lazy defaultStateController;
    public final Lazy defaultSetter;

    public SetDefaultBrowserIntentHandler(Lazy defaultStateController, Lazy defaultSetter, BrowserLoadingController browserLoadingController, Lazy defaultStateChecker) {
        this.defaultStateController = defaultStateController;
        this.defaultSetter = defaultSetter;
        this.browserLoadingController = browserLoadingController;
        this.defaultStateChecker = defaultStateChecker;
    }

    public boolean tryHandleUri(Uri uri) {
        String scheme = uri.getScheme();
        // Only the scheme is checked. A URI without a scheme gives null, which equals neither
        // literal, so the method returns false.
        if ("yndx-setdefaultsettings".equals(scheme) || "setdefault".equals(scheme)) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("handle set default deeplink");
            // Nothing is set here. A listener carrying this handler and the uri is queued on the
            // loading controller, and true is returned at once, meaning only that the URI was
            // claimed.
            this.browserLoadingController.addLoadingListener(new StoreLockController$2(this, 4, uri, false));
            return true;
        }
        return false;
    }
}
