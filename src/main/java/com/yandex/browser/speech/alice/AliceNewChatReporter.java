/*
 * Logs Alice bottom-bar tooltip events to the main reporter, with the tooltip kind and whether it
 * was shown or clicked.
 */
package com.yandex.browser.speech.alice;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AliceNewChatReporter {
    public final AbstractReporter reporter = ReportManager.getReporter("main");

    /**
     * The string is passed unchanged as the kind value; the two methods differ only in the method
     * value.
     */
    public final void reportTooltipClicked(String str) {
        this.reporter.logEvent("alice bottom bar tooltip", (Map) MapsKt.mapOf(new Pair("kind", str), new Pair("method", "click")));
    }

    public final void reportTooltipShown(String str) {
        this.reporter.logEvent("alice bottom bar tooltip", (Map) MapsKt.mapOf(new Pair("kind", str), new Pair("method", "show")));
    }
}
