/*
 * Renders the three states of the full chat list: an error block with a retry button, the loaded
 * chats, and a loading placeholder. Each composable reads colors and typography from the chat-list
 * theme composition locals, so it must run inside a tree that provides them. The loaded state
 * chooses between a lazy list built by chatFullList and an empty-filter message, based only on
 * whether the list is empty.
 */
package com.yandex.chatlist.presentation.allchats.views.chatfulllist.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.chatFullList
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.shimmers.AllChatsShimmerListKt
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Error state: a title, an error message and a retry button stacked top to bottom, sized to their
 * content.
 */
@Composable
public fun ErroredChatFullList(onClick: (Unit) -> Unit) {
    Column(modifier = Modifier.wrapContentSize()) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_chats_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleS,
        )
        // The 8 dp gap separates the title from the message, and the 12 dp gap below separates the
        // message from the button.
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.yazeka_chatlist_errored_chats_history_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.bodyMParagraph,
        )
        Spacer(Modifier.height(12.dp))
        // The callback takes a Unit parameter, so the button passes Unit on each tap.
        Button(
            onClick = { onClick(Unit) },
            modifier = Modifier.wrapContentSize(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalChatListThemeColors.current.backgroundAppliedControlSecondary,
                contentColor = LocalChatListThemeColors.current.textAndIconPrimary,
            ),
        ) {
            Text(text = stringResource(R.string.yazeka_chatlist_errored_chats_retry))
        }
    }
}

@Composable
public fun LoadedChatFullList(allChats: ImmutableList<ChatUiItem>, onClick: (ChatUiItem) -> Unit, modifier: Modifier) {
    // The choice rests on emptiness alone, so a list with a single chat still goes through the
    // lazy column.
    if (!allChats.isEmpty()) {
        // The caller's modifier goes to whichever container is shown, so both branches get the
        // same size and placement.
        LazyColumn(modifier = modifier) {
            // chatFullList adds the rows inside the LazyColumn's scope, so rows are composed as
            // they scroll into view rather than all at once.
            chatFullList(allChats)
        }
    } else {
        // Shown when the current filter leaves no chats
        Column(modifier = modifier) {
            // The 16 dp top gap sets the empty-state text apart from the content above it.
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.yazeka_chatlist_empty_chats_filter_title),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Start,
                style = LocalChatListThemeTypography.current.titleS,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.yazeka_chatlist_empty_chats_filter_description),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Start,
                style = LocalChatListThemeTypography.current.bodyMRegular,
            )
        }
    }
}

@Composable
public fun LoadingChatFullList(modifier: Modifier) {
    Column(modifier = modifier) {
        // The shimmer list fills the column, using the caller's modifier, until the chats arrive.
        AllChatsShimmerListKt.AllChatsShimmerList(currentComposer, 0)
    }
}
