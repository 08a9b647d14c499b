/*
 * Runnable that, when run, copies its fixed flag into RedirLogReporter.sIsEnabled, on whichever
 * thread runs it.
 */
package com.yandex.browser.report.realtime;

public final class SetEnabledRunnable implements Runnable {
    public final boolean enabled;

    public SetEnabledRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        RedirLogReporter.sIsEnabled = this.enabled;
    }
}
