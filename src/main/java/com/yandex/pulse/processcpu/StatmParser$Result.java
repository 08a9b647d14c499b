/*
 * Pairs resident and shared memory sizes in bytes, and the shared INVALID instance holds -1 for
 * each of the two values.
 */
package com.yandex.pulse.processcpu;

public final class StatmParser$Result {
    public static final StatmParser$Result INVALID = new StatmParser$Result(-1L, -1L);
    public final long residentMemoryBytes;
    public final long sharedMemoryBytes;

    public StatmParser$Result(long residentMemoryBytes, long sharedMemoryBytes) {
        this.residentMemoryBytes = residentMemoryBytes;
        this.sharedMemoryBytes = sharedMemoryBytes;
    }
}
