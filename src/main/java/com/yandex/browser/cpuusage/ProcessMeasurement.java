/*
 * Reads the CPU ticks of one fixed process id.
 */
package com.yandex.browser.cpuusage;

import com.yandex.alice.storage.DialogCache;

public final class ProcessMeasurement implements Measurement {
    public final int mProcessId;

    public ProcessMeasurement(int processId) {
        this.mProcessId = processId;
    }

    @Override
    public long measure(DialogCache dialogCache) {
        StatReading reading = dialogCache.readStat(this.mProcessId);
        if (reading != null) {
            return reading.getTotalCpuTicks();
        }
        // An unreadable stat gives 0, not -1, so the recorder treats it as a real reading.
        return 0;
    }
}
