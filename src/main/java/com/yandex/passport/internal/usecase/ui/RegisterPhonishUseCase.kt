/*
 * Registers a phonish account for a given track and turns the network response into an
 * AuthorizationResult. run builds the request parameters from the caller's environment and track
 * id, then executes the request and maps a successful response into a master token, user info and
 * an optional client token.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.RegisterPhonishRequest
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.network.mappers.UserInfoMapper
import com.yandex.passport.internal.network.response.AuthorizationResult

internal class RegisterPhonishUseCase(
    dispatchers: CoroutineDispatchers,
    private val registerPhonishRequest: RegisterPhonishRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val userInfoDataMapper: UserInfoMapper,
) : ResultAwareUseCase<RegisterPhonishUseCase.Params, AuthorizationResult>(dispatchers.default) {
    /**
     * clientId is never sent with the request; it is only paired with a returned client token.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
        val clientId: String,
    )

    override suspend fun run(params: Params): Result<AuthorizationResult> {
        val requestParams = RegisterPhonishRequest.Params(
            environment = DataEnvironment(params.environment.integer),
            trackId = params.trackId,
        )

        /**
         * map transforms only a successful Result, so a request failure is returned unchanged.
         */
        return registerPhonishRequest.execute(requestParams).map {
            // An empty master token string also becomes MasterToken(null). A response without a
            // client token gives a null ClientToken.
            AuthorizationResult(
                // "-" is treated like a missing master token
                MasterToken(it.masterToken.takeUnless { mt -> mt.isNullOrEmpty() || mt == "-" }),
                userInfoDataMapper.map(it.userInfo),
                it.clientToken?.run { ClientToken(this, params.clientId) },
            )
        }
    }
}
