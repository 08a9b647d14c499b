/*
 * Keeps the chat list view controller in step with two view-model flows, each collected in its own
 * coroutine only while the lifecycle is active. Chat state updates are sent to the adapter, and
 * failure responses show a snackbar that is registered with the activity. Because both collectors
 * share one coroutineScope, collectFlows suspends until both end or are cancelled.
 */
package com.yandex.alice.list.alice2

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.alice.contextmenu.snackbar.DismissListener
import com.yandex.alice.contextmenu.snackbar.SnackbarContent
import com.yandex.alice.contextmenu.snackbar.`SnackbarContent$DeleteChat`
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import yads.AliceV2ChatListViewControllerImpl
import java.net.UnknownHostException

internal suspend fun AliceV2ChatListViewControllerImpl.collectFlows() {
    coroutineScope {
        launch {
            (viewModel as ChatListViewModel).chatsState
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { chatsState ->
                    (adapter as ChatListAdapter).submitList(chatsState + listOf(newDialogInfo))
                }
        }
        launch {
            (viewModel as ChatListViewModel).responseState
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { responseState ->
                    if (responseState is `ChatListResponseState$Failure`) {
                        val throwable = responseState.throwable
                        // An UnknownHostException gets the shared preset content; every other
                        // throwable gets the sync-error content built below.
                        val content: SnackbarContent = if (throwable is UnknownHostException) {
                            // Kind 1 of the shared contents is the no-internet message.
                            `SnackbarContent$DeleteChat`.`INSTANCE$1`
                        } else {
                            createErrorSnackbarContent()
                        }
                        snackbarFactory.make(
                            content,
                            // With TalkBack on, the snackbar stays until dismissed
                            if (accessibilityController.isTalkBackEnabled())
                                Int.MAX_VALUE
                            else
                                5000
                        )
                            .also { (activity as BroAliceActivity).setSnackbar(it) }
                            .show()
                    }
                }
        }
    }
}

/**
 * Builds sync-error content with no icon and no action text, whose listener reloads chats on one
 * dismiss reason.
 */
private fun AliceV2ChatListViewControllerImpl.createErrorSnackbarContent(): SnackbarContent =
    object : SnackbarContent {
        private val actionListener: DismissListener = object : DismissListener {
            override fun onDismiss(reason: Int) {
                // Only reason 1 starts a reload; any other reason does nothing.
                if (reason == 1) {
                    val chatListViewModel = viewModel as ChatListViewModel
                    // The reload runs in viewModelScope on the view model's background dispatcher,
                    // so it does not depend on the collectors in collectFlows.
                    chatListViewModel.viewModelScope.launch(chatListViewModel.backgroundDispatcher) {
                        chatListViewModel.loadChats()
                    }
                }
            }
        }

        override fun getActionListener(): DismissListener = actionListener

        override fun getActionText(): Int? = null

        override fun getIcon(): Int? = null

        override fun getText(): Int = R.string.alice_2_chats_sync_error_info
    }
