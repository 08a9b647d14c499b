/*
 * Adds the chat rows to a lazy list that the caller builds, reading colours and type styles from
 * the chat list theme locals; clickable comes before padding, so the tap area covers the whole
 * padded row and not only the text.
 */
package com.yandex.chatlist.presentation.allchats.views.chatfulllist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography

/**
 * One row per chat, keyed by its element id: the chat's title over its subtitle; a tap on the row
 * runs the item's own onClick.
 */
internal fun LazyListScope.chatFullList(allChats: List<ChatUiItem>) {
    // Keying by elementId lets Compose keep each row's state with its chat when the list changes;
    // duplicate ids in allChats make the lazy list throw.
    items(allChats, key = { it.elementId }) { item ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = item.onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("chat_item_" + item.elementId)
        ) {
            Text(
                text = item.chatData.title,
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                style = LocalChatListThemeTypography.current.titleS
            )
            // With no maxLines set, a long subtitle wraps and makes the row taller.
            Text(
                text = item.chatData.subtitle,
                color = LocalChatListThemeColors.current.textAndIconSecondary,
                style = LocalChatListThemeTypography.current.bodyMRegular
            )
        }
    }
}
