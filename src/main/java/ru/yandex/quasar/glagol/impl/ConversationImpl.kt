/*
 * Connects to the device's uri over a web socket as soon as it is built, and decodes each text
 * frame from the device as a Message. send stores the callback under the outgoing message's id and
 * then writes the frame. When an incoming message carries that id as its requestId, the callback
 * is taken out of the map and run. Every decoded message is also offered to the messages flow.
 * isOpen turns false when the socket closes or fails, or when close is called.
 */
package ru.yandex.quasar.glagol.impl

import com.yandex.iot.media.control.glagol.CommandResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.yandex.quasar.glagol.Conversation
import ru.yandex.quasar.glagol.conversation.Command
import ru.yandex.quasar.glagol.impl.model.SentMessage
import ru.yandex.quasar.glagol.json.GlagolJson
import ru.yandex.quasar.glagol.json.SentMessageJson
import ru.yandex.quasar.glagol.model.DiscoveryResultItem
import ru.yandex.quasar.glagol.model.Message

/**
 * A conversation with one device over its web socket: commands go out as [SentMessage]s signed
 * with [conversationToken], and a device message that names a command's id answers that command.
 */
class ConversationImpl internal constructor(
    private val item: DiscoveryResultItem,
    private val conversationToken: String,
    client: OkHttpClient,
) : Conversation {

    /**
     * tryEmit from the socket thread never suspends. With no collector the message is dropped,
     * since there is no replay; once 64 messages wait for a slow collector, tryEmit returns false
     * and the flow misses that one.
     */
    private val messages = MutableSharedFlow<Message>(extraBufferCapacity = 64)
    /**
     * Concurrent because send runs on the caller's thread while onMessage runs on OkHttp's reader
     * thread.
     */
    private val callbacks = ConcurrentHashMap<String, (CommandResponse) -> Unit>()

    /**
     * Volatile so that a write from the listener's thread is seen by callers reading isOpen on
     * other threads.
     */
    @Volatile
    var isOpen = true
        private set

    private val webSocket = client.newWebSocket(
        Request.Builder().url(item.uri.toString()).build(),
        object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = GlagolJson.decodeFromString(Message.serializer(), text)
                // remove unregisters and returns the callback in one step, so it runs at most once
                // even if two messages name the same id; a message with no requestId skips this.
                message.requestId?.let { callbacks.remove(it) }?.invoke(CommandResponse(message))
                messages.tryEmit(message)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isOpen = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isOpen = false
            }
        },
    )

    override fun getMessages(): Flow<Message> = messages

    override fun getDiscoveredDevice(): DiscoveryResultItem = item

    /**
     * The callback is stored before the frame goes out, so a fast reply already finds it.
     */
    override fun send(cmd: Command, callback: (CommandResponse) -> Unit): String {
        val message = SentMessage(cmd, conversationToken)
        callbacks[message.id] = callback
        webSocket.send(SentMessageJson.encodeToString(SentMessage.serializer(), message))
        return message.id
    }

    override fun close() {
        isOpen = false
        // 1000 is the WebSocket protocol's normal-closure code.
        webSocket.close(1000, null)
    }
}
