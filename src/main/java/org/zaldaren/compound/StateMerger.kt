/*
 * Writes each child value into its key of the parent's CompoundState through a job queued on the
 * shared Actor.
 */
package org.zaldaren.compound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StateMerger(
    val actor: Actor,
    val scope: CoroutineScope,
    val humanReadableName: String,
    val key: Any,
    val store: CompoundStore
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        val job = scope.launchNamed("$humanReadableName:merge:$key") {
            // Adding the pair replaces that key's previous value; the cast relies on the parent's
            // state always being a CompoundState.
            store.states.update { state -> (state as CompoundState).copy(children = state.children + (key to value)) }
        }
        actor.channel.trySend(job)
    }
}
