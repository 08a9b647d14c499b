/*
 * Flattens the incoming snapshots into one list, diffs it against the adapter's current items and
 * dispatches the changes. It then rebuilds the section boundaries from each snapshot's offset in
 * that list. When the list is at rest, it scrolls smoothly to the first snapping item that sits
 * below the top edge.
 */
package flex.engine.section

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import flex.engine.section.decorations.SectionBoundariesProvider
import flex.engine.section.feeder.SectionSnapshot
import flex.engine.section.state.ContinuationState
import flex.section.divkit.DivkitItem
import just.adapter.impl.`JustAdapterWithSyncDiffer$DiffCallback`

/** The chain's subscriber that shows each new snapshot in the controller's list. */
class SectionsContentControllerNext(private val controller: SectionsContentController) : SnapshotSubscriber {

    override fun next(payload: List<SectionSnapshot>, replaceMode: Boolean) {
        // Items keep the payload's order, snapshot after snapshot, and this combined list becomes
        // the adapter's whole content.
        val items = payload.flatMapTo(ArrayList()) { snapshot -> snapshot.items }
        val paginationState = controller.paginationState
        if (!items.isEmpty() && !replaceMode && controller.continuationState !is ContinuationState.Absent) {
            val disabledActionIds = paginationState.disabledActionIds
            if (disabledActionIds.isEmpty()) {
                disabledActionIds.contains(null)
            }
        }
        val adapter = controller.adapter
        // The diff is computed synchronously on the calling thread between the adapter's old items
        // and the new list.
        val diffResult = DiffUtil.calculateDiff(
            `JustAdapterWithSyncDiffer$DiffCallback`(adapter.items, items, adapter.diffItemCallback),
            adapter.detectMoves
        )
        // Items are replaced before dispatching so the adapter's notifications refer to the new
        // list.
        adapter.items = items
        diffResult.dispatchUpdatesTo(adapter)
        // update sectionBoundariesProvider
        controller.sectionBoundariesProvider?.delegate = let {
            // Example: snapshot sizes 3, 0 and 2 give starts {0, 3} and last indexes {2, 4}; an
            // empty snapshot adds no boundary.
            val snapshotStartIndexes = mutableSetOf<Int>()
            val snapshotLastIndexes = mutableSetOf<Int>()
            var startIndex = 0
            payload.forEach { sectionSnapshot ->
                val itemsCount = sectionSnapshot.items.size
                if (itemsCount > 0) {
                    snapshotStartIndexes.add(startIndex)
                    startIndex += itemsCount
                    snapshotLastIndexes.add(startIndex - 1)
                }
            }
            SectionBoundariesProvider.BoundariesSnapshot(
                snapshotStartIndexes,
                snapshotLastIndexes
            )
        }

        controller.snappingHelper?.let {
            val recyclerView = it.recyclerView
            // Snapping is tried only when scrolling is idle, so it does not interrupt a user drag
            // or a fling.
            if (recyclerView != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = it.recyclerView?.layoutManager ?: return
                var topSnappingChild: View? = null
                // Attached children are walked by index, and children without a DivkitItem or that
                // are not snapping are skipped.
                for (i in 0 until layoutManager.childCount) {
                    val child = layoutManager.getChildAt(i) ?: continue
                    val item = SectionsContentControllerItemLookup(controller).invoke(child) as DivkitItem? ?: continue
                    if (!item.isSnapping) continue
                    // A snapping child with a negative top is skipped; the first one below the top
                    // edge becomes the target.
                    if (child.top > 0) {
                        topSnappingChild = child
                        break
                    }
                    // A snapping child exactly at the top means the list is already snapped, so
                    // nothing scrolls.
                    if (child.top == 0) {
                        return
                    }
                }
                if (topSnappingChild == null) {
                    return
                }

                val position = layoutManager.getPosition(topSnappingChild)
                it.recyclerView?.smoothScrollToPosition(position)
            }
        }
    }
}
