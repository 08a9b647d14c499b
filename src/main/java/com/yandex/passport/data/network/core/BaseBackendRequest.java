/*
 * Base for backend requests that pass their setup to AbstractBackendRequest. The second
 * constructor builds a DefaultBackendResponseTransformer from the request's generated serializer
 * and the default error-response serializer, then delegates to the first. The first adds a new
 * WebUiModule(10) as the last argument.
 */
package com.yandex.passport.data.network.core;

import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.common.network.ResponseError;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;

import kotlinx.serialization.KSerializer;

public abstract class BaseBackendRequest<P, R> extends AbstractBackendRequest<P, R> {
    public BaseBackendRequest(CoroutineDispatchers coroutineDispatchers, BackendReporterWrapperImpl backendReporterWrapper, ResultAwareUseCase resultAwareUseCase, BackendResponseTransformer backendResponseTransformer) {
        super(coroutineDispatchers, backendReporterWrapper, resultAwareUseCase, backendResponseTransformer, new WebUiModule(10));
    }

    public BaseBackendRequest(CoroutineDispatchers coroutineDispatchers, BackendReporterWrapperImpl backendReporterWrapper, RetryingOkHttpUseCase retryingOkHttpUseCase, KSerializer generatedSerializer) {
        // Only the success type varies between requests; error bodies are always parsed with
        // ResponseError.DefaultErrorResponse's serializer.
        this(coroutineDispatchers, backendReporterWrapper, retryingOkHttpUseCase, new DefaultBackendResponseTransformer(generatedSerializer, ResponseError.DefaultErrorResponse.Companion.serializer()));
    }
}
