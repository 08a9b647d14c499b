/*
 * Turns on the component named com.yandex.browser.PdfViewerInterceptor when the deferred browser
 * start runs, so enabling it waits for that deferred phase.
 */
package com.yandex.browser.tabs.pdfviewer.interceptor;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class PdfViewerSystemInterceptorEnabledSwitcher implements DeferredActivityStart {
    public final PayloadRetriever packageComponentController;

    public PdfViewerSystemInterceptorEnabledSwitcher(PayloadRetriever packageComponentController) {
        this.packageComponentController = packageComponentController;
    }

    @Override
    public final void onDeferredBrowserStart() {
        this.packageComponentController.setComponentEnabledSetting("com.yandex.browser.PdfViewerInterceptor", true);
    }
}
