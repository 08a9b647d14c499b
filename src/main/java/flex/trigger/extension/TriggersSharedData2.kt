/*
 * Shared-data slice that maps initiator selectors to trigger lists and merges only with another
 * slice of its own type.
 */
package flex.trigger.extension

import flex.core.model.SharedData

internal data class TriggersSharedData2(
    val triggers: Map<Action2.InitiatorSelector, List<Action2>>,
) : SharedData.Slice {
    override fun merge(slice: SharedData.Slice): SharedData.Slice {
        return if (slice is TriggersSharedData2) {
            // On a duplicate selector the incoming slice's list replaces this one; lists are not
            // joined.
            copy(triggers = triggers + slice.triggers)
        } else {
            this
        }
    }
}
