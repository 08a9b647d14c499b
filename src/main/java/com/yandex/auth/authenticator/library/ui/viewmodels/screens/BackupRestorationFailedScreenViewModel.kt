/*
 * Shows the accounts that could not be restored from a backup, taking them from a shared in-memory
 * holder under a key passed in the navigation arguments. Initialisation sets Error when the list
 * is absent or empty. Otherwise it transforms the list into list items in a coroutine and
 * publishes Data. Leaving the screen removes the holder entry and passes control to the backup
 * coordinator.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.navigation.ScreenTransitionDataHolder
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BackupRestorationFailedScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val backupCoordinator: BackupCoordinator,
    private val botchedAccountsTransformer: BotchedAccountsTransformer,
) : ViewModel() {

    /**
     * The key is mandatory: without it, construction fails with IllegalStateException.
     */
    private val key = savedStateHandle.get<String>("key")?.decodeURLQueryComponent()
        ?: error("Key for ScreenTransitionDataHolder container must be passed")

    /**
     * Only a decoded value equal to "true", ignoring case, gives true; an absent value or any
     * other text gives false.
     */
    private val fromSettings = savedStateHandle.get<String>("fromSettings")
        ?.decodeURLQueryComponent()?.toBoolean() ?: false

    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)

    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        // The cast is unchecked, so a holder entry holding some other list type is not caught
        // here.
        @Suppress("UNCHECKED_CAST")
        val accounts = ScreenTransitionDataHolder.get(key) as List<BotchedAccountWithUrl>?
        if (accounts?.isNotEmpty() == true) {
            mutableState.value = UiState.Loading
            viewModelScope.launch {
                val items = botchedAccountsTransformer.transform(accounts)
                mutableState.value = UiState.Data(items)
            }
        } else {
            mutableState.value = UiState.Error
        }
        // Registering the holder's closeable with addCloseable ties it to this ViewModel, so it is
        // closed when the ViewModel is cleared.
        ScreenTransitionDataHolder.closeableForKey(key)
            .also { addCloseable(it) }
    }

    fun onBack() {
        // Removes the shared entry first, then reports the failure together with whether the
        // screen was opened from settings.
        ScreenTransitionDataHolder.remove(key)
        backupCoordinator.backupRestorationFailed(fromSettings)
    }

    sealed interface UiState {

        object Loading : UiState

        object Error : UiState

        data class Data(
            val items: List<AccountListUiItem>,
        ) : UiState
    }

    interface Factory {

        fun create(
            savedStateHandle: SavedStateHandle
        ): BackupRestorationFailedScreenViewModel
    }
}
