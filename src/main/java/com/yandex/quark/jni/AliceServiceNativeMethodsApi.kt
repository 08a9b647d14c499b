/*
 * Native calls for the Alice service, each taking raw addresses as Long. One call creates the
 * service from an arpc client address. The others query that service and return protobuf responses
 * or a native error.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import quark.core.proto.quark.TAliceStateResponse

import ru.yandex.quasar.protobuf.quark.AliceProTrialRequestsResponse

internal interface AliceServiceNativeMethodsApi {

    /**
     * The address of the returned pointer is what the query methods take as aliceServicePtr.
     */
    fun createAliceService(arpcClientPtr: Long): Result<NativeSharedPtr, QuarkNativeError>


    fun getAliceState(aliceServicePtr: Long): Result<TAliceStateResponse, QuarkNativeError>


    fun getAliceProTrialRequestsState(
        aliceServicePtr: Long
    ): Result<AliceProTrialRequestsResponse, QuarkNativeError>

}
