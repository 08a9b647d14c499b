/*
 * Names the chat to open as one of three variants, each holding one identifier and writing it out
 * three ways: as a JSON payload, as a Bundle entry and as a string map.
 */
package com.yandex.messenger.websdk.api

import android.os.Bundle
import org.json.JSONObject

sealed class ChatRequest {
    internal abstract fun getPayload(): JSONObject

    internal abstract fun saveState(bundle: Bundle)

    internal abstract fun toMap(): Map<String, String>

    data class Chat(val chatId: String) : ChatRequest() {
        override fun getPayload(): JSONObject = JSONObject().apply {
            put("chatId", chatId)
        }

        override fun saveState(bundle: Bundle) {
            // The Bundle key is the variant's simple class name, so each variant stores its
            // identifier under its own key.
            bundle.putString(Chat::class.java.simpleName, chatId)
        }

        override fun toMap(): Map<String, String> = mapOf("chatId" to chatId)
    }

    data class Invite(val inviteHash: String) : ChatRequest() {
        override fun getPayload(): JSONObject = JSONObject().apply {
            put("inviteHash", inviteHash)
        }

        override fun saveState(bundle: Bundle) {
            bundle.putString(Invite::class.java.simpleName, inviteHash)
        }

        override fun toMap(): Map<String, String> = mapOf("inviteHash" to inviteHash)
    }

    data class PrivateChatWithBot(val botId: String) : ChatRequest() {
        override fun getPayload(): JSONObject = JSONObject().apply {
            // The bot id goes out under the key guid, both here and in toMap.
            put("guid", botId)
        }

        override fun saveState(bundle: Bundle) {
            bundle.putString(PrivateChatWithBot::class.java.simpleName, botId)
        }

        override fun toMap(): Map<String, String> = mapOf("guid" to botId)
    }
}
