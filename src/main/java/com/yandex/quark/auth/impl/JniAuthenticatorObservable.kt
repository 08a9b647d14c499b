/*
 * Sends account provide and drop requests to native methods and fans successful outcomes out to
 * registered account observers. Each async method passes nativeMethods a callback. The callback
 * casts the result and routes it through provideAccountInfoResult or dropAuthResult. Those methods
 * notify observers, log and report metrics, then hand the same result to the caller's listener. If
 * the native call throws, the catch block reports an error and completes the listener with an
 * internal client error instead.
 */
package com.yandex.quark.auth.impl

import com.yandex.alice.quark.impl.InitErrors
import com.yandex.quark.alice.errors.Reason
import com.yandex.quark.auth.AccountInfo
import com.yandex.quark.auth.AccountObserver
import com.yandex.quark.auth.Authenticator
import com.yandex.quark.auth.AuthenticatorActionCompletionListener
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.contracts.internal.observable.AccountObservable
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.metrica.impl.events.AuthOk
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import java.util.concurrent.CopyOnWriteArrayList

class JniAuthenticatorObservable(
    private val quarkContext: QuarkContext,
    private val nativeMethods: JniAuthenticatorNativeMethods,
) : Authenticator, AccountObservable {

    /**
     * Copy-on-write, so forEach in the result handlers walks a snapshot. An observer added or
     * removed during notification only affects later results. Duplicates are allowed, and each
     * copy is notified.
     */
    private val observers = CopyOnWriteArrayList<AccountObserver>()

    override fun addObserver(observer: AccountObserver) {
        quarkContext.logD(tag = TAG, message = "addObserver: $observer")
        observers.add(observer)
    }

    override fun removeObserver(observer: AccountObserver) {
        quarkContext.logD(tag = TAG, message = "removeObserver: $observer")
        // Removes only the first matching entry, so an observer added twice stays registered once.
        observers.remove(observer)
    }

    fun removeAll() {
        // Captured before the clear so the final log line can report how many observers were
        // dropped.
        val lastSize = observers.size
        quarkContext.logD(tag = TAG, message = "removeAll")

        observers.clear()

        quarkContext.logD(tag = TAG, message = "removed $lastSize auth observers")
    }

    override fun provideAccountInfoAsync(
        account: AccountInfo,
        completionListener: AuthenticatorActionCompletionListener,
    ) {
        val uid = account.uid
        try {
            quarkContext.logD(tag = TAG, message = "provideAccountInfo uid=$uid")
            // The lambda may run after this method returns, and it casts the native result to
            // Result<Unit, QuarkError> unchecked.
            nativeMethods.provideAccountInfo(uid, account.token) { result ->
                @Suppress("UNCHECKED_CAST")
                provideAccountInfoResult(
                    completionListener,
                    account,
                    result as Result<Unit, QuarkError>
                )
            }
        } catch (e: Exception) {
            // Reached when the native call, or a callback run inside it, throws. The listener then
            // gets an internal client error carrying the exception message, or an empty string if
            // there is none.
            quarkContext.logE(TAG, "provideAccountInfo failed", e)
            val message = e.message.orEmpty()
            // Code 4 tags provide failures both here and in provideAccountInfoResult; the drop
            // path uses 5.
            quarkContext.sendError(ErrorLog(message, 4))
            completionListener.onComplete(
                InitErrors.StartError.internalClientError(
                    reason = Reason.ProvideAccountInfoFailed,
                    message = message,
                ),
            )
        }
    }

    override fun dropAuthAsync(completionListener: AuthenticatorActionCompletionListener) {
        try {
            quarkContext.logD(tag = TAG, message = "dropAuth")
            nativeMethods.revokeAccountInfo { result ->
                @Suppress("UNCHECKED_CAST")
                dropAuthResult(
                    completionListener,
                    result as Result<Unit, QuarkError>,
                )
            }
        } catch (e: Exception) {
            quarkContext.logE(TAG, "dropAuth failed", e)
            val message = e.message.orEmpty()
            quarkContext.sendError(ErrorLog(message, 5))
            completionListener.onComplete(
                InitErrors.StartError.internalClientError(
                    reason = Reason.DropAuthFailed,
                    message = message,
                )
            )
        }
    }

    private fun provideAccountInfoResult(
        completionListener: AuthenticatorActionCompletionListener,
        account: AccountInfo,
        result: Result<Unit, QuarkError>,
    ) {
        when (result) {
            is Result.Success -> {
                // Observers are told and AuthOk is sent only when the success carries a non-null
                // obj. A success with a null obj skips them but still reaches the listener below.
                result.obj?.let {
                    observers.forEach { it.onAccountChange(account) }

                    quarkContext.logD(tag = TAG, message = "provideAccountInfo ok")
                    quarkContext.sendEvent(AuthOk.INSTANCE)
                }
            }

            is Result.Failure -> {
                // A Failure with a null error is neither logged nor reported, yet it is still
                // forwarded to the listener.
                result.error?.let { error ->
                    quarkContext.logE(tag = TAG, message = "provideAccountInfo failed: ${error.message}")
                    quarkContext.sendError(ErrorLog(error.message, 4))
                }
            }
        }

        // Runs for every outcome after observers are notified, so by the time the listener sees
        // success, observers already hold the new account.
        completionListener.onComplete(result)
    }

    private fun dropAuthResult(
        completionListener: AuthenticatorActionCompletionListener,
        result: Result<Unit, QuarkError>
    ) {
        when (result) {
            is Result.Success -> {
                result.obj?.let {
                    // Only a success with a non-null obj tells observers of the drop and sends a
                    // metric; the result still goes to the listener afterwards.
                    observers.forEach { it.onAccountDrop() }
                    quarkContext.logD(tag = TAG, message = "dropAuth ok")
                    // This path sends a different AuthOk member from the provide path's INSTANCE,
                    // so the two outcomes are reported apart.
                    quarkContext.sendEvent(AuthOk.`INSTANCE$1`)
                }
            }

            is Result.Failure -> {
                result.error?.let { error ->
                    quarkContext.logE(tag = TAG, message = "dropAuth failed: ${error.message}")
                    quarkContext.sendError(ErrorLog(error.message, 5))
                }
            }
        }

        completionListener.onComplete(result)
    }

    companion object {
        private const val TAG = "Auth"

        /**
         * Builds the native-methods wrapper from quarkPtr, so callers need only the context and
         * the pointer.
         */
        internal fun create(quarkContext: QuarkContext, quarkPtr: NativeSharedPtr): JniAuthenticatorObservable {
            return JniAuthenticatorObservable(quarkContext, JniAuthenticatorNativeMethods(quarkPtr))
        }
    }
}
