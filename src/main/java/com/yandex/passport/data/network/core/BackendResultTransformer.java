package com.yandex.passport.data.network.core;

import com.yandex.passport.common.network.BackendResult;

/**
 * Maps a backend result, together with the call's parameters, to the value the request returns.
 */
public interface BackendResultTransformer {
    Object transformResult(Object obj, BackendResult backendResult);
}
