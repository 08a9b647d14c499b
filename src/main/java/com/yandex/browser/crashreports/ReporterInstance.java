/*
 * Declares the single call that starts crash monitoring.
 */
package com.yandex.browser.crashreports;

public interface ReporterInstance {
    void startCrashMonitoring();
}
