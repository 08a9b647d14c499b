/*
 * Keeps the registered widget states in a CopyOnWriteArrayList, so loops run over a snapshot while
 * other code adds or removes entries. update rebuilds each live state's widget list with the
 * supplied suspend builder. It assigns the result only when it differs by equality from the
 * current value, and drops states whose flow reference has been cleared.
 */
package com.yandex.divpro.widgets

import com.yandex.divpro.DivProWidget
import com.yandex.divpro.repository.ConditionsRepository
import java.util.concurrent.CopyOnWriteArrayList

internal class WidgetsStatesStorage(
    conditionsRepository: ConditionsRepository,
) {
    val states = CopyOnWriteArrayList<WidgetsState>()

    internal suspend fun update(createWidgetsInfo: suspend (WidgetsState) -> List<DivProWidget>) {
        // States whose flows are already gone are dropped from the storage
        val toRemove = mutableListOf<WidgetsState>()
        for (state in states) {
            val flow = state.flow.get()
            if (flow == null) {
                toRemove += state
                continue
            }
            val newWidgets =
                createWidgetsInfo(state)
            // Compared with equals, so a rebuild producing an equal list leaves the value
            // untouched.
            if (newWidgets != flow.value) {
                flow.value = newWidgets
            }
        }
        if (toRemove.isNotEmpty()) {
            states.removeAll(toRemove)
        }
    }
}
