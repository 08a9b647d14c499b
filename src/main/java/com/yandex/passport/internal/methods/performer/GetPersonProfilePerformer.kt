/*
 * Looks up the person profile URL for a uid and returns it in a Result, passing along the caller's
 * flag for using the native app. Any error is passed through performerErrorMapper, with a
 * PassportFailedResponseException as the fallback.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.methods.Method

internal class GetPersonProfilePerformer(
    private val personProfileHelper: PersonProfileHelper,
    private val performerErrorMapper: QrJsApiModule,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Any?> {
        method as Method.GetPersonProfile
        // A null error message gives a fallback exception with empty text here, whereas the
        // linkage performer would produce "null".
        return BlockingCatching.runBlockingCatching {
            personProfileHelper.getPersonProfileUrl(
                Uid.from(method.uidArgument.value as PassportUidImpl),
                method.useNativeAppArgument.value,
            )
        }.recoverCatching { error ->
            throw performerErrorMapper(error, otherException = PassportFailedResponseException(error.message.orEmpty()))
        }
    }
}
