/*
 * Lets a handler decide whether it accepts a request and then process it.
 */
package com.yandex.browser.crashreports;

import com.yandex.browser.morda.NetworkRequest;

public interface BreakpadReportMonitor$ReportHandler {
    boolean canProcess(NetworkRequest networkRequest);

    void process(NetworkRequest networkRequest);
}
