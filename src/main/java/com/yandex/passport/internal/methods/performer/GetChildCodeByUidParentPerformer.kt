/*
 * Fetches a child code for a parent uid through the use case. On failure, it replaces the error
 * with one built by the error mapper, which receives both the original throwable and a fallback
 * PassportFailedResponseException.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.Method.GetChildCodeByUidParent
import com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase

internal class GetChildCodeByUidParentPerformer(
    private val getChildCodeByUidParentUseCase: GetChildCodeByUidParentUseCase,
    private val performerErrorMapper: QrJsApiModule
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as GetChildCodeByUidParent)

    fun performMethod(method: GetChildCodeByUidParent): Result<Any?> {
        return BlockingCatching.runBlockingCatchingFlat {
            getChildCodeByUidParentUseCase(method.uid)
        }.recoverCatching { throwable ->
            throw performerErrorMapper(
                throwable,
                error = PassportFailedResponseException(throwable.localizedMessage.orEmpty())
            )
        }
    }
}
