package com.yandex.browser.cache

import androidx.room.toEntity
import com.yandex.yazeka.chats.data.models.entity.ChatTagEntity
import com.yandex.yazeka.chats.data.models.entity.ChatsInformationEntity
import com.yandex.yazeka.chats.data.storage.ChatsToDeleteStorage
import flex.utils.kotlin.CoroutinesDispatchers
import io.noties.markwon.MarkwonVisitorImpl

/**
 * The remote chats repository built by CacheRequestsQueue and AssertionDialog: the remote source
 * (controllers), the local store (supportedControllers), the ids waiting to be deleted
 * (currentController) and the delete looper (listener). Moved out of
 * com.yandex.music.view.MusicBarSwitch (kind 26 and loadChats), bodies unchanged.
 */
class `CacheRequestsQueue$ChatsRemoteRepository`(
    @JvmField var controllers: Any?,
    @JvmField var supportedControllers: Any?,
    @JvmField var currentController: Any?,
    @JvmField var listener: Any?,
) {

    suspend fun loadChats(cursor: String?): Result<ChatsInformationEntity> {
        val result = (controllers as MarkwonVisitorImpl).loadChats(cursor)
        if (result.isSuccess) {
            val dto = result.getOrThrow()
            // Only the first page, where the cursor is null or blank, replaces the stored dialogs.
            // Later pages leave storage as it is.
            if (cursor == null || cursor.isBlank()) {
                (supportedControllers as CoroutinesDispatchers).setAll(dto.dialogs)
            }
        }
        return result.map { dto ->
            val dialogs = dto.dialogs
                .filter { dialog ->
                    val dialogId = dialog.dialogId
                    // Dialogs with no id, and dialogs whose id is waiting to be deleted, are
                    // dropped from the result.
                    dialogId != null &&
                        !(currentController as ChatsToDeleteStorage).chatIdsToDelete.toSet().contains(dialogId)
                }
                .map { it.toEntity() }
            // A missing tag list is treated as empty, and a missing unread count becomes 0.
            val tags = (dto.tags ?: emptyList()).map { tag ->
                ChatTagEntity(tag.id, tag.text, tag.unreadCount ?: 0)
            }
            ChatsInformationEntity(dialogs, tags)
        }
    }
}
