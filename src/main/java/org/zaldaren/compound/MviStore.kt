package org.zaldaren.compound

import com.galraro.logging.KLog
import com.galraro.logging.LogLevels
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.report.domain.CompoundLoggerImpl
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A store whose state changes only through [write]: each action is reduced on the actor, one
 * after another, in the order written.
 */
class MviStore(
    val humanReadableName: String,
    private val actor: Actor,
    private val scope: SdkCoroutineScope,
    val reducer: Reducer<*, *>,
    private val initialState: State,
    val logger: CompoundLoggerImpl?,
) : Store() {

    override val states = MutableStateFlow(initialState)

    fun write(action: Action) {
        val job = scope.launchNamed("$humanReadableName:write") {
            val previous = states.value
            // A state or action of another type than the reducer's throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val next = (reducer as Reducer<State, Action>).reduce(previous, action)
            if (KLog.delegate.isEnabled()) {
                KLog.print(LogLevels.DEBUG, humanReadableName, "State change: action=$action previousState=$previous nextState=$next")
            }
            states.value = next
        }
        actor.channel.trySend(job)
    }

    /** Back to the state the store started with. */
    override fun reset() {
        val job = scope.launchNamed("$humanReadableName:reset") { states.value = initialState }
        actor.channel.trySend(job)
    }
}
