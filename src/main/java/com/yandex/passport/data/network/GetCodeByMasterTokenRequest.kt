/*
 * Obtains an authorization code by master token through BaseMasterTokenBackendRequest, which gets
 * Result.serializer(), the tombstone manager and this request's name. The typed execute casts the
 * base's untyped result to Result. Params hand over the token through UsingMasterTokenParams.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BaseMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable

/**
 * An authorization code for the account, by its master token (GetCodeByUidPerformer); without an
 * application id and secret none are sent.
 */
class GetCodeByMasterTokenRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: ExperimentsRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    tombstoneManager,
    "GetCodeByMasterTokenRequest",
) {

    /**
     * map casts only a success value and leaves a failure as it is. The cast matches
     * Result.serializer(), which is passed to the base class.
     */
    suspend fun execute(params: Params): kotlin.Result<Result> = super.execute(params).map { it as Result }

    /**
     * applicationId and applicationSecret are nullable.
     */
    data class Params(
        val locationId: Long,
        val masterToken: MasterToken,
        val environment: DataEnvironment,
        val applicationId: String?,
        val applicationSecret: String?,
    ) : UsingMasterTokenParams {
        /**
         * Exposes the MasterToken's value as the raw token string.
         */
        override fun getMasterTokenRaw(): String? = masterToken.value
    }

    /**
     * Neither field has a default or a SerialName, so the reply must carry the exact keys code and
     * expiresIn, or decoding fails.
     */
    @Serializable
    data class Result(
        val code: String,
        val expiresIn: Int,
    )
}
