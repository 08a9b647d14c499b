package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreContext
import com.yandex.pay.core.navigation.Router
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.rustore.sdk.appupdate.e0

internal abstract class BaseViewModel(
    initialState: Any?,
    storeConfig: DefaultStoreConfig,
    open val router: Router
) : ViewModel() {

    val store: e0 = e0().also { store ->
        store.a = storeConfig
        val scope = viewModelScope + storeConfig.intentDispatcher
        val state = MutableStateFlow(initialState)
        store.c = state
        // Rendezvous channel: sending a side effect suspends until a collector takes it.
        val sideEffects = Channel<Any?>()
        store.d = sideEffects
        // Unbounded queue, so posting an intent never suspends the caller.
        store.e = Channel(Channel.UNLIMITED)
        store.f = StoreContext(
            { store.c.value },
            { sideEffect -> store.d.send(sideEffect) }
        )
        // Queued intents are taken one by one and run in the view model scope
        scope.launch {
            for (intent in store.e) {
                // Each intent gets its own coroutine, so the loop never waits and intents may
                // overlap.
                viewModelScope.launch { intent(IntentContext(store.f)) }
            }
        }
        store.g = state.asStateFlow()
        // receiveAsFlow hands each side effect to one collector only.
        store.h = sideEffects.receiveAsFlow()
    }

    open fun onBackPressed() {
        router.goBack()
    }
}
