package com.yandex.passport.data.network.core;

import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.common.network.ResponseError;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Base for plain backend requests. Both constructors fill in the same fixed extra argument for the
 * parent.
 */
public abstract class BaseBackendRequest extends AbstractBackendRequest {
    public BaseBackendRequest(CoroutineDispatchers coroutineDispatchers, BackendReporterWrapperImpl backendReporterWrapper, ResultAwareUseCase resultAwareUseCase, BackendResponseTransformer backendResponseTransformer) {
        super(coroutineDispatchers, backendReporterWrapper, resultAwareUseCase, backendResponseTransformer, new WebUiModule(10));
    }

    /**
     * The retrying OkHttp use case is passed on as the ResultAwareUseCase. The response
     * transformer pairs the caller's body serializer with the default error-response serializer,
     * so subclasses supply only the success body shape.
     */
    public BaseBackendRequest(CoroutineDispatchers coroutineDispatchers, BackendReporterWrapperImpl backendReporterWrapper, RetryingOkHttpUseCase retryingOkHttpUseCase, GeneratedSerializer generatedSerializer) {
        this(coroutineDispatchers, backendReporterWrapper, retryingOkHttpUseCase, new AdvanceViewPool(11, generatedSerializer, ResponseError.DefaultErrorResponse.Companion.serializer()));
    }
}
