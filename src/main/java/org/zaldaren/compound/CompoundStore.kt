/*
 * Presents child stores as one store whose state is a CompoundState of their values under the same
 * keys; each child feeds a StateMerger from its own collector coroutine, and reset goes to every
 * child.
 */
package org.zaldaren.compound

import com.yandex.iot.common.coroutine.SdkCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CompoundStore(
    humanReadableName: String,
    actor: Actor,
    scope: SdkCoroutineScope,
    val children: Map<Any, Store>
) : Store() {
    /**
     * Seeded with each child's current value, so the map holds every key before any merge runs.
     */
    override val states: MutableStateFlow<State> = MutableStateFlow(
        CompoundState(
            children.mapValues { (_, store) -> store.states.value }
        )
    )

    init {
        for ((key, store) in children) {
            val name = "$humanReadableName:collect:$key"
            val merger = StateMerger(
                actor = actor,
                scope = scope,
                humanReadableName = humanReadableName,
                key = key,
                store = this
            )
            scope.launchNamed(name) { store.states.collect(merger) }
        }
    }

    override fun reset() {
        for (store in children.values) {
            store.reset()
        }
    }
}
