package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.core.PassportBackendTransformer
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.GetChallengeRequest
import com.yandex.passport.data.network.core.GetMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import com.yandex.payment.divkit.di.SelectModule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The master token for a mail social task id (AuthorizeByMailOAuthTaskIdUseCase).
 * PassportBackendTransformer kind 12 decodes the reply, SelectModule's last branch turns it into the MasterToken.
 */
internal class GetMasterTokenByMailishSocialTaskIdRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    responseTransformer: PassportBackendTransformer,
    resultTransformer: SelectModule,
    override val requestFactory: GetChallengeRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager
) : GetMasterTokenBackendRequest<GetMasterTokenByMailishSocialTaskIdRequest.Params>(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
    tombstoneManager,
    source = "GetMasterTokenByMailishSocialTaskIdRequest"
) {

    data class Params(
        val environment: DataEnvironment,
        val socialTaskId: String,
        val clientId: String,
        val clientSecret: String,
    )

    /** The token under access_token; the transformer treats a missing, empty or "-" one as none. */
    @Serializable
    data class Result(
        @SerialName("access_token") val accessToken: String? = null
    )
}
