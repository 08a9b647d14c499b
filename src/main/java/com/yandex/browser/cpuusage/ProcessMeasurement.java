/*
 * Reports the total CPU ticks of one fixed process id, or 0, not -1, when that process's stat
 * cannot be read.
 */
package com.yandex.browser.cpuusage;


public final class ProcessMeasurement implements Measurement {
    public final int mProcessId;

    public ProcessMeasurement(int processId) {
        this.mProcessId = processId;
    }

    @Override
    public long measure(ProcStat procStat) {
        StatReading reading = procStat.readStat(this.mProcessId);
        if (reading != null) {
            return reading.getTotalCpuTicks();
        }
        return 0;
    }
}
