/*
 * No-op logger that ignores resets and events, so nothing is timed or reported.
 */
package com.yandex.browser.helpers;

public final class StartTimeMetricaLogger$Fake extends StartTimeMetricaLogger {
    public StartTimeMetricaLogger$Fake() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onEvent(StartTimeMetricaLogger$Event event) {
    }
}
