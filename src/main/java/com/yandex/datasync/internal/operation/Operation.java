package com.yandex.datasync.internal.operation;

/**
 * One unit of data sync work (a local read, a reset, a sync with the server) that an
 * OperationProcessor runs.
 */
public interface Operation {
    void run();
}
