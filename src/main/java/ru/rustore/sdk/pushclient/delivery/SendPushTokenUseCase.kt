/*
 * Forwards a push token to the client app through the delegate, skipping the call when the source
 * already reports the token as delivered, and otherwise marking it delivered afterwards.
 */
package ru.rustore.sdk.pushclient.delivery

import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.coroutines2.RegistrationUseCase
import ru.rustore.sdk.pushclient.m.PushLogHolder
import ru.rustore.sdk.pushclient.storage.PushLogTags

internal class SendPushTokenUseCase(
    private val delegate: RegistrationUseCase,
    private val source: PushLogTags
) {
    private val logger = PushLogHolder.logger.createLogger("SendPushTokenToClientIfNeedUseCase")

    suspend operator fun invoke(token: String) {
        // Nothing to do when the client app already has the token
        if (source.isTokenDelivered()) {
            return
        }
        logger.info("Sending new push token to the client app")
        delegate(token)
        // Marked only after the delegate returns, so if it throws, the flag stays unset and the
        // next invocation sends again.
        source.markTokenDelivered()
    }
}
