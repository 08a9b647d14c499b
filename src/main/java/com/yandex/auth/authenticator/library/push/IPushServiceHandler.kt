/*
 * Callbacks a push service delivers: token changes, incoming messages and deleted messages.
 */
package com.yandex.auth.authenticator.library.push

interface IPushServiceHandler {
    fun onNewToken(token: PushToken?)

    /** Сообщение получено в приложении */
    fun onMessageReceived(message: PushMessage): Boolean

    fun onDeleteMessages()
}
