/*
 * Serializable envelope for an outgoing command, carrying a message id, a send timestamp, the
 * command and a conversation token.
 */
package ru.yandex.quasar.glagol.impl.model

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.yandex.quasar.glagol.conversation.Command

/**
 * In the serialized form the command field appears under the key payload.
 */
@Serializable
internal data class SentMessage(val id: String,
                                val sentTime: Long,
                                @SerialName("payload") val command: Command,
                                val conversationToken: String) {

    /**
     * Each call gets a fresh random UUID as id and the current wall-clock time in milliseconds.
     */
    constructor(command: Command, conversationToken: String) : this(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            command,
            conversationToken)

    // Copy of this message with the conversation token replaced by a placeholder
    fun removeConversationToken(): SentMessage {
        // The id and sentTime are kept, so the copy still identifies the same message.
        return SentMessage(id, sentTime, command, "...")
    }
}
