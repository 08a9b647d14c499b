/*
 * Asks the backend to add this device to the account's Plus devices. execute sends Params through
 * the master-token base request: the request factory builds the HTTP call, the response
 * transformer decodes the reply into Response, and the result transformer produces a
 * ManagingPlusDevicesResult. Unlike the requests that take a tombstone manager directly, this one
 * takes it from the UsingMasterTokenRequestUseCase.
 */
package com.yandex.passport.data.network

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.MasterTokenBackendRequest
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Adds the device to the account's Plus devices (TryAddPlusDeviceUseCase). WebLinkModule kind 10
 * decodes the reply, WebModule kind 10 turns it into a ManagingPlusDevicesResult.
 */
class TryAddPlusDeviceRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: RequestFactory,
    responseTransformer: WebLinkModule,
    resultTransformer: WebModule,
    masterTokenUseCase: UsingMasterTokenRequestUseCase,
) : MasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
    masterTokenUseCase.masterTokenTombstoneManager,
    "TryAddPlusDeviceRequest",
) {

    /**
     * The base returns an untyped value. map casts a success to ManagingPlusDevicesResult and
     * leaves a failure unchanged.
     */
    suspend fun execute(params: Params): kotlin.Result<ManagingPlusDevicesResult> =
        super.execute(params).map { it as ManagingPlusDevicesResult }

    /**
     * The values the call is built from. service and brand are required, non-null strings, next to
     * the location and environment.
     */
    data class Params(
        val locationId: Long,
        val masterToken: MasterToken,
        val environment: DataEnvironment,
        val service: String,
        val brand: String,
    ) : UsingMasterTokenParams {
        /**
         * Hands the token's value to the base request unchanged.
         */
        override fun getMasterTokenRaw(): String? = masterToken.value
    }

    /** The reply: result "available" means the device was added. */
    @Serializable
    data class Response(
        val result: String? = null,
        @SerialName("request_id") val requestId: String? = null,
    )

    /**
     * Unlike Response, both fields are non-null, so the result transformer must settle a missing
     * result or request_id before it builds this.
     */
    data class ManagingPlusDevicesResult(val hasDeviceAdded: Boolean, val requestId: String)

    /** No file holds the request's path or query, so building it throws (session-6 rule). */
    class RequestFactory(
        val requestCreator: RequestCreator,
        val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Any?> {
        override suspend fun createRequest(params: Any?): Request =
            throw IllegalStateException("body in no file")
    }
}
