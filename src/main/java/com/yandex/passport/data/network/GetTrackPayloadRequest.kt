/*
 * Reads an account's track payload. invoke packs its arguments into Params and runs them through
 * the master-token base request, whose injected response and result transformers decode the reply
 * and build the Result. The base takes the raw master token from Params. The untyped success value
 * is then cast back to Result.
 */
package com.yandex.passport.data.network

import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.MasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable

/**
 * The payload of an account's track (GetTrackPayloadPerformer). WebLinkModule kind 9 decodes the
 * reply, WebModule kind 9 returns its Result or throws its error.
 */
class GetTrackPayloadRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    responseTransformer: WebLinkModule,
    resultTransformer: WebModule,
    override val requestFactory: ExperimentsRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager,
) : MasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    responseTransformer,
    resultTransformer,
    tombstoneManager,
    "GetTrackPayloadRequest",
) {

    /**
     * The arguments go into Params in its constructor order. A failure from execute stays a
     * failure, and only a success is cast.
     */
    suspend operator fun invoke(
        environment: DataEnvironment,
        contentId: Long,
        processTag: String?,
        masterToken: MasterToken,
    ): kotlin.Result<Result> = execute(Params(environment, contentId, processTag, masterToken)).map { it as Result }

    /**
     * contentId and processTag go to the request factory, and processTag may be null. masterToken
     * is what the base request reads through getMasterTokenRaw.
     */
    data class Params(
        val environment: DataEnvironment,
        val contentId: Long,
        val processTag: String?,
        val masterToken: MasterToken,
    ) : UsingMasterTokenParams {
        /**
         * Hands the token's value to the base request unchanged.
         */
        override fun getMasterTokenRaw(): String? = masterToken.value
    }

    /** The track's payload, read by GetTrackPayloadPerformer. */
    @Serializable
    data class Result(val payload: Map<String, String>)
}
