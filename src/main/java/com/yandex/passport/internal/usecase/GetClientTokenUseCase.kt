/*
 * Gets a client token for an account, either from the stored tokens or by exchanging the account's
 * master token with the server. run chooses the credentials and the path: the stored-token path
 * getClientToken, or getNewToken when forceNew is set. getClientToken calls getNewToken whenever
 * the stored read fails for a reason other than cancellation. A received token is reported, saved
 * through databaseHelper, and turns push subscriptions on for the uid if they were off. A failed
 * exchange is reported, and an InvalidTokenException also removes the account's master token.
 */
package com.yandex.passport.internal.usecase

import androidx.compose.material.toPassportEnvironmentImpl

import com.yandex.passport.api.exception.PassportCredentialsNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.TokensDao
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.report.CodeParam
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.report.reporters.DropPlace
import com.yandex.passport.internal.report.reporters.TokenActionReporter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Work runs on dispatchers.default through ResultAwareUseCase, and properties supplies both
 * fallback credentials and the application fields sent with the request.
 */
internal class GetClientTokenUseCase(
    dispatchers: CoroutineDispatchers,
    private val properties: Properties,
    private val clientTokenDao: TokensDao,
    private val accountsUpdater: AccountsUpdater,
    private val getClientTokenByMasterTokenRequest: GetClientOrMasterTokenByMasterTokenRequest,
    private val databaseHelper: DatabaseHelper,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val tokenActionReporter: TokenActionReporter,
    private val pushSubscriber: PushSubscriber,
    private val environmentDataMapper: EnvironmentDataMapper,
) : ResultAwareUseCase<GetClientTokenUseCase.Params, ClientToken>(dispatchers.default) {

    /**
     * A null clientCredentials means run looks them up from properties by the account's
     * environment.
     */
    data class Params(
        val account: ModernAccount,
        val clientCredentials: ClientCredentials? = null,
        /**
         * Force receiving a new token rather than returning one from the database.
         */
        val forceNew: Boolean = false
    )

    override suspend fun run(params: Params): Result<ClientToken> {
        /**
         * Explicit credentials win over properties, and if both are null the exception is thrown
         * instead of being returned as a failed Result.
         */
        val clientCredentials = params.clientCredentials ?: properties.getClientCredentials(params.account.uid.environment)
        ?: throw PassportCredentialsNotFoundException(params.account.uid.environment.toPassportEnvironmentImpl())
        return if (params.forceNew) {
            getNewToken(params.account, clientCredentials, properties)
        } else {
            getClientToken(params.account, clientCredentials, properties)
        }
    }

    suspend fun getClientToken(
        account: ModernAccount,
        credentials: ClientCredentials,
        properties: Properties,
    ): Result<ClientToken> {
        // Cancellation is rethrown, but a timeout is reported as a failure
        val clientToken: Result<ClientToken> = try {
            // A missing row is turned into InvalidTokenException, so it takes the same fallback
            // path as a read error.
            val token = clientTokenDao.getClientToken(account.uid, credentials.decryptedId)
                ?: throw InvalidTokenException()
            Result.success(token)
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        if (clientToken.isSuccess) {
            return clientToken
        } else {
            // The stored-read failure is dropped, and the caller gets whatever the network
            // exchange yields.
            return runCatching { getNewToken(account, credentials, properties).getOrThrow() }
        }
    }

    suspend fun getNewToken(
        account: ModernAccount,
        credentials: ClientCredentials,
        properties: Properties,
    ): Result<ClientToken> {
        // The arguments are positional, so their order must match the constructor of the request's
        // Params.
        val params = GetClientOrMasterTokenByMasterTokenRequest.Params(
            environmentDataMapper.map(account.uid.environment),
            account.locationId,
            account.masterToken,
            credentials.decryptedId,
            credentials.decryptedSecret,
            properties.applicationPackageName,
            properties.applicationVersion
        )
        val result = getClientTokenByMasterTokenRequest.execute(params)
            .mapCatching { ClientToken(it.accessToken, credentials.decryptedId) }
        if (result.isSuccess) {
            val clientToken = result.getOrThrow()
            tokenActionReporter.reportWithParams(
                Events.ClientToken.Received.Success,
                UrlParam(account.uid.value.toString())
            )
            // The new token is saved under the uid, so later calls with forceNew false can read it
            // from the stored tokens.
            databaseHelper.putClientToken(account.uid, clientToken)

            // Invalidation is scheduled only when subscriptions were off for the uid, so repeated
            // token fetches do not schedule it again.
            if (!pushSubscriber.isSubscriptionAllowed(account.uid)) {
                pushSubscriber.allowSubscriptions(account.uid, allow = true)
                pushSubscriptionScheduler.scheduleInvalidateSubscriptions(account.uid)
            }
        }
        // Failures from the request and from mapCatching both arrive here, and a null message is
        // reported as the text "null".
        result.exceptionOrNull()?.let { throwable ->
            tokenActionReporter.reportWithParams(
                Events.ClientToken.Received.Error, CodeParam(throwable.message.toString()),
                UrlParam(account.uid.value.toString())
            )

            if (throwable is InvalidTokenException) {
                // Other errors leave the master token in place, and DropPlace records where it was
                // dropped.
                accountsUpdater.removeMasterToken(account, place = DropPlace.GET_CLIENT_TOKEN)
            }
        }
        // The Result is returned unchanged, since reporting and storing never replace it.
        return result

    }
}
