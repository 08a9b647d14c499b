/*
 * Hosts the bouncer challenge store inside an Android ViewModel. It wires the Init bootstrap
 * action, an executor built on the factory's webCase, and the reducer. The UI reads states, and
 * the store is disposed when the view model is cleared. The nested Factory lets ViewModelProvider
 * build it.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal class BouncerChallengeViewModel(
    storeFactory: BouncerChallengeStoreFactory
) : ViewModel() {
    data class State(val isWebChallengeFinished: Boolean = false, val webViewParams: ChallengeWebViewParams? = null)

    interface Wish {
        data class ProcessReturnUrl(val url: CommonUrl)
    }

    /**
     * A fresh DefaultStoreFactory builds the store; the storeFactory argument only supplies
     * webCase to the executor. The initial State matches the data class defaults: not finished,
     * with no web view params.
     */
    val store = DefaultStoreFactory().create(
        initialState = State(false, null),
        bootstrapper = SimpleBootstrapper(BouncerChallengeStoreFactory.Action.Init),
        executorFactory = { BouncerChallengeStoreFactory.ExcecutorImpl(storeFactory.webCase) },
        reducer = BouncerChallengeStoreFactory.ReducerImpl,
    )

    /**
     * Emits the current State, then each later change.
     */
    val states = store.stateFlow

    override fun onCleared() {
        // Releases the store with its executor when the view model is cleared.
        store.dispose()
    }

    class Factory(
        private val storeFactory: BouncerChallengeStoreFactory
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            c: Class<T>,
            extras: CreationExtras
        ): T {
            // The cast is unchecked: whatever class c is requested, a BouncerChallengeViewModel is
            // returned.
            @Suppress("UNCHECKED_CAST")
            return BouncerChallengeViewModel(storeFactory) as T
        }
    }
}
