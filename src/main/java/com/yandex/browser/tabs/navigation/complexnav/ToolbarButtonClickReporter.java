/*
 * Logs a "bottom bar button navigate" event to the "main" reporter with the button type, the
 * caller-supplied target and a source describing the current screen. The source comes from the
 * early tab type and is then overridden by the tab list's visibility, and after that by an open
 * NTP.
 */
package com.yandex.browser.tabs.navigation.complexnav;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ToolbarButtonClickReporter {
    public final EarlyTabTypeEvents earlyTabTypeEvents;
    public final TabListVisibilityMonitor tabListVisibilityMonitor;
    public final TabPageFacade tabPageFacade;

    public ToolbarButtonClickReporter(EarlyTabTypeEvents earlyTabTypeEvents,
                                      TabListVisibilityMonitor tabListVisibilityMonitor,
                                      SearchAppTabPageFacade tabPageFacade) {
        this.earlyTabTypeEvents = earlyTabTypeEvents;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
        this.tabPageFacade = tabPageFacade;
    }

    public final void reportClick(String type, String target) {
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        Pair typePair = new Pair("type", type);
        // Источник определяется по типу текущей вкладки, менеджер вкладок и NTP имеют приоритет
        int ordinal = earlyTabTypeEvents.tabType.ordinal();
        // Ordinals 1 and 11 map to "serp", 15 maps to "alice" and every other ordinal maps to
        // "url". For example, ordinal 11 gives "serp" and ordinal 3 gives "url".
        String source = ordinal != 1 && ordinal != 11 ? ordinal != 15 ? "url" : "alice" : "serp";
        // The tab list check comes first, so a visible tab manager is reported even when an NTP is
        // also open.
        if (this.tabListVisibilityMonitor.mIsVisible) {
            source = "tab manager";
        } else if (this.tabPageFacade.isNtpOpened$1()) {
            source = "ntp";
        }
        // The three pairs form the event parameters; the target is passed through unchanged from
        // the caller.
        reporter.logEvent("bottom bar button navigate", MapsKt.mapOf(typePair, new Pair("source", source), new Pair("target", target)));
    }
}
