/*
 * Loads locally stored chats through the repository and turns each stored entry into a
 * ChatDomainModel by copying ten fields in order. Any exception thrown while loading or mapping is
 * captured into a failed Result instead of being thrown to the caller.
 */
package com.yandex.yazeka.chats.domain

import com.yandex.yazeka.chats.api.domain.models.ChatDomainModel
import ru.rustore.sdk.pushclient.handler.PushClientAdapter

internal final class ChatsFromLocalUseCaseImpl(
  
  private val chatsFromLocalRepository: PushClientAdapter
) {
  
  public suspend fun loadChats(): Result<List<ChatDomainModel>> {
    return runCatching {
      chatsFromLocalRepository.loadChats().map { entityData ->
        val chatId = entityData.chatId
        val title = entityData.title
        val lastUpdateTsMs = entityData.lastUpdateTsMs
        val lastMessageTextHint = entityData.lastMessageTextHint
        val lastMessageImageUrl = entityData.lastMessageImageUrl
        val imageCbirIdTitle = entityData.imageCbirIdTitle
        val imageTitleUrl = entityData.imageTitleUrl
        val path = entityData.path
        val unreadCount = entityData.unreadCount
        val tagsList = entityData.tags
        // The arguments are positional, so their order must match the ChatDomainModel
        // constructor's parameters exactly.
        ChatDomainModel(chatId, title, lastUpdateTsMs, lastMessageTextHint, lastMessageImageUrl, imageCbirIdTitle, imageTitleUrl, path, unreadCount, tagsList)
      }
    }
  }
}
