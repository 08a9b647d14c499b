/*
 * Backs screens with a store: a state flow changed through reducers, a side-effect channel, and an
 * unlimited intent queue. A loop drains the queue and launches each intent with an IntentContext
 * over the shared reduce and post functions. observe collects states and side effects only while
 * the owner is started.
 */
@file:Suppress("UNCHECKED_CAST")

package com.yandex.pay.core.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreContext
import com.yandex.pay.core.navigation.Router
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.rustore.sdk.appupdate.e0

abstract class BaseViewModel<S, E>(
    initialState: S,
    storeConfig: DefaultStoreConfig,
    open val router: Router
) : ViewModel() {

    val store: e0 = e0().also { store ->
        store.a = storeConfig
        val scope = viewModelScope + storeConfig.intentDispatcher
        val state = MutableStateFlow(initialState)
        store.c = state
        // The channel has no buffer, so a side effect posted while no screen is collecting keeps
        // its intent suspended until collection starts.
        val sideEffects = Channel<Any?>()
        store.d = sideEffects
        // Unlimited capacity means sends from intent never wait for room.
        store.e = Channel<suspend (IntentContext<S, E>) -> Unit>(Channel.UNLIMITED)
        val postSideEffect: suspend (Any?) -> Unit = { sideEffect -> sideEffects.send(sideEffect) }
        // reduce applies a reducer atomically through updateAndGet and returns the new state;
        // IntentContext reads state by passing an identity reducer.
        store.f = StoreContext(
            { reducer: (Any?) -> Any? -> state.updateAndGet { reducer(it) as S } },
            postSideEffect as Function2<Any?, Continuation<Unit>, Any?>
        )
        // Queued intents are taken one by one and run in the view model scope
        scope.launch {
            for (intent in store.e as Channel<suspend (IntentContext<S, E>) -> Unit>) {
                // Each intent runs in its own coroutine, so intents taken later need not wait for
                // earlier ones to finish.
                viewModelScope.launch { intent(IntentContext(store.f as StoreContext)) }
            }
        }
        store.g = state.asStateFlow()
        // receiveAsFlow hands each side effect to only one collector.
        store.h = sideEffects.receiveAsFlow()
    }

    /** Queues [block]; the store starts queued intents in order of arrival. */
    fun intent(block: suspend IntentContext<S, E>.() -> Unit) {
        // Sending from a launched coroutine keeps intent callable from non-suspending code.
        viewModelScope.launch { (store.e as SendChannel<suspend IntentContext<S, E>.() -> Unit>).send(block) }
    }

    /** Hands states and side effects to [onState] and [onSideEffect] while [lifecycleOwner] is started. */
    fun observe(lifecycleOwner: LifecycleOwner, onState: (S) -> Unit, onSideEffect: (E) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and restarts when it returns,
            // and the state flow then replays its latest value at once.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { (store.g as StateFlow<S>).collect { onState(it) } }
                launch { (store.h as Flow<E>).collect { onSideEffect(it) } }
            }
        }
    }

    open fun onBackPressed() {
        router.goBack()
    }
}
