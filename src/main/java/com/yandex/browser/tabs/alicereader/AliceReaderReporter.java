package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.report.ReportManager;

import org.chromium.content_public.browser.WebContents;

/**
 * Base of the alice reader reporters: each reader click goes to the main reporter under the
 * subclass's event name.
 */
public abstract class AliceReaderReporter {
    // The ActiveWebContents of the page being read.
    public final Object parser;

    public AliceReaderReporter(Object parser, int handlerType) {
        this.parser = parser;
    }

    public abstract String eventName();

    /**
     * The URL parameter is "unknown" with no active page and "incognito" for incognito pages, so
     * an incognito page's address is never sent.
     */
    public void logClick(String type) {
        ReportEventBuilder event = new ReportEventBuilder(ReportManager.getReporter("main"), eventName());
        WebContents webContents = ((ActiveWebContents) parser).getActiveWebContents();
        event.addParameter("url", webContents == null ? "unknown"
                : webContents.isIncognito() ? "incognito" : webContents.getVisibleUrl().getSpec());
        event.addParameter("type", type);
        event.send();
    }
}
