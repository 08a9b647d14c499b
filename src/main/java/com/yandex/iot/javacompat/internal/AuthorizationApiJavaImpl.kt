/*
 * Turns the callback-style loaders of an IotSdkAuthorizationApi into suspend functions that return
 * Result. Each method suspends, wraps its continuation in SafeCancellableContinuationWrapper and
 * hands it, with a mapping function, to PopupReset. It then starts the matching compat loader off
 * the caller's thread, passing that PopupReset as the callback. The coroutine stays suspended
 * until that continuation is resumed.
 */
package com.yandex.iot.javacompat.internal

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.cookies.itself
import com.yandex.browser.iot.IotSdkAuthorizationApi
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationToken
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.onboarding.PopupReset
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthorizationApiJavaImpl(
        private val compat: IotSdkAuthorizationApi
) {

    suspend fun getAccountByUid(uid: AuthorizationUid): Result<AuthorizationAccount> = suspendCancellableCoroutine { continuation ->
        val result = PopupReset(SafeCancellableContinuationWrapper(continuation), ::itself)
        val scope = compat.coroutineScope
        val dispatchers = compat.coroutineDispatchers
        // Unlike the other methods, this one runs on compat's own coroutine scope and io
        // dispatcher rather than on YaExecutor.PARALLEL_EXECUTOR.
        scope.launch(dispatchers.io) {
            compat.loadAccountByUid(uid, result)
        }
    }

    suspend fun getChildTokenCode(primaryUid: AuthorizationUid, childUid: AuthorizationUid): Result<String> =
            suspendCancellableCoroutine { continuation ->
                val result = PopupReset(SafeCancellableContinuationWrapper(continuation), ::itself)
                YaExecutor.PARALLEL_EXECUTOR.submit {
                    // childUid is passed before primaryUid here, the reverse of this method's
                    // parameter order.
                    compat.loadChildTokenCode(childUid, primaryUid, result)
                }
            }

    suspend fun getCode(uid: AuthorizationUid, clientId: String?, clientSecret: String?): Result<String> = suspendCancellableCoroutine { continuation ->
        val result = PopupReset(SafeCancellableContinuationWrapper(continuation), ::itself)
        YaExecutor.PARALLEL_EXECUTOR.submit {
            // clientId and clientSecret may be null and are passed on unchanged.
            compat.loadCode(clientId, clientSecret, uid, result)
        }
    }

    suspend fun getCurrentAccount(): Result<AuthorizationAccount> = suspendCancellableCoroutine { continuation ->
        val result = PopupReset(SafeCancellableContinuationWrapper(continuation), ::itself)
        YaExecutor.PARALLEL_EXECUTOR.submit {
            compat.loadCurrentAccount(result)
        }
    }

    suspend fun getToken(uid: AuthorizationUid): Result<AuthorizationToken> = suspendCancellableCoroutine { continuation ->
        // The raw token string is wrapped into AuthorizationToken before resuming
        val result = PopupReset(SafeCancellableContinuationWrapper(continuation)) { AuthorizationToken(it as String) }
        YaExecutor.PARALLEL_EXECUTOR.submit {
            compat.loadToken(uid, result)
        }
    }

    // Its body is in no file; only an explicit logout from the page reaches it.
    fun ruinWithoutWebSync(): Unit = throw IllegalStateException("body in no file")
}
