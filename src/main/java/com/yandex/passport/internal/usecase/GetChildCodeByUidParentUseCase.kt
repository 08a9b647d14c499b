/*
 * Requests a code for a child account on behalf of a parent account. run picks client credentials,
 * looks up the parent's stored account, sends a request authorized with that account's master
 * token, and turns the response into a Code. It runs on the default dispatcher set in the
 * constructor, and an exception thrown while building the Code is caught by mapCatching into a
 * failed Result.
 */
package com.yandex.passport.internal.usecase

import androidx.compose.material.toPassportEnvironmentImpl
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.GetChildCodeByUidParentRequest
import com.yandex.passport.internal.credentials.CredentialProvider
import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.Properties
import javax.inject.Inject

internal class GetChildCodeByUidParentUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChildCodeByUidParentRequest: GetChildCodeByUidParentRequest,
    private val properties: Properties,
    private val accountsRetriever: AccountsRetriever,
    private val environmentDataMapper: EnvironmentDataMapper,
) : ResultAwareUseCase<GetChildCodeByUidParentUseCase.Params, Code>(
    backgroundDispatcher = coroutineDispatchers.default
) {

    data class Params(
        val childUid: Uid,
        val parentUid: Uid,
        val credentialsProvider: CredentialProvider
    )

    override suspend fun run(params: Params): Result<Code> {
        /**
         * The environment comes from parentUid, so the credentials, the request and the returned
         * Code all use the parent's environment, not the child's.
         */
        val environment = params.parentUid.environment

        val clientCredentials = when (val requestClientCredentials = params.credentialsProvider) {
            is CredentialProvider.Provided -> requestClientCredentials.clientCredentials
            CredentialProvider.FromProperties -> properties.getClientCredentials(environment)
            // With no credentials, clientId and clientSecret are sent as null.
            CredentialProvider.NoCredentials -> null
        }

        // A missing parent account is thrown, not wrapped into the result
        val currentAccount = accountsRetriever.retrieve().getModernAccount(params.parentUid)
            ?: throw PassportAccountNotFoundException(params.parentUid)

        /**
         * The location header and access token come from the parent account, and the child uid is
         * sent as the decimal string of its numeric value.
         */
        return getChildCodeByUidParentRequest.execute(
            GetChildCodeByUidParentRequest.Params(
                locationHeader = currentAccount.locationId,
                accessToken = currentAccount.masterToken,
                environment = environmentDataMapper.map(environment),
                clientId = clientCredentials?.decryptedId,
                clientSecret = clientCredentials?.decryptedSecret,
                childUid = params.childUid.value.toString()
            )
        ).mapCatching {
            // expiresIn and the code value come straight from the response.
            Code(
                expiresIn = it.expiresIn,
                environment = environment.toPassportEnvironmentImpl(),
                value = it.codeValue
            )
        }
    }
}
