/*
 * Logs tab folder close events through an AbstractReporter, either the "main" one from
 * ReportManager or one passed in, and also acts as a BlurRendererFactory whose renderers receive
 * that same reporter.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.lib.the.feed.extension.blur.AbstractBlurRenderer;
import com.yandex.lib.the.feed.extension.blur.BlurRendererFactory;
import com.yandex.lib.the.feed.extension.blur.BlurRendererRenderEffect;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class TabFolderReporter implements BlurRendererFactory {
    public final AbstractReporter reporter;

    public TabFolderReporter() {
        this.reporter = ReportManager.getReporter("main");
    }

    public TabFolderReporter(AbstractReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public AbstractBlurRenderer create() {
        return new BlurRendererRenderEffect(this.reporter);
    }

    /**
     * Close reason codes 1 to 5 each map to a "method" value on the "tab folder closed" event. For
     * example, 3 logs method=swipe and 5 logs method=ungrouped.
     */
    public void reportFolderClosed(int closeReason) {
        String closeMethod;
        if (closeReason == 1) {
            closeMethod = "closeall";
        } else if (closeReason == 2) {
            closeMethod = "cross";
        } else if (closeReason == 3) {
            closeMethod = "swipe";
        } else if (closeReason == 4) {
            closeMethod = "tabsclosed";
        } else if (closeReason == 5) {
            closeMethod = "ungrouped";
        } else {
            throw null;
        }
        PlayerSpeed$EnumUnboxingLocalUtility.logReportEvent(this.reporter, "method", closeMethod, "tab folder closed");
    }
}
