/*
 * Attaches per-tab observation for RendererReportManager. For each WebContents a tab gets, it
 * creates a mode-0 RendererReportManager$Observer$1 that handles renderer death, while this class
 * tracks the tab lifecycle itself. A finished load moves the tab into the manager's live set and
 * updates the open-tab counters, and destroying the tab removes it from every collection. Finished
 * primary-main-frame navigations are screened by error code, and either a service error or, for
 * 5xx responses, a native report is logged.
 */
package com.yandex.browser.report;

import J.N;

import android.net.Uri;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;
import com.yandex.browser.report.realtime.RTUtils;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;

import java.util.HashMap;
import java.util.HashSet;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class RendererReportManager$Observer extends WebContentsObserverOnTab {

    public final RendererReportManager reportManager;
    public final BaseTabController mTabController;

    /**
     * Keeps the manager whose tab sets and counters this observer updates, and the tab controller
     * that the crash handler reads for readability state.
     */
    public RendererReportManager$Observer(RendererReportManager reportManager, BaseTabController tabController, ChromiumTab tab) {
        super(tab);
        this.reportManager = reportManager;
        this.mTabController = tabController;
    }

    @Override
    public final WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
        // The same WebContents is passed twice: once for the superclass to observe and once kept
        // for crash-time queries.
        return new RendererReportManager$Observer$1(this, webContents, webContents, tab);
    }

    @Override
    public final void onDestroyed(Tab tab) {
        // Stops observing the tab's contents, then drops the tab from the observer map and both
        // tab sets so later pause and resume counts no longer include it.
        removeWebContentsObserver();
        ChromiumTab chromiumTab = (ChromiumTab) tab;
        RendererReportManager manager = this.reportManager;
        HashMap observerMap = manager.mObserverMap;
        observerMap.containsKey(chromiumTab);
        observerMap.remove(chromiumTab);
        manager.mUnloadedTabs.remove(chromiumTab);
        manager.mLiveTabs.remove(chromiumTab);
    }

    @Override
    public final void onDidFinishNavigationInPrimaryMainFrame(Tab tab, NavigationHandle navigationHandle) {
        ChromiumTab chromiumTab = (ChromiumTab) tab;
        // Codes listed in the condition and in the two switch ranges skip the 5xx check and fall
        // through to the service-error report at the end; any other code, including 0, reaches the
        // HTTP status check and returns.
        int errorCode = navigationHandle.mErrorCode;
        // SSL and certificate errors are reported below; other navigations are only checked for a 5xx response.
        if (errorCode != -217 && errorCode != -210 && errorCode != -123 && errorCode != -117 && errorCode != -107
                && errorCode != -135 && errorCode != -134 && errorCode != -126 && errorCode != -125) {
            switch (errorCode) {
                case -208:
                case -207:
                case -206:
                case -205:
                case -204:
                case -203:
                case -202:
                case -201:
                case -200:
                    break;
                default:
                    switch (errorCode) {
                        case -114:
                        case -113:
                        case -112:
                        case -111:
                        case -110:
                            break;
                        default:
                            {
                                int httpStatusCode = navigationHandle.mHttpStatusCode;
                                // Only statuses 500 through 599 qualify, e.g. 503 does while 499
                                // and 600 do not; the native report is also gated by a feature
                                // flag and skipped for incognito tabs.
                                if (httpStatusCode >= 500 && httpStatusCode < 600) {
                                    String spec = navigationHandle.mUrl.getSpec();
                                    boolean isInPrimaryMainFrame = navigationHandle.mIsInPrimaryMainFrame;
                                    boolean isIncognito = chromiumTab.mInvariantInfo.isIncognito;
                                    if (Features.REPORT_INTERNAL_SERVER_ERRORS.isEnabled() && !isIncognito) {
                                        N.MXbLmwPP(spec, isInPrimaryMainFrame);
                                    }
                                }
                                // Returning here keeps ordinary navigations away from the error
                                // report below.
                                return;
                            }
                    }
                    break;
            }
        }
        String reportedUrl = navigationHandle.mUrl.getSpec();
        boolean incognito = chromiumTab.mInvariantInfo.isIncognito;
        // Incognito navigations swap the URL for a fixed placeholder before parsing and user-info
        // stripping, so the real address never reaches the report.
        if (incognito) {
            reportedUrl = "https://incognito";
        }
        Uri uri = Uri.parse(reportedUrl);
        // Both the parsed Uri and the cleaned string are handed to the lambda passed to
        // logServiceError.
        String clearedUrl = RTUtils.clearUserInfoFromUrl(reportedUrl);
        RedirLogReporter.logServiceError("browser", "browser_ssl_error", "browser_ssl_error", null,
                new CameraUseCaseAdapter$$ExternalSyntheticLambda1(13, clearedUrl, uri));
    }

    @Override
    public final void onLoadStopped(ChromiumTab chromiumTab) {
        RendererReportManager rendererReportManager = this.reportManager;
        // A tab that finished loading is no longer unloaded; adding it to the live set counts as a
        // new open only when it was not already live.
        rendererReportManager.mUnloadedTabs.remove(chromiumTab);
        HashSet liveTabs = rendererReportManager.mLiveTabs;
        if (liveTabs.add(chromiumTab)) {
            rendererReportManager.mTotalTabsOpened++;
            // The peak is taken after the add; e.g. a live size of 3 with a previous max of 2 sets
            // the max to 3.
            rendererReportManager.mMaxLiveTabsOpened = Math.max(rendererReportManager.mMaxLiveTabsOpened, liveTabs.size());
        }
    }
}
