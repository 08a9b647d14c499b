/*
 * Runs a profile sync for the account named by the method's uid on the blocking path. Any failure
 * is replaced by the exception that performerErrorMapper builds. PassportFailedResponseException,
 * carrying the original message, is supplied as the failedResponseError.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.methods.Method

class PerformSyncPerformer(
    private val personProfileHelper: PersonProfileHelper,
    private val performerErrorMapper: QrJsApiModule
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as Method.PerformSync)

    fun performMethod(method: Method.PerformSync): Result<Unit> {
        return BlockingCatching.runBlockingCatching {
            // The uid cast runs inside the catching block, so a wrong uid type is mapped like any
            // other error.
            personProfileHelper.performSync(Uid.from(method.uidArgument.value as PassportUidImpl))
        }.recoverCatching {
            // A null message becomes an empty string, so the exception is always created.
            throw performerErrorMapper(it, failedResponseError = PassportFailedResponseException(it.message.orEmpty()))
        }
    }
}
