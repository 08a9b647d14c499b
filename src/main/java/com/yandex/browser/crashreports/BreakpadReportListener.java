package com.yandex.browser.crashreports;

import com.yandex.browser.morda.NetworkRequest;

/**
 * Told about each breakpad report a handler accepted, with the crash info the handler built.
 */
public interface BreakpadReportListener {
    void onBreakpadReport(NetworkRequest request, CrashInfo info);
}
