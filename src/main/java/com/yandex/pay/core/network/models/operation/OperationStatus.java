/*
 * Lists the four states an operation can report: pending, finished, failed or skipped.
 */
package com.yandex.pay.core.network.models.operation;

public enum OperationStatus {
    PENDING,
    FINISHED,
    FAILED,
    SKIPPED
}
