/*
 * The same setup for requests that use a master token. It builds the default response transformer
 * from the generated serializer and the default error serializer and adds a new WebUiModule(10).
 * The tombstone manager and str go to MasterTokenBackendRequest unchanged.
 */
package com.yandex.passport.data.network.core;

import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ResponseError;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;

import kotlinx.serialization.KSerializer;

public abstract class BaseMasterTokenBackendRequest extends MasterTokenBackendRequest {
    public BaseMasterTokenBackendRequest(CoroutineDispatchers coroutineDispatchers, BackendReporterWrapperImpl backendReporterWrapper, RetryingOkHttpUseCase retryingOkHttpUseCase, KSerializer generatedSerializer, MasterTokenTombstoneManager masterTokenTombstoneManager, String str) {
        super(coroutineDispatchers, backendReporterWrapper, retryingOkHttpUseCase, new DefaultBackendResponseTransformer(generatedSerializer, ResponseError.DefaultErrorResponse.Companion.serializer()), new WebUiModule(10), masterTokenTombstoneManager, str);
    }
}
