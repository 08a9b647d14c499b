/*
 * Converts a raw OkHttp Response into a BackendResult holding either a T value or an E error.
 */
package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.BackendResult;
import com.yandex.passport.common.network.ResponseError;

import okhttp3.Response;

public interface BackendResponseTransformer<T, E extends ResponseError> {
    BackendResult<T, E> transformResponse(Response response);
}
