/*
 * On each ANR callback, logs a service error tagged "browser", "anr" and "ANR" through
 * RedirLogReporter, unless the REPORT_ANR_TO_RT feature is disabled.
 */
package com.yandex.browser.report.anr;

import com.yandex.browser.config.Features;
import com.yandex.browser.report.realtime.RedirLogReporter;

import io.appmetrica.analytics.AnrListener;

public final class RedirLogAnrReporter implements AnrListener {

    @Override
    public final void onAppNotResponding() {
        if (Features.REPORT_ANR_TO_RT.isDisabled()) {
            return;
        }

        RedirLogReporter.logServiceError("browser", "anr", "ANR");
    }
}
