package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Holds the nested types that the callers use; the request's own parameters and path are in no
 * file.
 */
class GetConfigRequest {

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

    /** The config reply, as ExperimentsRequest.Result: nothing reads it and its fields are in no file. */
    @Serializable
    class Result
}
