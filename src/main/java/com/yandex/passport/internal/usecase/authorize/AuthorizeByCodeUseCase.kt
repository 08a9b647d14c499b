/*
 * Exchanges an authorization code for a master token, supplying the token-fetching step of the
 * shared master-token authorization flow. The base class gets the dispatchers, location-check and
 * account fetch-and-save use cases, while this subclass implements only getMasterToken. Client
 * credentials come from the caller or from a provider keyed by the code's environment. They are
 * then sent in one request together with the code value and the optional verifier.
 */
package com.yandex.passport.internal.usecase.authorize

import androidx.compose.material.toEnvironment
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.CredentialProvider
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

internal class AuthorizeByCodeUseCase(
    dispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByCodeRequest: GetMasterTokenByCodeRequest,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper,
) : BaseAuthorizeByMasterTokenUseCase<BaseAuthorizeByMasterTokenUseCase.AuthParams>(dispatchers, checkLocationIdUseCase, fetchAndSaveModernAccountUseCase) {

    data class Params(
        val code: Code,
        val codeVerifier: String?,
        val credentialsProvider: CredentialProvider,
        override val analyticsFromValue: AnalyticsFromValue,
        val socialCode: SocialCode? = null,
    ) : AuthParams {
        /**
         * Computed once, when Params is constructed, from the environment carried by the code.
         */
        override val environment: Environment = code.environment.toEnvironment()

        /**
         * Every code authorization reports location id zero.
         */
        override val locationId: Long = 0L
    }

    override suspend fun getMasterToken(params: AuthParams): Result<MasterToken> {
        // Unchecked cast: any other AuthParams type throws ClassCastException here, since only
        // Params carries the code and credential provider.
        params as Params
        val clientCredentials = when (val provider = params.credentialsProvider) {
            is CredentialProvider.Provided -> {
                val credentials = provider.clientCredentials
                // Caller-provided credentials are rewrapped so both branches produce a Credentials
                // exposing decryptedId and decryptedSecret.
                Credentials(
                    credentials.encryptedId,
                    credentials.encryptedSecret
                )
            }

            else -> {
                masterCredentialsProvider.get(params.code.environment)
            }
        }
        val request = GetMasterTokenByCodeRequest.Params(
            environmentDataMapper.map(params.code.environment.toEnvironment()),
            clientCredentials.decryptedId,
            clientCredentials.decryptedSecret,
            params.code.value,
            params.codeVerifier
        )
        // The request's Result is returned unchanged, so failures pass to the caller.
        return getMasterTokenByCodeRequest.execute(request)
    }
}
