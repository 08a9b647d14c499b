package ru.yandex.quasar.glagol.impl

import com.yandex.iot.media.control.glagol.CommandResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ru.yandex.quasar.glagol.Conversation
import ru.yandex.quasar.glagol.conversation.Command
import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem
import ru.yandex.quasar.glagol.model.Message

/**
 * The one conversation with a device that its users keep across reconnects: it passes everything
 * to the device's current [ConversationImpl], which a reconnect replaces, and asks for a reconnect
 * when a command finds no open conversation.
 */
class LiveConversation private constructor(
    private val coroutineScope: CoroutineScope,
    val deviceId: DeviceId,
    private val onReconnectRequired: () -> Unit,
) : Conversation {

    private val current = MutableStateFlow<ConversationImpl?>(null)

    /** Makes [conversation] the device's current one and closes the one it replaces. */
    internal fun replaceConversation(conversation: ConversationImpl) {
        current.getAndUpdate(conversation)?.takeIf { it !== conversation }?.close()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getMessages(): Flow<Message> = current.filterNotNull().flatMapLatest { it.messages }

    override fun getDiscoveredDevice(): DiscoveryResultItem =
        checkNotNull(current.value) { "No conversation with $deviceId yet" }.discoveredDevice

    override fun send(cmd: Command, callback: (CommandResponse) -> Unit): String {
        val conversation = current.value
        if (conversation == null || !conversation.isOpen) {
            onReconnectRequired()
            throw IllegalStateException("No open conversation with $deviceId")
        }
        return conversation.send(cmd, callback)
    }

    override fun close() {
        current.getAndUpdate(null)?.close()
    }

    private fun <T> MutableStateFlow<T>.getAndUpdate(value: T): T {
        val old = this.value
        this.value = value
        return old
    }

    companion object {
        fun create(coroutineScope: CoroutineScope, deviceId: DeviceId, onReconnectRequired: () -> Unit) =
            LiveConversation(coroutineScope, deviceId, onReconnectRequired)
    }
}
