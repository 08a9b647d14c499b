/*
 * Fetches the one-time code of a 2fa push for a track through the master-token base request, which
 * decodes the reply with Result's serializer. execute hands Params to the base and casts the
 * success value back to Result. Params hands the base the raw master token.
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
 * The one-time code of a 2fa push for a track (GetOtpByTrackUseCase).
 */
class GetPush2faCodeRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: DisablePhonishRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    tombstoneManager,
    "GetPush2faCodeRequest",
) {

    /**
     * map casts only a success. A failure from the base is passed on as it is.
     */
    suspend fun execute(params: Params): kotlin.Result<Result> = super.execute(params).map { it as Result }

    /**
     * The values the request factory builds the call from. trackId may be null.
     */
    data class Params(
        val locationId: Long,
        val masterToken: MasterToken,
        val environment: DataEnvironment,
        val trackId: String?,
    ) : UsingMasterTokenParams {
        /**
         * Passes the token's value to the base request as it is.
         */
        override fun getMasterTokenRaw(): String? = masterToken.value
    }

    /**
     * otp defaults to null, so a reply without that field still decodes and yields a null code.
     */
    @Serializable
    data class Result(val otp: String? = null)
}
