/*
 * Receives the outcome of a direct image search started from the omnibox and reports it to the
 * "main" reporter. Success needs both a null error and a non-null WebContents. In that case it
 * first brings the opened tab into view and then logs a success event.
 */
package com.yandex.browser.imagesearch;

import com.yandex.browser.report.ImageSearchReportManager;
import com.yandex.report.ReportManager;

import org.chromium.content_public.browser.WebContents;

public final class DirectImageSearcherBridge {
    public final DirectImageSearcher mDelegate;

    public DirectImageSearcherBridge(DirectImageSearcher directImageSearcher) {
        this.mDelegate = directImageSearcher;
    }

    public final void onImageSearchResult(String error, WebContents webContents) {
        DirectImageSearcher directImageSearcher = this.mDelegate;
        ImageSearchReportManager imageSearchReportManager = directImageSearcher.mReportManager;
        if (error == null && webContents != null) {
            directImageSearcher.ensureOpenedTabVisible(webContents);
            // getClass() only forces a NullPointerException if the searcher has no report manager.
            imageSearchReportManager.getClass();
            ReportManager.getReporter("main").logEvent("direct image search in omnibox start success");
        } else if (webContents != null) {
            imageSearchReportManager.getClass();
            ReportManager.getReporter("main").logEvent("direct image search in omnibox start fail");
        } else {
            imageSearchReportManager.getClass();
            ReportManager.getReporter("main").logEvent("direct image search in omnibox start fail");
        }
    }
}
