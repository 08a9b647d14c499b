/*
 * Obtains a master token from a device code, as the token step of
 * BaseAuthorizeByMasterTokenUseCase, to which it passes its dispatchers and two use cases. Params
 * holds the environment and device code, with locationId fixed at zero and the DEVICE_CODE
 * analytics value. getMasterToken looks up credentials for that environment and sends one request
 * built from them.
 */
package com.yandex.passport.internal.usecase.authorize

import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.token.GetMasterTokenByDeviceCodeRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

internal class AuthorizeByDeviceCodeUseCase(
    dispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    val getMasterTokenByDeviceCodeRequest: GetMasterTokenByDeviceCodeRequest,
    val environmentDataMapper: EnvironmentDataMapper,
    val masterCredentialsProvider: MasterCredentialsProvider,
) : BaseAuthorizeByMasterTokenUseCase<AuthorizeByDeviceCodeUseCase.Params>(
    dispatchers,
    checkLocationIdUseCase,
    fetchAndSaveModernAccountUseCase
) {

    class Params(
        override val environment: Environment,
        val deviceCode: String,
    ) : AuthParams {
        override val locationId: Long = 0
        override val analyticsFromValue: AnalyticsFromValue = AnalyticsFromValue.DEVICE_CODE

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Environments match only by reference, while device codes are compared by value, so
            // two Params with equal codes but distinct Environment instances are unequal.
            return other is Params && deviceCode == other.deviceCode && environment === other.environment
        }

        /**
         * With a code hash of 2 and an environment hash of 3, this gives (2 * 31 + 3) * 31 = 2015.
         */
        override fun hashCode(): Int = (deviceCode.hashCode() * 31 + environment.hashCode()) * 31

        override fun toString(): String =
            "Params(deviceCode=$deviceCode, environment=$environment, socialCode=null)"
    }

    override suspend fun getMasterToken(params: Params): Result<MasterToken> {
        // Credentials are chosen per environment, so each request carries the decrypted id and
        // secret of the environment it targets.
        val credentials = masterCredentialsProvider.properties.getMasterCredentials(params.environment)
        // The request's result, success or failure, is returned as is, with no reporting or retry.
        return getMasterTokenByDeviceCodeRequest.execute(
            GetMasterTokenByDeviceCodeRequest.Params(
                DataEnvironment(params.environment.integer),
                params.deviceCode,
                credentials.decryptedId,
                credentials.decryptedSecret
            )
        )
    }
}
