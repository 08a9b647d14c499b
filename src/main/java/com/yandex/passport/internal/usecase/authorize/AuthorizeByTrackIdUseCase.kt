/*
 * Gets a master token by exchanging a track id and feeds it to the shared master-token
 * authorization flow in the base class, which receives the dispatchers, location check and account
 * fetch. Only the token step is supplied here. Client credentials are looked up per environment
 * and sent with the track id, and start, failure and success are each reported.
 */
package com.yandex.passport.internal.usecase.authorize

import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.TokenActionReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

internal class AuthorizeByTrackIdUseCase(
    dispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByTrackIdRequest: GetMasterTokenByTrackIdRequest,
    private val reporter: TokenActionReporter,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val masterCredentialsProvider: MasterCredentialsProvider
) : BaseAuthorizeByMasterTokenUseCase<AuthorizeByTrackIdUseCase.Params>(dispatchers, checkLocationIdUseCase, fetchAndSaveModernAccountUseCase) {

    /**
     * Reports the start before the request, then exactly one of error or success afterwards. The
     * Result is returned unchanged, so a failure reaches the base flow as a value rather than an
     * exception.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> {

        reporter.reportReceivedStartedMasterToken(null, params.trackId, AUTHORIZATION_REASON)

        // Credentials and request environment both come from params.environment, the latter
        // converted through its integer value, so they always refer to the same environment.
        val masterCredentials: Credentials = masterCredentialsProvider.properties.getMasterCredentials(params.environment)

        val result = getMasterTokenByTrackIdRequest.execute(
            GetMasterTokenByTrackIdRequest.Params(
                environment = DataEnvironment(params.environment.integer),
                trackId = params.trackId,
                clientId = masterCredentials.decryptedId,
                clientSecret = masterCredentials.decryptedSecret
            )
        )

        result.onFailure {
            // A null exception message becomes the text "null" through toString.
            reporter.reportReceivedErrorMasterToken(0L, params.trackId, AUTHORIZATION_REASON, it.message.toString())
        }

        result.onSuccess {
            reporter.reportReceivedMasterToken(0L, params.trackId, AUTHORIZATION_REASON)
        }

        return result
    }

    companion object {
        /**
         * Reason attached to all three reports for this flow.
         */
        private const val AUTHORIZATION_REASON = "by_qr_link"
    }

    data class Params(
        val trackId: String,
        override val environment: Environment
    ) : BaseAuthorizeByMasterTokenUseCase.AuthParams {
        /**
         * Fixed for every instance, so analytics always attribute this flow to the track id
         * source.
         */
        override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.TRACK_ID

        // Track-id authorization has no location id.
        override val locationId: Long
            get() = 0L
    }
}
