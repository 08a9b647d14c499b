/*
 * Wraps an MVIKotlin store in an Android ViewModel. The store's state is exposed as a StateFlow
 * and its labels as effects, and each wish is forwarded to store.accept. The Factory creates the
 * store with an empty State, an Init bootstrapper, an executor built from
 * DeleteAccountStoreFactory's dependencies and ReducerImpl. It then starts the store itself before
 * handing the store to the ViewModel, and onCleared disposes it.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.SlothParams
import com.arkivanov.mvikotlin.extensions.coroutines.labels

class DeleteAccountViewModel(
    val store: Store<Wish, State, Effect>
) : ViewModel() {

    /**
     * States carry the current State; effects are one-shot labels, such as Relogin, that the store
     * publishes.
     */
    val states = store.stateFlow
    val effects = store.labels

    override fun onCleared() {
        // Disposing ties the store's lifetime to the ViewModel; wishes sent after this go to a
        // disposed store.
        store.dispose()
    }

    fun onWish(wish: Wish) {
        store.accept(wish)
    }

    sealed interface Wish {
        data object Cancel : Wish
        data object Forbidden : Wish
        data object LoggedIn : Wish
        data class SlothResultWish(val result: SlothResult) : Wish
        data class SlothUiWish(val externalWish: com.yandex.passport.sloth.ui.SlothUiWish) : Wish
        data class SlothExternalRequestWish(val request: SlothExternalRequest) : Wish
        data class ReloginFailed(val th: Throwable) : Wish
        data object PhonishDelete : Wish
    }

    sealed interface Effect {
        data class Relogin(val uid: Uid, val isPhonish: Boolean) : Effect
    }

    class Factory(
        private val deleteAccountStoreFactory: DeleteAccountStoreFactory,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always builds a DeleteAccountViewModel and ignores
         * modelClass, so it fits only requests for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The store starts from an empty state and is bootstrapped with the Init action.
            val store = DefaultStoreFactory().create(
                initialState = State(null, null),
                bootstrapper = SimpleBootstrapper(DeleteAccountStoreFactory.Action.Init),
                executorFactory = { DeleteAccountStoreFactory.ExecutorImpl(
                    deleteAccountStoreFactory.uid,
                    deleteAccountStoreFactory.appTheme,
                    deleteAccountStoreFactory.accountsRetriever,
                    deleteAccountStoreFactory.deleteAccountUseCase,
                    deleteAccountStoreFactory.currentAccountStorage,
                    deleteAccountStoreFactory.deletePhonishForever,
                    deleteAccountStoreFactory.webAmReporter,
                ) },
                reducer = DeleteAccountStoreFactory.ReducerImpl,
                autoInit = false,
            )
            // With autoInit set to false, the store does not start on its own; this call runs the
            // bootstrapper, so Init is dispatched before the ViewModel is returned.
            store.init()
            return DeleteAccountViewModel(store) as T
        }
    }

    /**
     * Selects how deletion is shown: the phonish dialog, or a Sloth flow with its parameters.
     */
    sealed interface DeleteMode {
        data object PhonishDialog : DeleteMode
        data class Sloth(
            val slothParams: SlothParams
        ) : DeleteMode
    }

    /**
     * Both fields start as null in the factory, and the reducer fills them in as the store handles
     * actions.
     */
    data class State(
        val deleteMode: DeleteMode?,
        val result: DeleteResult?,
    )
}
