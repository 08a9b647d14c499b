/*
 * Sends OTP requests to the authenticator service through a bound Messenger and suspends until a
 * reply arrives. invoke maps the kind string to a request built by ClientMessageProcessor.
 * processRequest binds through AuthenticationServiceBinder and waits up to 20 seconds for the
 * ServiceConnection to complete the shared messenger deferred. It then sends the message with a
 * reply Messenger on the main looper, and unbinds and clears the deferred after each request.
 * Failures come back as ERROR strings, not as exceptions.
 */
package com.yandex.auth.authenticator.library.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.yandex.auth.authenticator.library.di.PassportScoped
import com.yandex.auth.authenticator.library.entry_point.AuthenticationServiceBinder
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@PassportScoped
class PassportOtpGenerationRequestsProcessor(
    private val authenticationServiceBinder: AuthenticationServiceBinder,
    private val clientMessageProcessor: ClientMessageProcessor,
) {

    /**
     * Shared by bind, killMessenger and the connection callbacks. Null or cancelled means a new
     * bind is needed, and onServiceConnected completes it.
     */
    private var messenger: CompletableDeferred<Messenger?>? = null

    suspend operator fun invoke(kind: String, uid: String?, machineReadableLogin: String?) =
        when (OtpRequestKind.from(kind)) {
            OtpRequestKind.ENABLING -> processEnablingRequestKind()
            OtpRequestKind.LOGIN -> processLoginRequestKind(uid, machineReadableLogin)
            OtpRequestKind.OPEN -> processOpenRequestKind(machineReadableLogin)
            // The message keeps the original text, so kind "Sign" yields "ERROR: Unsupported kind
            // Sign".
            null -> clientMessageProcessor.formatErrorResult("Unsupported kind $kind")
        }

    private fun processEnablingRequestKind() =
        clientMessageProcessor.formatErrorResult("Unsupported OTP request kind: enabling")

    private suspend fun processLoginRequestKind(uid: String?, machineReadableLogin: String?) =
        processRequest(clientMessageProcessor.otpRequest(uid?.let(::Uid), machineReadableLogin?.let(::Login)))

    private suspend fun processOpenRequestKind(machineReadableLogin: String?) =
        processRequest(clientMessageProcessor.openRequest(machineReadableLogin?.let(::Login)))

    private suspend fun processRequest(message: Message): String {
        // bind gives null when the service does not connect within 20 seconds or the deferred is
        // cleared meanwhile.
        val messenger = bind() ?: return clientMessageProcessor.formatErrorResult("Service binding failed")
        val response = suspendCancellableCoroutine<String> { cancellableContinuation ->
            try {
                // replyTo must be set before send so that the service's answer reaches the handler
                // that resumes this continuation.
                message.replyTo = cancellableContinuation.responseMessenger()
                messenger.send(message)
            } catch (cancellationException: CancellationException) {
                cancellableContinuation.cancel(cancellationException)
            } catch (e: Throwable) {
                cancellableContinuation.resume(clientMessageProcessor.formatErrorResult("Service binding failed"))
            }
        }
        // Runs only after a reply or an error. Each request binds and unbinds on its own, and
        // killMessenger makes the next bind start with a fresh deferred.
        authenticationServiceBinder.unbind(connection)
        killMessenger()
        return response
    }

    private suspend fun bind(): Messenger? {
        // A new bind is requested only when no usable deferred exists, so a call made while a
        // connection is pending waits on the same one.
        if (messenger == null || messenger!!.isCancelled) {
            messenger = CompletableDeferred()
            authenticationServiceBinder.bind(connection)
        }
        return withTimeoutOrNull(20.seconds) {
            // Null if the messenger was reset in the meantime
            messenger?.await()
        }
    }

    private fun killMessenger() {
        messenger?.cancel()
        messenger = null
    }

    private fun Continuation<String>.responseMessenger(): Messenger {
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                // Any reply resumes the coroutine. A what code other than 11 or 13 becomes "ERROR:
                // Unsupported message type".
                resume(clientMessageProcessor.processMessageOnClientSide(message) ?: clientMessageProcessor.formatErrorResult("Unsupported message type"))
            }
        }
        return Messenger(handler)
    }

    private val connection = object: ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, ibinder: IBinder) {
            // Completes the deferred that bind awaits. It does nothing if killMessenger has
            // already cleared it.
            messenger?.complete(Messenger(ibinder))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Cancels and clears the deferred so that the next request binds again.
            killMessenger()
        }
    }
}
