/*
 * Exchanges a mailish social task id for a master token, then fetches and saves the account that
 * token belongs to. `run` looks up client credentials for the requested environment and maps that
 * environment to its data-layer form. It sends both, with the task id, in the token request. On
 * success, the token and social code go to the fetch-and-save use case, tagged with the
 * MAILISH_WEBVIEW analytics origin. A failed token request ends the call at once. Otherwise the
 * fetch-and-save result is returned as is.
 */
package com.yandex.passport.internal.usecase.ui

import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase
import javax.inject.Inject

/**
 * Only immutable references to collaborators are held, so nothing carries over from one `run` call
 * to the next.
 */
internal class AuthorizeByMailOAuthTaskIdUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByMailishSocialTaskIdRequest: GetMasterTokenByMailishSocialTaskIdRequest,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : ResultAwareUseCase<AuthorizeByMailOAuthTaskIdUseCase.Params, ModernAccount>(dispatchers.default) {

    data class Params(
        val environment: Environment,
        val socialTaskId: String,
        val socialCode: Int
    )

    override suspend fun run(params: Params): Result<ModernAccount> {
        val environment = params.environment
        /**
         * Credentials are picked per environment, so the id and secret sent always match the
         * environment the request targets.
         */
        val masterCredentials = masterCredentialsProvider.properties.getMasterCredentials(environment)
        val dataEnvironment = environmentDataMapper.map(params.environment)
        return getMasterTokenByMailishSocialTaskIdRequest
            .execute(
                GetMasterTokenByMailishSocialTaskIdRequest.Params(
                    dataEnvironment,
                    params.socialTaskId,
                    masterCredentials.decryptedId,
                    masterCredentials.decryptedSecret
                )
            )
            .getOrElse { return Result.failure(it) }
            .let {
                // Any failure from fetching or saving reaches the caller unchanged.
                fetchAndSaveModernAccountUseCase.execute(
                    FetchModernAccountUseCase.Params(
                        environment = params.environment,
                        uid = 0L,
                        masterToken = it,
                        socialCode = params.socialCode,
                        analyticsFromValue = AnalyticsFromValue.MAILISH_WEBVIEW
                    )
                )
            }
    }

}
