package com.yandex.browser.speech.alice.cloud.di;

import com.yandex.div.internal.viewpool.ViewPoolProfiler;

import io.appmetrica.analytics.impl.Ak;

import java.util.HashMap;

/**
 * The Alice cloud's DivKit view pool reporter. Moved, body unchanged, out of
 * com.yandex.pay.widgets.button.stickybutton.metrica.Metrica (its ViewPoolProfiler.Reporter role).
 */
public final class AliceCloudModule$ViewPoolReporter implements ViewPoolProfiler.Reporter {
    public final Ak reporter;

    public AliceCloudModule$ViewPoolReporter(Ak reporter) {
        this.reporter = reporter;
    }

    @Override
    public void reportEvent(HashMap attributes) {
        // Every profiling report goes out under this one fixed event name.
        this.reporter.reportEvent("view pool profiling", attributes);
    }
}
