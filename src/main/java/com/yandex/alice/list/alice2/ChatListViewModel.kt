/*
 * Keeps a chat list and a separate status for the latest remote fetch for the UI. The chat list
 * comes only from the storage's getDialogs flow, which is collected on the background dispatcher
 * for the view model's lifetime. fetchDialogs changes only responseState, and any new data it
 * brings reaches chatsState through that flow. Each account change launches a fetch, and the
 * subscription is closed in onCleared.
 */
package com.yandex.alice.list.alice2

import com.yandex.alice.network.request.ArpcException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelType
import com.yandex.alice.OpenDialogArgs
import com.yandex.alice.DialogType
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.alice.histories.HistoryDataConvertersKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.dialog.DialogOpenMode

class ChatListViewModel internal constructor(
    private val aliceDialogsStorage: AliceDialogsStorageV2Impl,
    internal val backgroundDispatcher: CoroutineDispatcher,
    accountInfoProvider: AccountInfoProvider,
    private val defaultModelTypeProvider: AliceHost
) : ViewModel() {
    private val _chatsState = MutableStateFlow<List<AliceDialogInfo>>(emptyList())
    val chatsState: StateFlow<List<AliceDialogInfo>> = _chatsState

    private val _responseState = MutableStateFlow<ChatListResponseState>(`ChatListResponseState$Loading`.INSTANCE)
    val responseState: StateFlow<ChatListResponseState> = _responseState

    /**
     * Each account change launches its own fetch, so fetches can run at the same time, and
     * whichever finishes last sets responseState.
     */
    private val accountUpdateDisposable = accountInfoProvider.observeChanges { viewModelScope.launch(backgroundDispatcher) { fetchDialogs() } }

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // Every emission replaces the whole list, so chatsState always holds the latest
            // storage snapshot.
            aliceDialogsStorage.getDialogs().collect { dialogEntities ->
                _chatsState.value = dialogEntities.map { HistoryDataConvertersKt.fromDialogEntity(it) }
            }
        }
    }

    private suspend fun fetchDialogs() {
        // Loading is set before the request so observers see each new fetch start. On success
        // exceptionOrNull is null, so the block below runs only on failure.
        _responseState.value = `ChatListResponseState$Loading`.INSTANCE
        val result = aliceDialogsStorage.fetchDialogs()
        if (result.isSuccess) {
            _responseState.value = `ChatListResponseState$Success`.INSTANCE
        }
        result.exceptionOrNull()?.let { error ->
            if (!ArpcException.isInterceptedAuthorizationError(error)) {
                _responseState.value = `ChatListResponseState$Failure`(error)
            } else {
                // An intercepted authorization error is not shown as a failure
                _responseState.value = `ChatListResponseState$Success`.INSTANCE
            }
        }
    }

    override fun onCleared() {
        // Closing here stops account changes from launching fetches after the view model is
        // cleared.
        accountUpdateDisposable?.close()
    }

    companion object {
        @JvmStatic
        fun createOpenDialogArgs(
            id: String?,
            modelType: DialogModelType,
            dialogType: DialogType,
            openMode: DialogOpenMode
        ): OpenDialogArgs {
            // ALICE drops the given id, so id "x" with ALICE yields DialogId(ALICE, null), while
            // SKILL and DEDICATED keep the id as given.
            val dialogId = when (dialogType) {
                DialogType.ALICE -> DialogId(DialogType.ALICE, null)
                DialogType.SKILL -> DialogId(DialogType.SKILL, id)
                DialogType.DEDICATED -> DialogId(DialogType.DEDICATED, id)
            }
            return OpenDialogArgs(dialogId, null, openMode, modelType, false)
        }
    }
}
