package com.yandex.browser.report.reporter;

import com.yandex.report.ReportBundle;

/**
 * Shared base of both action infos: the report bundle starts with the page url, and each info
 * names its event.
 */
public abstract class OverlayWindowReporter$OverlayWindowVideoActionInfoCommon {
    public final ReportBundle parser;

    public OverlayWindowReporter$OverlayWindowVideoActionInfoCommon(String action) {
        ReportBundle bundle = new ReportBundle();
        parser = bundle;
        bundle.put("url", action);
    }

    public abstract String getEvent();
}
