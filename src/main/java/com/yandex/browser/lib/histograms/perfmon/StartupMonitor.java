/*
 * Supplies an int status; scenario classes pass it into each ExpectingStage.
 */
package com.yandex.browser.lib.histograms.perfmon;

public interface StartupMonitor {
    int getStatus();
}
