/*
 * Holds one stat reading's four CPU time counters and a start time.
 */
package com.yandex.browser.cpuusage;

public final class StatReading {
    public final long csTime;
    public final long uTime;
    public final long sTime;
    public final long cuTime;
    public final long startTime;

    public StatReading(long uTime, long sTime, long cuTime, long csTime,
            long startTime) {
        this.uTime = uTime;
        this.sTime = sTime;
        this.cuTime = cuTime;
        this.csTime = csTime;
        this.startTime = startTime;
    }

    /**
     * Adds the user, system, children's user and children's system counters; startTime is not part
     * of the total.
     */
    public final long getTotalCpuTicks () {
      return this.uTime + this.sTime + this.cuTime + this.csTime;
    }
}
