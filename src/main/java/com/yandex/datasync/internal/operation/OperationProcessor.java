package com.yandex.datasync.internal.operation;

/**
 * Runs data sync operations, in the order and on the threads that the implementation chooses.
 */
public interface OperationProcessor {
    void run(Operation operation);
}
