package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BaseMasterTokenBackendRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * The account's upgrade (completion) status (GetUpgradeStatusUseCase); the reply is also written
 * to the report as JSON (ParamKt lambda kind 20).
 */
class CompleteStatusRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: RequestFactory,
    masterTokenUseCase: UsingMasterTokenRequestUseCase,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    masterTokenUseCase.masterTokenTombstoneManager,
    "CompleteStatusRequest",
) {

    suspend fun execute(params: Params): kotlin.Result<Result> = super.execute(params).map { it as Result }

    data class Params(
        val masterToken: MasterToken,
        val environment: DataEnvironment,
        val infoLocationId: Long,
        val uiLanguage: String,
        val upgradePostponeTimestamp: Long,
    ) : UsingMasterTokenParams {
        override fun getMasterTokenRaw(): String? = masterToken.value
    }

    /** Also built from the user-info reply's completion fields (PassportRequestTransformer port 9). */
    @Serializable
    data class Result(
        val status: String,
        val isComplete: Boolean = false,
        val isCompletionAvailable: Boolean = false,
        val isCompletionRecommended: Boolean = false,
        val isCompletionRequired: Boolean = false,
        val completionUrl: String? = null,
    )

    /** No file holds the request's path or query, so building it throws (session-6 rule). */
    class RequestFactory(
        val requestCreator: RequestCreator,
        val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Any?> {
        override suspend fun createRequest(params: Any?): Request =
            throw IllegalStateException("body in no file")
    }
}
