/*
 * Wraps an MVIKotlin store so the UI sees it as an Android ViewModel: UI input goes into onWish as
 * a Wish, and the store's state and one-off effects come back out as flows. The Factory builds a
 * new store for each ViewModel, using the interactor, reporter and URL provider taken from
 * SlothStoreFactory. The ViewModel owns that store and disposes of it when the ViewModel is
 * cleared.
 */
package com.yandex.passport.sloth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.SlothEventOpenExternalUrl
import com.yandex.passport.sloth.ui.error.ZeroPageState
import com.yandex.passport.sloth.ui.webview.SlothWebViewError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SlothViewModel(
    private val store: Store<Wish, State, Effect>
) : ViewModel() {

    /**
     * Backed by the store's state, so a new collector gets the current State right away and then
     * every later change.
     */
    val states: StateFlow<State> = store.stateFlow
    /**
     * Store labels are one-off Effects rather than held state.
     */
    val effects: Flow<Effect> = store.labels

    fun onWish(wish: Wish) {
        // Runs on viewModelScope, so the wish is accepted on the main dispatcher, and work
        // launched after the ViewModel is cleared is cancelled.
        viewModelScope.launch { store.accept(wish) }
    }

    override fun onCleared() {
        // Ends the store's work. The store is created per ViewModel, so nothing else shares it.
        store.dispose()
    }

    class Factory(
        private val storeFactory: SlothStoreFactory,
    ) : ViewModelProvider.Factory {

        /**
         * Each call builds a new store. The executor is created through a lambda, so the store
         * makes it itself with the storeFactory dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The store is initialized right after creation.
            val store = DefaultStoreFactory().create(
                initialState = State(isInitialUrlLoaded = false, zeroPageState = ZeroPageState.Default),
                bootstrapper = SlothStoreFactory.BootstrapperImpl(storeFactory.interactor),
                executorFactory = {
                    SlothStoreFactory.ExecutorImpl(
                        storeFactory.interactor,
                        storeFactory.reporter,
                        storeFactory.urlProvider,
                    )
                },
                reducer = SlothJsApi,
            )
            @Suppress("UNCHECKED_CAST")
            return SlothViewModel(
                store = store
            ) as T
        }
    }

    /**
     * Starts with isInitialUrlLoaded false and ZeroPageState.Default. After that, the reducer
     * updates both fields.
     */
    internal data class State(
        val isInitialUrlLoaded: Boolean,
        val zeroPageState: ZeroPageState?,
    )

    sealed interface Wish {
        data object ShowProgress : Wish
        data object ShowWebView : Wish
        data class OnPhoneNumber(val phoneNumber: String?) : Wish
        data class UiEvent(val event: SlothUiEvent) : Wish
        data class OnJsCommand(val payload: String) : Wish
        data class OnWebViewError(val error: SlothWebViewError) : Wish
        data object OnAgainConnected : Wish
    }

    sealed interface Effect {
        data class LoadUrl(val url: CommonUrl) : Effect
        data class ExecJs(val js: String) : Effect
        data object BlockOnLoading : Effect
        data object ShowPhoneHint : Effect
        data object ShowDebugUi : Effect
        data object RefreshWebPage : Effect
        data object Exit : Effect
        data class OpenExternalUrl(val url: String, val event: SlothEventOpenExternalUrl, val uid: Uid?) : Effect
    }
}
