/*
 * Pairs a tick count with a thread count, and the shared INVALID instance holds -1 for both.
 */
package com.yandex.pulse.processcpu;

public final class StatParser$Result {
    public static final StatParser$Result INVALID = new StatParser$Result(-1L, -1);
    public final long tickCount;
    public final int threadCount;

    public StatParser$Result(long tickCount, int threadCount) {
        this.tickCount = tickCount;
        this.threadCount = threadCount;
    }
}
