/*
 * Fetches an account's cookies for a host by master token through BaseMasterTokenBackendRequest,
 * which gets Result.serializer(), the tombstone manager and this request's name. The typed execute
 * casts the base's untyped result to Result. Here the master token arrives as a plain string, not
 * a MasterToken.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BaseMasterTokenBackendRequest
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable

/**
 * The auth cookies of an account for a host, by its master token (GetCookieByTokenUseCase).
 */
class GetCookieByTokenRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: GetChallengeRequest.RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    tombstoneManager,
    "GetCookieByTokenRequest",
) {

    /**
     * map casts only a success value and leaves a failure as it is. The cast relies on the base
     * decoding with Result.serializer().
     */
    suspend fun execute(params: Params): kotlin.Result<Result> = super.execute(params).map { it as Result }

    /**
     * host names the site whose cookies are asked for.
     */
    data class Params(
        val environment: DataEnvironment,
        val locationId: Long,
        val masterToken: String,
        val host: String,
    ) : UsingMasterTokenParams {
        /**
         * The token is already a string, so it is returned as it is.
         */
        override fun getMasterTokenRaw(): String = masterToken
    }

    /** The cookies, kept as a list like AuthCookieEntity's. */
    @Serializable
    data class Result(val cookies: List<String> = emptyList())
}
