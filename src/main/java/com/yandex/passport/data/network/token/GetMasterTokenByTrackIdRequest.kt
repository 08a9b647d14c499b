/*
 * Exchanges a track id, together with the client's id and secret, for a master token through the
 * master-token base request. One injected transformer fills both the response and result roles, so
 * a single object both decodes the reply and maps it to the token. Unlike the sibling token
 * requests, no reply type is declared here.
 */
package com.yandex.passport.data.network.token

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.GetDeviceCodeRequest
import com.yandex.passport.data.network.core.GetMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.BackendReporterWrapperImpl

/**
 * The master token for a track id (AuthorizeByTrackIdUseCase). WebLinkModule kind 12 both decodes
 * the reply (the cookie-token result) and turns it into the MasterToken.
 */
internal class GetMasterTokenByTrackIdRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    transformer: WebLinkModule,
    override val requestFactory: GetDeviceCodeRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager
) : GetMasterTokenBackendRequest<GetMasterTokenByTrackIdRequest.Params>(
    dispatchers,
    reporter,
    rohuc,
    transformer,
    transformer,
    tombstoneManager,
    source = "GetMasterTokenByTrackIdRequest"
) {

    /**
     * Every value is required and none is nullable. The request factory reads them to build the
     * call.
     */
    data class Params(
        val environment: DataEnvironment,
        val trackId: String,
        val clientId: String,
        val clientSecret: String,
    )
}
