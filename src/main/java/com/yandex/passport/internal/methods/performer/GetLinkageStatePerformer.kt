/*
 * Checks whether two stored accounts can be linked and returns the answer as a serialized Linkage
 * string in a Result. getLinkage looks up both accounts and sends both master tokens, the primary
 * account's location id and environment, and the company token from the master credentials for
 * that environment. The response is reduced to a state number plus offer delays. Failures from
 * getLinkage pass through performerErrorMapper in performMethod.
 */
package com.yandex.passport.internal.methods.performer

import com.evraro.cookies.getMasterCredentials
import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.CheckLinkageRequest
import com.yandex.passport.internal.Linkage
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

internal class GetLinkageStatePerformer(
    private val checkLinkageRequest: CheckLinkageRequest,
    private val performerErrorMapper: QrJsApiModule,
    private val accountsRetriever: AccountsRetriever,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Any?> {
        method as Method.GetLinkageState
        // A null error message becomes the text "null" in the fallback
        // PassportFailedResponseException, because toString is used rather than orEmpty.
        return BlockingCatching.runBlockingCatchingFlat {
            getLinkage(method.primaryUidArgument.value, method.targetUidArgument.value)
        }.recoverCatching { error ->
            throw performerErrorMapper(
                error,
                otherException = PassportFailedResponseException(error.message.toString())
            )
        }
    }

    private suspend fun getLinkage(primaryUid: Uid, targetUid: Uid): Result<String> {
        val accounts = accountsRetriever.retrieve()
        // Missing accounts are thrown rather than returned. The catching wrapper in performMethod
        // turns them into failures, which are then mapped.
        val modernPrimaryAccount = accounts.getModernAccount(primaryUid) ?: throw PassportAccountNotFoundException(primaryUid)
        val primaryUidInternal = modernPrimaryAccount.uid
        val modernAccount = accounts.getModernAccount(targetUid) ?: throw PassportAccountNotFoundException(targetUid)
        val primaryMasterToken = modernPrimaryAccount.masterToken.getNonNullValueOrThrow()
        val targetMasterToken = modernAccount.masterToken.getNonNullValueOrThrow()
        val primaryUidLocationId = modernPrimaryAccount.locationId

        // Credentials and environment both come from the primary account; the target account's
        // environment is not consulted.
        val masterCredentials = masterCredentialsProvider.properties.getMasterCredentials(primaryUidInternal.environment)
        return checkLinkageRequest.execute(
            CheckLinkageRequest.Params(
                primaryMasterToken = primaryMasterToken,
                targetMasterToken = targetMasterToken,
                companyToken = masterCredentials.decryptedId,
                environment = environmentDataMapper.map(primaryUidInternal.environment),
                primaryUidLocationId = primaryUidLocationId,
            )
        ).mapCatching {
            // 4: already linked, 3: linking possible, 2: otherwise
            val state = when {
                // Order matters: a bound account reports 4 even when isPossible is also true.
                it.isAccountBound -> 4
                it.isPossible -> 3
                else -> 2
            }
            // The offer delays are copied into a new ArrayList, and the other two collections
            // start empty. An exception here becomes a failure through mapCatching.
            Linkage(state, ArrayList(it.offerDelays), ArrayList(), HashSet())
        }.map { it.serialize() }
    }
}
