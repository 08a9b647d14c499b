/*
 * Hands generated one-time passwords to collectors of otp. The Channel is a rendezvous channel, so
 * trySend in publish succeeds only when a collector is already waiting; otherwise the password is
 * not delivered.
 */
package com.yandex.auth.authenticator.library.service

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.otp.OneTimePassword
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@KeyScoped
class ExecutionResultsReceiver {
    private val mutableOtp = Channel<OneTimePassword>()
    val otp = mutableOtp.receiveAsFlow()

    internal fun publish(otp: OneTimePassword) {
        mutableOtp.trySend(otp)
    }
}
