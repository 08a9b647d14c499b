/*
 * Logs "tab overscroll" events with the tab's URL, masked as "incognito" for incognito tabs, plus
 * its report id, direction and range, on the "main" reporter. When the activity is created with
 * native code, it resolves the lazily injected active-tab scroll source and adds an observer built
 * with this reporter.
 */
package com.yandex.browser.report.reporter;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ActiveTabScrollEventSource;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

public final class TabScrollReporter implements ActivityCreateWithNative {
    /**
     * Lazy, so the scroll source is only obtained in onActivityCreateWithNative and not at
     * construction.
     */
    public final Lazy mScrollEventSource;

    public static void reportOverscroll(TabScrollReporter reporter, ChromiumTab tab, String direction, int range) {
        Map<String, String> params = new HashMap<>();
        params.put("url", tab.mInvariantInfo.isIncognito ? "incognito" : tab.getUrl().getSpec());
        params.put("tid", tab.getTabIdForReporting());
        params.put("direction", direction);
        // The range is logged as decimal text, so 120 becomes "120".
        params.put("range", String.valueOf(range));
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("tab overscroll", (Map) params);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        ((ActiveTabScrollEventSource) mScrollEventSource.get()).mObservers
                .addObserver(new TabScrollReporter$Observer(this, 0));
    }

    public TabScrollReporter(Lazy scrollEventSource) {
        mScrollEventSource = scrollEventSource;
    }
}
