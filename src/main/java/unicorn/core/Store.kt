package unicorn.core

import flex.logger.FlexLogTag
import flex.logger.FlexLogger
import flex.logger.handler.EmptyLogHandler
import flex.logger.internal.LogContextReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one state. Each dispatched event passes the middlewares in order (each hands it on
 * through its dispatcher, or drops it), then the reducer folds it into the state; subscribers
 * and [states] then see the new state.
 */
open class Store(
    initialState: Any?,
    private val reducer: (Any?, Event) -> Any?,
    private val middlewares: List<Middleware> = emptyList(),
) : LogContextReceiver {
    override val logger: FlexLogger = FlexLogger(EmptyLogHandler(), emptyList<FlexLogTag>())

    private val stateFlow = MutableStateFlow(initialState)

    val states: StateFlow<Any?> get() = stateFlow

    val state: Any? get() = stateFlow.value

    @JvmField
    val subscribers = ArrayList<(Any?) -> Unit>()

    fun dispatch(event: Event) = dispatchFrom(0, event)

    private fun dispatchFrom(index: Int, event: Event) {
        if (index < middlewares.size) {
            middlewares[index].apply(this, LoggingDispatcher { dispatchFrom(index + 1, it) }, event)
            return
        }
        val newState = synchronized(this) {
            reducer(stateFlow.value, event).also { stateFlow.value = it }
        }
        subscribers.toList().forEach { it(newState) }
    }
}
