package ru.yandex.quasar.glagol.impl.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.yandex.quasar.glagol.conversation.NextCommand
import ru.yandex.quasar.glagol.conversation.SendTextCommand
import ru.yandex.quasar.glagol.json.SentMessageJson

class SentMessageTest {

    @Test
    fun aCommandForTheSpeakerGoesOutAsJsonNamedByItsCommand() {
        // As a conversation sends it over the device's web socket.
        val message = SentMessage(SendTextCommand(1, "play jazz"), "token-1")
        val json = Json.parseToJsonElement(SentMessageJson.encodeToString(SentMessage.serializer(), message)).jsonObject
        assertEquals(setOf("id", "sentTime", "payload", "conversationToken"), json.keys)
        assertEquals(JsonPrimitive(message.id), json["id"])
        assertEquals(JsonPrimitive("token-1"), json["conversationToken"])
        assertEquals(mapOf("command" to JsonPrimitive("sendText"), "text" to JsonPrimitive("play jazz")), json["payload"])

        val read = SentMessageJson.decodeFromString(SentMessage.serializer(),
            """{"id":"7","sentTime":5,"payload":{"command":"next","extra":1},"conversationToken":"t","x":[]}""")
        assertEquals(SentMessage("7", 5, NextCommand(), "t"), read)
    }
}
