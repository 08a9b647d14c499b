/*
 * No-op handler that ignores tokens and deletions and declines every message by returning false.
 */
package com.yandex.auth.authenticator.library.push

import com.yandex.auth.authenticator.library.di.KeyScoped

@KeyScoped
class PushServiceHandlerStub : IPushServiceHandler {
    override fun onNewToken(token: PushToken?) {
    }

    override fun onMessageReceived(message: PushMessage): Boolean = false

    override fun onDeleteMessages() = Unit
}
