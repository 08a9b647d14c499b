/*
 * Exchanges a master token for a new token. run packs the mapped environment, location id, current
 * master token, decrypted client id and secret, and the app package name and version into one
 * request, executes it, and turns the response's access token into a MasterToken. A failed request
 * stays inside the returned Result rather than being thrown.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.Properties

internal class GetMasterTokenByMasterTokenUseCase(
    dispatchers: CoroutineDispatchers,
    private val properties: Properties,
    private val getMasterTokenByMasterTokenRequest: GetClientOrMasterTokenByMasterTokenRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
) : ResultAwareUseCase<GetMasterTokenByMasterTokenUseCase.Params, MasterToken>(dispatchers.default) {

    override suspend fun run(params: Params): Result<MasterToken> {
        val requestParams = GetClientOrMasterTokenByMasterTokenRequest.Params(
            environmentDataMapper.map(params.environment),
            params.locationId,
            params.masterToken,
            params.masterCredentials.decryptedId,
            params.masterCredentials.decryptedSecret,
            properties.applicationPackageName,
            properties.applicationVersion,
        )
        val response = getMasterTokenByMasterTokenRequest.execute(requestParams)
        // mapCatching passes a failed response through unchanged and turns any exception from
        // building the ClientToken into a failure Result.
        val clientToken = response.mapCatching {
            ClientToken(it.accessToken, params.masterCredentials.decryptedId)
        }
        // Empty or "-" token values become an empty master token
        val clientOrMasterToken = clientToken.map { token ->
            val value = token.value
            // For example an access token of "-" or "" yields MasterToken(null), while "abc"
            // yields MasterToken("abc").
            MasterToken(if (value == null || value.length <= 0 || value == "-") null else value)
        }
        return clientOrMasterToken
    }

    /**
     * Inputs for one exchange; masterCredentials supplies the decrypted id and secret sent with
     * the request.
     */
    data class Params(
        val masterToken: MasterToken,
        val masterCredentials: Credentials,
        val environment: Environment,
        val locationId: Long,
        val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.ROTATION
    )

}
