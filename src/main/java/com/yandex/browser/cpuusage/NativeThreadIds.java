/*
 * Five thread ids fixed at construction. NativeBrowserThreadsState holds one once they are known,
 * and ThreadRecordersPopulationTask passes it to the CPU usage monitor.
 */
package com.yandex.browser.cpuusage;

/**
 * The ids of the native browser threads whose CPU usage is recorded.
 */
public final class NativeThreadIds {
    public final int dbThreadId;
    public final int fileThreadId;
    public final int fileUserBlockingThreadId;
    public final int cacheThreadId;
    public final int ioThreadId;

    /**
     * These are five positional ints, so swapping two of them mislabels threads with no error.
     */
    public NativeThreadIds(int dbThreadId, int fileThreadId, int fileUserBlockingThreadId, int cacheThreadId, int ioThreadId) {
        this.dbThreadId = dbThreadId;
        this.fileThreadId = fileThreadId;
        this.fileUserBlockingThreadId = fileUserBlockingThreadId;
        this.cacheThreadId = cacheThreadId;
        this.ioThreadId = ioThreadId;
    }
}
