/*
 * Fetches a one-time code for a stored account chosen by uid and returns it as a Code in a Result.
 * The account's master token and location id are sent with client credentials, which come from
 * properties for the uid's environment, from the caller, or are left out. If the request fails
 * with InvalidTokenException, the master token is removed from the account before the error goes
 * through performerErrorMapper.
 */
package com.yandex.passport.internal.methods.performer

import androidx.compose.material.toPassportEnvironmentImpl
import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.CredentialProvider
import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.report.reporters.DropPlace

internal class GetCodeByUidPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountsUpdater,
    private val getCodeByMasterTokenRequest: GetCodeByMasterTokenRequest,
    private val properties: Properties,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val performerErrorMapper: QrJsApiModule,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Any?> {
        // The cast runs outside any catching block, so a Method of another subtype throws instead
        // of returning a failure.
        val getCodeByUid = method as Method.GetCodeByUid
        val uid = Uid.from(getCodeByUid.uidArgument.value as PassportUidImpl)
        val environment = uid.environment
        val credentialProvider = getCodeByUid.credentialProviderArgument.value
        // An unknown uid returns a failure at once, with no request sent and without going through
        // performerErrorMapper.
        val account = accountsRetriever.retrieve().getModernAccount(uid) ?: return Result.failure(PassportAccountNotFoundException(uid))

        val result = BlockingCatching.runBlockingCatchingFlat {
            val clientCredentials = when (credentialProvider) {
                CredentialProvider.FromProperties -> properties.getClientCredentials(environment)
                // With no credentials, applicationId and applicationSecret below are both null.
                CredentialProvider.NoCredentials -> null
                is CredentialProvider.Provided -> credentialProvider.clientCredentials
            }
            getCodeByMasterTokenRequest.execute(
                GetCodeByMasterTokenRequest.Params(
                    locationId = account.locationId,
                    masterToken = account.masterToken,
                    environment = environmentDataMapper.map(environment),
                    applicationId = clientCredentials?.decryptedId,
                    applicationSecret = clientCredentials?.decryptedSecret,
                )
            )
        }

        // An invalid master token is dropped from the account
        if (result.exceptionOrNull() is InvalidTokenException) {
            // This checks the raw exception before recoverCatching replaces it with the mapped
            // one, so the token is dropped even if the mapper changes the exception's type.
            accountsUpdater.removeMasterToken(account, DropPlace.GET_CODE_BY_UID_PERFORMER)
        }

        // A throw inside recoverCatching keeps the Result a failure, now carrying the mapped
        // exception.
        return result
            .map {
                Code(
                    environment.toPassportEnvironmentImpl(),
                    it.code,
                    it.expiresIn,
                )
            }
            .recoverCatching { throw performerErrorMapper(it) }
    }
}
