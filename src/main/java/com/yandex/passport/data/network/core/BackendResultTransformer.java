/*
 * Combines a request's params with the BackendResult it produced to build the caller's final value
 * R.
 */
package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.BackendResult;
import com.yandex.passport.common.network.ResponseError;

public interface BackendResultTransformer<P, T, E extends ResponseError, R> {
    R transformResult(P params, BackendResult<T, E> backendResult);
}
