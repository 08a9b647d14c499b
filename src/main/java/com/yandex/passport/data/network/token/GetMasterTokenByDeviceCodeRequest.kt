package com.yandex.passport.data.network.token

import com.yandex.iot.web.di.WebUiModule
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.GetConfigRequest
import com.yandex.passport.data.network.core.GetMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.PassportRequestTransformer
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The master token for a device code (AuthorizeByDeviceCodeUseCase). PassportRequestTransformer
 * kind 11 decodes the reply, WebUiModule kind 11 turns it into the MasterToken.
 */
internal class GetMasterTokenByDeviceCodeRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    responseTransformer: PassportRequestTransformer,
    resultTransformer: WebUiModule,
    override val requestFactory: GetConfigRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager
) : GetMasterTokenBackendRequest<GetMasterTokenByDeviceCodeRequest.Params>(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
    tombstoneManager,
    source = "GetMasterTokenByDeviceCodeRequest"
) {

    data class Params(
        val environment: DataEnvironment,
        val deviceCode: String,
        val clientId: String,
        val clientSecret: String,
    )

    /** The token under access_token; the transformer treats a missing, empty or "-" one as none. */
    @Serializable
    data class Result(
        @SerialName("access_token") val accessToken: String? = null
    )
}
