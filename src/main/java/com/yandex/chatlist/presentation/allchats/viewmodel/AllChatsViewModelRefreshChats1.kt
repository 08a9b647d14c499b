/*
 * Three refresh routines each set the chat list to loading and clear the search text. Each then
 * warms the chats cache for the active filter's id, which is null when no filter is active. They
 * differ only in how the result is handled.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel

import kotlinx.coroutines.flow.update

suspend fun AllChatsViewModel.refreshChatsHandlingErrors() {
    _state.update {
        it.copy(loadState = AllChatsViewModel.LoadState.Loading(), searchText = "")
    }
    // Only failures are acted on, and success leaves the loading state to other code.
    warmUpChatsCacheUseCase.warmUpChatsCache(activeWorkflowSpaceId = activeFilterUseCase.getActiveFilter()?.id, true)
        .onFailure { this.handleChatsError(it) }
}

suspend fun AllChatsViewModel.refreshChatsAndObserve() {
    _state.update {
        it.copy(loadState = AllChatsViewModel.LoadState.Loading(), searchText = "")
    }
    warmUpChatsCacheUseCase.warmUpChatsCache(activeWorkflowSpaceId = activeFilterUseCase.getActiveFilter()?.id, true)
        .onSuccess {
            launchChatsObserving()
        }
        .onFailure {
            // Observing starts on both outcomes, and on failure it starts before the error is
            // handled.
            launchChatsObserving()
            this.handleChatsError(it)
        }
}

suspend fun AllChatsViewModel.refreshChats() {
    _state.update {
        it.copy(loadState = AllChatsViewModel.LoadState.Loading(), searchText = "")
    }
    // The result is discarded, so failures are not reported from here.
    warmUpChatsCacheUseCase.warmUpChatsCache(activeWorkflowSpaceId = activeFilterUseCase.getActiveFilter()?.id, true)
}
