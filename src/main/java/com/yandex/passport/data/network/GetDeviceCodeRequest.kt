package com.yandex.passport.data.network

import com.yandex.iot.web.di.WebUiModule
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.network.core.AbstractBackendRequest
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.PassportRequestTransformer
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Asks the backend for a device code: PassportRequestTransformer kind 8 decodes the reply, WebUiModule kind 8
 * returns its Result or throws its error. No file names its parameters, so they stay untyped.
 */
class GetDeviceCodeRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: RequestFactory,
    responseTransformer: PassportRequestTransformer,
    resultTransformer: WebUiModule,
) : AbstractBackendRequest<Any?, GetDeviceCodeRequest.Result>(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
) {

    /**
     * One class of the original build serves several requests' factories; [kind] picks which.
     * Every kind is created (the _Factory classes), but no file holds any kind's request path or
     * query, so each throws (session-6 rule).
     */
    class RequestFactory(
        val requestCreator: RequestCreator,
        val commonBackendQuery: CommonBackendQuery,
        val kind: Int,
    ) : BackendRequestFactory<Any?> {
        override suspend fun createRequest(params: Any?): Request =
            throw IllegalStateException("kind $kind: body in no file")
    }

    /** The device-code reply; no file reads its fields. */
    @Serializable
    class Result

    /** The error reply: one backend error, thrown by the result transformer (WebUiModule kind 8). */
    @Serializable
    data class ErrorResult(val error: BackendError)
}
