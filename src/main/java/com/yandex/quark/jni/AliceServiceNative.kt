/*
 * Wraps native Alice service calls. initAliceService creates a native service from an arpc pointer
 * and stores the result. Later queries use that stored pointer to fetch the Pro trial request
 * counts, and the protobuf response is mapped to AliceProTrialRequestsState. Querying before a
 * successful init returns a failure without any native call.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.AliceProTrialRequestsState
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.getOrNull
import com.yandex.quark.utils.jni.NativeSharedPtr

import ru.yandex.quasar.protobuf.quark.AliceProTrialRequestsResponse

class AliceServiceNative {
    private val nativeMethods: AliceServiceNativeMethodsApi = AliceServiceNativeMethods()
    /**
     * Null until initAliceService succeeds; any later failed init sets it back to null.
     */
    private var aliceServicePtr: NativeSharedPtr? = null

    /**
     * The creation error is discarded, and a failure shows up only as a null pointer.
     */
    fun initAliceService(arpcPointer: NativeSharedPtr) {
        aliceServicePtr = nativeMethods
            .createAliceService(arpcPointer.address)
            .getOrNull()
    }

    fun getAliceProTrialRequestsState(): Result<AliceProTrialRequestsState, Any> {
        // Read into a local so that the null check and the address use see the same value.
        val ptr = aliceServicePtr
        return if (ptr == null) {
            Result.Failure(
                error = AliceError.GetAliceProTrialRequestsStateFailed(PTR_IS_NULL_TEXT)
            )
        } else {
            // A native failure is passed through as is, so the error side is either an AliceError
            // or the native error type, hence Any.
            when (
                val result = nativeMethods.getAliceProTrialRequestsState(
                    aliceServicePtr = ptr.address
                )
            ) {
                is Result.Success ->
                    Result.Success(
                        obj = result.obj.toAliceProTrialRequestsState
                    )

                is Result.Failure -> result

            }
        }

    }

    /**
     * Missing LeftCount or Limit fields become 0, passed in that order. For example, a response
     * with only Limit 10 maps to a state of 0 and 10.
     */
    private val AliceProTrialRequestsResponse.toAliceProTrialRequestsState:
        AliceProTrialRequestsState get() =
        AliceProTrialRequestsState(
            LeftCount ?: 0L,
            Limit ?: 0L
        )

    companion object {
        private const val PTR_IS_NULL_TEXT = "Ptr is null"
    }
}
