/*
 * Requests a client token for a master token through AbstractBackendRequest, which gets the
 * dispatchers, reporter, retrying HTTP use case and both transformers. run wraps the base run.
 * Only after a successful result does it delete the master token's tombstone info, tagged with
 * this request's name. A failure is returned as it is and leaves that info in place.
 */
package com.yandex.passport.data.network

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.AbstractBackendRequest
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import com.yandex.payment.divkit.di.SelectModule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A client token for a master token (GetClientTokenUseCase). SelectModule kind 9 decodes the reply,
 * WebLinkModule kind 8 checks it. A successful request clears the used master token's tombstone
 * info, as every master-token request does.
 */
class GetClientOrMasterTokenByMasterTokenRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    responseTransformer: SelectModule,
    resultTransformer: WebLinkModule,
    override val requestFactory: BackendRequestFactory<Params>,
    val masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : AbstractBackendRequest<GetClientOrMasterTokenByMasterTokenRequest.Params, GetClientOrMasterTokenByMasterTokenRequest.Result>(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
) {

    /**
     * The base run finishes before any tombstone change. The value returned is always the base
     * result itself.
     */
    override suspend fun run(params: Params): kotlin.Result<Result> {
        val result = super.run(params)
        if (result.isSuccess) {
            // The info is keyed by the token's string value. If this call throws, the successful
            // result is not returned.
            masterTokenTombstoneManager.deleteMasterTokenInfo(params.masterToken.value, "GetClientOrMasterTokenByMasterTokenRequest")
        }
        return result
    }

    /**
     * This is the input type of both run and requestFactory, which is typed
     * BackendRequestFactory<Params>.
     */
    data class Params(
        val environment: DataEnvironment,
        val locationId: Long,
        val masterToken: MasterToken,
        val clientId: String,
        val clientSecret: String,
        val applicationPackageName: String,
        val applicationVersion: String,
    )

    /** The client token under access_token. */
    @Serializable
    data class Result(
        @SerialName("access_token") val accessToken: String
    )
}
