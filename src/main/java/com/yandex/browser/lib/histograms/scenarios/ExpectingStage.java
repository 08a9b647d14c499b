package com.yandex.browser.lib.histograms.scenarios;

import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;

/**
 * One stage of a timed scenario: armed by setExpecting(), disarmed by reset(). Arming takes the
 * startup status, which goes with the stage's sample as its source.
 */
public final class ExpectingStage {
    public final StartupMonitor mStartupMonitor;
    public boolean expecting;
    public int source;

    public ExpectingStage(StartupMonitor startupMonitor) {
        mStartupMonitor = startupMonitor;
    }

    public void setExpecting() {
        expecting = true;
        source = mStartupMonitor.getStatus();
    }

    public void reset() {
        expecting = false;
    }
}
