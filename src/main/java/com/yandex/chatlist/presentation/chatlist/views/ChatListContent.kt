/*
 * Renders the chat list screen from one collected view-model state: a scrolling column holds a top
 * bar, a chats block and the tabs, while a delete-confirmation sheet and a toast are layered over
 * it in the same Box. Every child gets the same onAction callback, so user events leave as
 * ChatListAction values instead of being handled here. A separate composable shows a title text
 * for the empty case, tagged for UI tests.
 */
package com.yandex.chatlist.presentation.chatlist.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.ChatListBlock
import androidx.webkit.WebViewFeatureApp
import coil.util.DrawableUtilsApp as DrawableUtils
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListAction
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.chatlist.presentation.common.views.bottomsheet.ConfirmDeleteBottomSheet
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ChatListContent(
    onAction: (ChatListAction) -> Unit,
    stateFlow: StateFlow<ChatListViewModel.State>
) {
    // Collecting here recomposes the screen on any State change; each read below goes through
    // state.value so it sees the latest emission.
    val state = stateFlow.collectAsState()
    // Column count for the tab grid: 4 in landscape, 2 otherwise, so a rotated screen gets 4 tabs
    // per row.
    val columnsCount = if (state.value.isLandscape) 4 else 2

    Box(modifier = Modifier.fillMaxSize()) {
        // Fills the Box and paints the primary background; the 16.dp horizontal padding applies to
        // every item inside, tab rows included.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalChatListThemeColors.current.backgroundPrimary, RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            // The top bar and chats block are each a single lazy item, so they scroll away with
            // the list; the 24.dp spacers separate them from the next section.
            item {
                WebViewFeatureApp.ChatListTopBarBlock(
                    state.value.inIncognito,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 12.dp),
                    onAction
                )
                Spacer(Modifier.height(24.dp))
            }
            item {
                ChatListBlock(
                    state.value.chatsState,
                    state.value.chipsFilterState,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentSize(),
                    onAction
                )
                Spacer(Modifier.height(24.dp))
            }
            // Passes the State holder rather than its value, so tabsBlock reads the current value
            // itself when it builds its items.
            tabsBlock(state, columnsCount, onAction)
        }

        // Declared after the LazyColumn so it is drawn above the list in the Box; dismissing only
        // sends DismissDeleteBottomSheet, leaving the state change to whoever handles actions.
        ConfirmDeleteBottomSheet(
            state.value.deleteBottomSheet,
            Modifier,
            { onAction(ChatListAction.DismissDeleteBottomSheet) }
        )

        // Aligned to the bottom centre of the Box over the list, inset 36.dp at each side and
        // 14.dp from the bottom.
        DrawableUtils.ToastBlock(
            state.value.toast,
            Modifier
                .wrapContentSize()
                .align(Alignment.BottomCenter)
                .padding(start = 36.dp, end = 36.dp, bottom = 14.dp)
        )
    }
}

@Composable
fun ChatsAndTabsEmptyBlock(modifier: Modifier) {
    // The caller's modifier is kept and the test tag appended, so UI tests can find this block
    // wherever it is placed.
    Column(modifier = modifier.testTag("empty_chats_and_tabs")) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_empty_title),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            textAlign = TextAlign.Start,
            style = LocalChatListThemeTypography.current.titleS
        )
    }
}
