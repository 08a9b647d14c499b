/*
 * Obtains a client token for the account named by the method's uid and the method's client
 * credentials by running GetClientTokenUseCase on the blocking path. Use-case failures are passed
 * through performerErrorMapper, with PassportActionForbiddenException supplied as the
 * failedResponseError. The outer runCatching turns the rethrown error back into a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportActionForbiddenException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.usecase.GetClientTokenUseCase

class GetTokenPerformer internal constructor(
    private val accountsRetriever: AccountsRetriever,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val performerErrorMapper: QrJsApiModule
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as Method.GetToken)

    fun performMethod(method: Method.GetToken): Result<ClientToken> {
        return runCatching {
            // A uid argument that is not a PassportUidImpl throws here; the outer runCatching
            // returns that as a failure without mapping it.
            val uid = Uid.from(method.uidArgument.value as PassportUidImpl)
            val clientCredentials = method::clientCredentials.get()

            BlockingCatching.runBlockingCatchingFlat {
                getClientTokenUseCase(GetClientTokenUseCase.Params(uid, clientCredentials))
            }.recoverCatching {
                // The mapped exception is rethrown by getOrThrow below and then caught again by
                // the outer runCatching.
                throw performerErrorMapper(it, failedResponseError = PassportActionForbiddenException())
            }.getOrThrow()
        }
    }

}
