/*
 * Contract for clearing the chat history, returning a Result that reports success or failure.
 */
package com.yandex.alice.contextmenu.actions

interface ClearChatDelegate {
    suspend fun clearHistory(aliceRequestSource: String?): Result<Unit>
}
