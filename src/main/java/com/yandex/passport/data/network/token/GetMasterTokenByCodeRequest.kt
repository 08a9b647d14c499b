package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.core.PassportBackendTransformer
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.DisablePhonishRequest
import com.yandex.passport.data.network.core.GetMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import com.yandex.payment.divkit.di.SelectModule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The master token for an authorization code (AuthorizeByCodeUseCase). PassportBackendTransformer
 * kind 11 decodes the reply, SelectModule kind 12 turns it into the MasterToken.
 */
internal class GetMasterTokenByCodeRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    responseTransformer: PassportBackendTransformer,
    resultTransformer: SelectModule,
    override val requestFactory: DisablePhonishRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager
) : GetMasterTokenBackendRequest<GetMasterTokenByCodeRequest.Params>(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
    tombstoneManager,
    source = "GetMasterTokenByCodeRequest"
) {

    data class Params(
        val environment: DataEnvironment,
        val clientId: String,
        val clientSecret: String,
        val code: String,
        val codeVerifier: String?,
    )

    /** The token under access_token; the transformer treats a missing, empty or "-" one as none. */
    @Serializable
    data class Result(
        @SerialName("access_token") val accessToken: String? = null
    )
}
