/*
 * Combines a T value and a BackendResult into a resulting T.
 */
package com.yandex.iot.network;

public interface BackendResultTransformer<T> {
   T transformResult(T successResult, BackendResult failedResult);
}
