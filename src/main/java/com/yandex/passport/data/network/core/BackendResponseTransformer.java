package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.BackendResult;

import okhttp3.Response;

/**
 * Turns a raw OkHttp response into a BackendResult, success or error.
 */
public interface BackendResponseTransformer {
    BackendResult transformResponse(Response response);
}
