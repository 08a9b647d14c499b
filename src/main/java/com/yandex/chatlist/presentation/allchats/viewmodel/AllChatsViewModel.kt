/*
 * Declares the state and events of an all-chats list screen: a LoadState result type, an immutable
 * State snapshot, and the Event hierarchy it reacts to. The class holds these types only, with no
 * fields or methods.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel

import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.models.toast.Toast
import java.util.UUID

class AllChatsViewModel {

    sealed interface LoadState {
        /**
         * Loading is a plain class, not a data class or object, so two Loading instances are never
         * equal.
         */
        class Loading : LoadState
        /**
         * Loaded holds Any, so consumers must cast data to the type they expect.
         */
        data class Loaded(val data: Any) : LoadState
        data class Error(val data: Throwable) : LoadState
    }

    /**
     * Holds the whole screen in one immutable value; a change means building a new State, for
     * example with copy.
     */
    data class State(
        val chatsState: LoadState,
        val chipsFilterState: LoadState,
        val deleteBottomSheetState: ConfirmDeleteBottomSheetItem,
        val toast: Toast.UndoDeleteToast,
        val topBarMenuState: MenuState,
        val searchQuery: String,
        val isInSearchMode: Boolean,
    )

    sealed class Event {
        // Properties are ordered tabId-first for equals/hashCode/toString; callers pass tabId last.
        data class OnChatFromTabDeleted private constructor(
            val tabId: UUID,
            val chatId: String,
            val elementId: String,
        ) : Event() {
            /**
             * This is the only public constructor. It reorders its arguments, so
             * OnChatFromTabDeleted("c", "e", id) stores tabId = id, chatId = "c", elementId = "e".
             */
            constructor(chatId: String, elementId: String, tabId: UUID) : this(tabId, chatId, elementId)
        }

        data class OnChatFromHistoryDeleted(
            val chatId: String,
            val elementId: String,
        ) : Event()

        data class OnFilterChipClicked(val chipsFilterUiItem: ChipsFilterUiItem) : Event()
        data class OnOpenChatFromTab(val tabId: UUID) : Event()
        data class OnOpenChatFromHistory(
            val chatId: String,
            val path: String?,
        ) : Event()

        data class OnSearchQueryChanged(val query: String) : Event()
        data class OnChangeChatItemMenuVisibility(val elementId: String) : Event()
        /**
         * Data objects are singletons whose toString is the plain name, so repeated events of
         * these kinds compare equal.
         */
        data object OnCloseToast : Event()
        data object OnChangeTabMenuVisibility : Event()

        data object OnClearQuery : Event()
        data object OnDeleteAllChatsClicked : Event()
        data object OnRefreshChats : Event()
        data object OnBackClicked : Event()
        data object OnChangeDeleteBottomSheetVisibility : Event()
    }
}
