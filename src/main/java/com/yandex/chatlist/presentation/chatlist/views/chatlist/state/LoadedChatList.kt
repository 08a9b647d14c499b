/*
 * Renders the chats section of a chat list in one of three states: error, loaded and loading. Each
 * variant puts the same chats title at the top of a start-aligned column that wraps its content,
 * then adds content for its state separated by fixed-height spacers. The loaded variant gives the
 * whole load state to the chips filter block and the loaded snapshot to the preview list, and
 * passes the openChat callback to both. The error variant calls openChat with null. Test tags on
 * the loading title and on the empty and non-empty loaded content let UI tests tell the states
 * apart.
 */
package com.yandex.chatlist.presentation.chatlist.views.chatlist.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.util._FileSystems.Companion.ChipsFilterBlockShimmer
import com.galraro.cookies.ChatListShimmersList
import com.galraro.cookies.stringResource
import com.google.crypto.tink.shaded.protobuf.ChatPreviewList
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R
import flex.engine.event.tracker.ChatListChipsFilterBlock

/**
 * Shows the chats title, a message about chat history failing, and a circular button; tapping the
 * button calls openChat with null instead of a string.
 */
@Composable
internal fun ErroredChatList(
    modifier: Modifier = Modifier,
    openChat: (String?) -> Unit,
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_chats_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleM
        )
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        Text(
            text = stringResource(R.string.yazeka_chatlist_errored_chats_history_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.bodyMParagraph
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

        // Button colors are read from the chat list theme composition locals, so they follow
        // whichever theme provider wraps this composable.
        Button(
            modifier = Modifier.wrapContentSize(),
            onClick = { openChat(null) },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalChatListThemeColors.current.backgroundAppliedControlSecondary,
                contentColor = LocalChatListThemeColors.current.textAndIconPrimary
            )
        ) {
        }
    }
}

/**
 * Displays the loaded state: the title, the chips filter, then either an empty-history message or
 * the chat preview list, depending on whether loadedChatListState.data is empty. Only the filter
 * block uses loadState, while the preview list receives loadedChatListState.
 */
@Composable
internal fun LoadedChatList(
    loadState: ChatListViewModel.LoadState,
    loadedChatListState: ChatListViewModel.LoadState.Loaded,
    openChat: (String?) -> Unit,
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_chats_title),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Start),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleM
        )
        // The gap under the title is 6 dp here but 12 dp in the loading layout, so the spacing
        // between title and filter changes when loading finishes.
        Spacer(
            modifier = Modifier
                .height(6.dp)
        )
        // The filter block gets a lambda that passes its argument to openChat unchanged.
        ChatListChipsFilterBlock(
            loadState = loadState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            openChat = { openChat(it) }
        )
        // An empty data collection selects the message branch tagged empty_chats, and any
        // non-empty one selects the list tagged loaded_chat_list. Both branches start with the
        // same 12 dp gap below the filter.
        if (loadedChatListState.data.isEmpty()) {
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            Text(
                text = stringResource(R.string.yazeka_chatlist_empty_chats_history_title),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Start)
                    .testTag("empty_chats"),
                style = LocalChatListThemeTypography.current.bodyMParagraph
            )
        } else {
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            ChatPreviewList(
                loadedChatListState = loadedChatListState,
                modifier = Modifier
                    .wrapContentSize()
                    .testTag("loaded_chat_list"),
                openChat = openChat
            )
        }
    }
}

/**
 * Placeholder layout while chats load: the title tagged loading_chat_list, then shimmer blocks for
 * the filter and the list, each after a 12 dp gap. It takes no parameters, so nothing here can
 * open a chat.
 */
@Composable
internal fun LoadingChatList() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_chats_title),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Start)
                .testTag("loading_chat_list"),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleM
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        ChipsFilterBlockShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        ChatListShimmersList(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
