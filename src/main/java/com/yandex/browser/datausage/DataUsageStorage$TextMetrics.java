package com.yandex.browser.datausage;

/**
 * The text metrics getMetrics builds: the measured view (vinsDirectiveKind) and the text laid out
 * at its width (logger). Once classId 17 of com.yandex.alice.reminders.sync.PayloadRetriever.
 */
public final class DataUsageStorage$TextMetrics {
    public final Object vinsDirectiveKind;
    public final Object logger;

    public DataUsageStorage$TextMetrics(Object vinsDirectiveKind, Object logger) {
        this.vinsDirectiveKind = vinsDirectiveKind;
        this.logger = logger;
    }
}
