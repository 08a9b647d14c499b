/*
 * Runs the plus-devices MVIKotlin store inside an AndroidX ViewModel. Factory builds the store
 * from an all-null State, a bootstrapper that sends one start action, a SlothStoreFactory executor
 * and the reducer from ManagingPlusDevicesStoreFactory. Wishes go in through onWish; state comes
 * out as a StateFlow and one-off Effects come out as labels. The store is disposed when the
 * ViewModel is cleared.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothStoreFactory
import com.yandex.passport.sloth.ui.SlothUiWish
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The ViewModel owns the store and ends its life in onCleared.
 */
internal class ManagingPlusDevicesViewModel(
    private val store: Store<Wish, State, Effect>
) : ViewModel() {

    internal val states: StateFlow<State> = store.stateFlow
    internal val effects = store.labels

    override fun onCleared() {
        super.onCleared()
        // After this the store should no longer receive wishes.
        store.dispose()
    }

    fun onWish(wish: Wish) {
        // Launching on viewModelScope runs accept on the main dispatcher. A wish sent after
        // onCleared is dropped because the scope is already cancelled.
        viewModelScope.launch {
            store.accept(wish)
        }
    }

    internal class Factory(private val storeFactory: ManagingPlusDevicesStoreFactory) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Both fields stay null until the matching Msg reaches the reducer.
            val initialState = State(resultCode = null, slothParams = null)

            // If the force flag is true, the screen is shown directly; if it is false, the first
            // add attempt runs with isFirstRequest = true.
            val initAction = if (storeFactory.properties.isForceShowManagingPlusDevices) {
                ManagingPlusDevicesStoreFactory.Action.ShowManagingPlusDevices
            } else {
                ManagingPlusDevicesStoreFactory.Action.TryAddPlusDevice(true)
            }

            // modelClass is never checked; the result is always a ManagingPlusDevicesViewModel
            // cast to T.
            return ManagingPlusDevicesViewModel(
                DefaultStoreFactory().create(
                    initialState = initialState,
                    bootstrapper = SimpleBootstrapper(initAction),
                    executorFactory = {
                        SlothStoreFactory.ExecutorImpl(
                            storeFactory.properties,
                            storeFactory.managingPlusDevicesReporter,
                            storeFactory.tryAddPlusDeviceUseCase,
                            storeFactory.getLocationIdUseCase
                        )
                    },
                    reducer = ManagingPlusDevicesStoreFactory.ReducerImpl
                )
            ) as T
        }
    }

    data class State(
        val resultCode: Int?,
        val slothParams: SlothParams?
    ) {

        // The error slot is always null, so it hashes as 0 and prints as null.
        override fun hashCode(): Int {
            // Example: with resultCode 1 and slothParams null, the result is (1*31 + 0)*31 = 961.
            return ((resultCode?.hashCode() ?: 0) * 31 + (slothParams?.hashCode() ?: 0)) * 31
        }

        override fun toString(): String {
            return "State(resultCode=$resultCode, slothParams=$slothParams, error=null)"
        }
    }

    sealed interface Effect {
        /**
         * Tells the UI to leave the screen.
         */
        data object Exit : Effect
    }

    /**
     * Wraps UI closing, Sloth results, Sloth UI wishes and external requests so they all enter the
     * store as one type.
     */
    sealed interface Wish {

        data object Close : Wish

        data class SlothResultWish(val result: SlothResult) : Wish

        data class SlothExternalUiWish(val externalWish: SlothUiWish) : Wish

        data class SlothExternalRequestWish(val request: SlothExternalRequest) : Wish
    }
}
