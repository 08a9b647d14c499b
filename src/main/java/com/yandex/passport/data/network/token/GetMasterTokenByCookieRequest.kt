/*
 * Declares a master-token backend request whose input is a host with its cookies and client
 * credentials, and whose output is a serializable token result. Request execution lives in the
 * generic GetMasterTokenBackendRequest base, which receives every constructor collaborator except
 * requestFactory, which is overridden here instead.
 */
package com.yandex.passport.data.network.token

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.models.TokenResult
import com.yandex.passport.data.network.ExperimentsRequest
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.GetMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hands the base its collaborators in a different order than received, plus a fixed source string.
 */
internal class GetMasterTokenByCookieRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    linkModule: WebLinkModule,
    webModule: WebModule,
    override val requestFactory: ExperimentsRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager
) : GetMasterTokenBackendRequest<GetMasterTokenByCookieRequest.Params>(
    dispatchers,
    reporter,
    rohuc,
    linkModule,
    webModule,
    tombstoneManager,
    source = "GetMasterTokenByCookieRequest"
) {

    /**
     * Inputs typed as the base class's parameter type; trackId alone may be null.
     */
    data class Params(
        val environment: DataEnvironment,
        val cookieHost: String,
        val cookies: String,
        val trackId: String?,
        val locationId: Long,
        val clientId: String,
        val clientSecret: String,
    )

    /**
     * The JSON key access_token fills accessToken; status is kept as a plain string.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("access_token") val accessToken: String
    ) : TokenResult {
        /**
         * Fulfils TokenResult by returning accessToken unchanged.
         */
        override val resultToken: String
            get() = accessToken
    }
}
