/*
 * Immutable snapshot of one process: thread count, CPU tick count and three memory sizes. The
 * constructor takes thread count first, then ticks, private, shared and total memory, which is not
 * the field order.
 */
package com.yandex.pulse.processcpu;

public final class ProcessStats {
    public final long memoryBytes;
    public final long sharedMemoryBytes;
    public final long privateMemoryBytes;
    public final long tickCount;
    public final int threadCount;

    public ProcessStats(int threadCount, long tickCount, long privateMemoryBytes, long sharedMemoryBytes, long memoryBytes) {
        this.tickCount = tickCount;
        this.threadCount = threadCount;
        this.privateMemoryBytes = privateMemoryBytes;
        this.sharedMemoryBytes = sharedMemoryBytes;
        this.memoryBytes = memoryBytes;
    }
}
