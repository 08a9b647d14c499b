/*
 * Builds analytics events for the reader button under the "alice reading fab" name. logFabShown
 * sends a separate show event to the main reporter, carrying the page URL and a caller-supplied
 * type.
 */
package com.yandex.browser.tabs.fab.alicereader;

import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.alicereader.AliceReaderReporter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import org.chromium.content_public.browser.WebContents;

public final class FabAliceReaderReporter extends AliceReaderReporter {
    @Override
    public String eventName() {
        return "alice reading fab";
    }

    public void logFabShown(String type) {
        final AbstractReporter reporter = ReportManager.getReporter("main");
        final ReportEventBuilder eventBuilder = new ReportEventBuilder(reporter, "show alice reader fab");
        final WebContents webContents = ((ActiveWebContents) parser).getActiveWebContents();
        // The URL stays "unknown" when there are no active web contents. Incognito pages report
        // only "incognito", never their address.
        String visibleUrl = "unknown";
        if (webContents != null) {
            visibleUrl = webContents.isIncognito() ? "incognito" : webContents.getVisibleUrl().getSpec();
        }
        eventBuilder.addParameter("url", visibleUrl);
        eventBuilder.addParameter("type", type);
        eventBuilder.send();
    }

    public FabAliceReaderReporter(Object parser, int handlerType) {
        super(parser, handlerType);
    }
}
