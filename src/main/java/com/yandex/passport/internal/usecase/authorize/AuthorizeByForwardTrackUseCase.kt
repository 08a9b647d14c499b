/*
 * Obtains a master token from a track id, as the token step of BaseAuthorizeByMasterTokenUseCase.
 * Params holds only the track id and derives the environment from it, with locationId fixed at
 * zero and the TRACK_ID analytics value. getMasterToken reports the start, fetches credentials for
 * that environment and sends one request. It then reports either the error or the received token
 * through TokenActionReporter and returns the result unchanged.
 */
package com.yandex.passport.internal.usecase.authorize

import androidx.compose.material.toEnvironment
import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.token.GetMasterTokenForwardByTrackRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.TokenActionReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

internal class AuthorizeByForwardTrackUseCase(
    dispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    val getMasterTokenForwardByTrackRequest: GetMasterTokenForwardByTrackRequest,
    private val reporter: TokenActionReporter,
    val masterCredentialsProvider: MasterCredentialsProvider,
    val environmentDataMapper: EnvironmentDataMapper,
) : BaseAuthorizeByMasterTokenUseCase<AuthorizeByForwardTrackUseCase.Params>(
    dispatchers,
    checkLocationIdUseCase,
    fetchAndSaveModernAccountUseCase
) {

    class Params(val trackId: TrackId) : AuthParams {
        /**
         * Computed once at construction from the track id, so the environment always matches the
         * track and is never passed separately.
         */
        override val environment: Environment = trackId.environment.toEnvironment()
        override val locationId: Long = 0
        override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.TRACK_ID

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Params && trackId == other.trackId
        }

        /**
         * Only the track id counts, matching equals; a track id hashing to 4 gives 4 * 31 = 124.
         */
        override fun hashCode(): Int = trackId.hashCode() * 31

        override fun toString(): String = "Params(trackId=$trackId, socialCode=null)"
    }

    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        val trackId: TrackId = params.trackId
        val trackIdValue = trackId.value
        // The start report is sent before any network work, so it appears even when the request
        // later fails.
        reporter.reportReceivedStartedMasterToken(null, trackIdValue, "by_track_id")
        val credentials = masterCredentialsProvider.properties.getMasterCredentials(params.environment)

        val result = getMasterTokenForwardByTrackRequest.execute(
            GetMasterTokenForwardByTrackRequest.Params(
                DataEnvironment(trackId.environment.toEnvironment().integer),
                params.trackId.value,
                credentials.decryptedId,
                credentials.decryptedSecret,
            )
        )
        // On failure the error's message goes to the reporter; a null message is reported as the
        // text "null", since toString is called on the nullable value.
        result.exceptionOrNull()?.let {
            reporter.reportReceivedErrorMasterToken(
                0L,
                params.trackId.value,
                "by_track_id",
                it.message.toString()
            )
        }
        // Each request is followed by exactly one of the two reports, because a Result is either a
        // failure or a success.
        if (result.isSuccess) {
            val masterToken = result.getOrNull()!!
            reporter.reportReceivedMasterToken(0L, params.trackId.value, "by_track_id")
        }
        return result
    }
}
