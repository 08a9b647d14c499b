package com.yandex.browser.lib.histograms.scenarios;

/**
 * The background tracing trigger of the keyboard timing: it holds the browser loading controller,
 * which the omnibox tap handler reads to decide whether the trace marker is emitted. The
 * KeyboardShownFromDashboard role of com.yandex.browser.keyboard.KeyboardTeaser (its
 * single-object constructor), moved with its field name.
 */
public final class KeyboardShownFromDashboard$BackgroundTracingTrigger {
    public Object application;

    public KeyboardShownFromDashboard$BackgroundTracingTrigger(Object application) {
        this.application = application;
    }
}
