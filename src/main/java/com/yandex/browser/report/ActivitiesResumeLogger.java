/*
 * Shared state for the kind-0 ActivitiesResumeLogger$1 listener: the loading controller decides
 * cold starts, the last paused name and its configuration-change flag guard rotation resumes, and
 * the name set and AppLaunchInfo supply launch type and report details.
 */
package com.yandex.browser.report;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.utils.AppLaunchInfo;

import java.util.HashSet;

public final class ActivitiesResumeLogger {
    public final BrowserLoadingController mBrowserLoadingController;
    public String mLastPaused;
    public boolean mLastPauseWithChangingConfiguration;
    public final HashSet mCurrentActivities = new HashSet();
    public final AppLaunchInfo mResumeReporter;

    public ActivitiesResumeLogger(BrowserLoadingController browserLoadingController, AppLaunchInfo appLaunchInfo) {
        this.mBrowserLoadingController = browserLoadingController;
        this.mResumeReporter = appLaunchInfo;
    }
}
