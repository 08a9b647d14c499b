/*
 * Runs TryAddPlusDeviceUseCase with the uid and phone number of a TryAddPLusDevice method. The use
 * case's success value is dropped, so callers see only Unit or a failure, and any failure is
 * replaced by the error performerErrorMapper builds from it.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase

internal class TryAddPlusDevicePerformer(
    private val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    private val performerErrorMapper: QrJsApiModule,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Unit> {
        // The cast sits outside the catching block, so a wrong Method type throws instead of
        // failing the Result.
        val requestParams = method as Method.TryAddPLusDevice
        return BlockingCatching.runBlockingCatchingFlat {
            tryAddPlusDeviceUseCase
                .execute(params = TryAddPlusDeviceUseCase.Params(
                    uid = requestParams.uid,
                    phoneNumber = requestParams.phoneNumber
                ))
                .map { Unit }
        }.recoverCatching { throw performerErrorMapper.invoke(it) }
    }
}
