/*
 * Keeps a feed's sections in order as segments, each pairing a section with its controller and the
 * items that controller currently shows. activateSections activates controllers from the front
 * until enough items are active to cover settings.minItemCount and the item after the last visible
 * one. When activating a controller throws, a debug fallback controller replaces it if a fallback
 * is set. If the segments run out, the pager is asked for more. A SegmentUpdater copies a
 * controller's new items into its segment and calls notifySegmentsChanged. That publishes the
 * activated prefix to subscribers, but only when the snapshot or the continuation flag actually
 * changed.
 */
package flex.engine.section.feeder

import com.yandex.feedsdk.health.HealthFacade
import com.yandex.feedsdk.internal.adapters.SectionControllerFactoryAdapter
import com.yandex.io.shared.SafeAudioTrackWrapper
import flex.actions.factory.handler.ModularActionDispatcher
import flex.engine.section.CommandChannel
import flex.engine.section.SnapshotSubscriber
import flex.engine.section.controller.SectionController
import flex.engine.section.controller.SectionViewState
import flex.engine.section.debug.DebugSectionController
import flex.engine.section.debug.DebugSectionControllerFallback
import flex.parser.JsonParser
import just.adapter.item.Item
import kotlin.math.max

internal class Chain(
    private val settings: ChainFetchSettings,
    callback: CommandChannel,
    private val actionDispatcher: ModularActionDispatcher,
    val factory: SectionControllerFactoryAdapter,
    val fallback: DebugSectionControllerFallback?,
    val sectionErrorHandler: SafeAudioTrackWrapper?,
    private val itemScrollHelper: JsonParser<*>
) {
    /**
     * Immutable; changes are made by putting a copy into segments at the same index.
     */
    data class Segment(
        val section: ContextualSection,
        val controller: SectionController,
        val items: List<Item>,
        val hasMoreItems: Boolean
    )

    val segments = mutableListOf<Segment>()
    val subscribers = mutableListOf<SnapshotSubscriber>()

    /** Set by the controller for each content update: continues with that update's state. */
    var pager: (() -> Unit)? = null

    /**
     * Last published snapshot; equality against the rebuilt one suppresses repeated notifications.
     */
    var snapshot: List<SectionSnapshot> = listOf()
        private set
    var hasMoreSections: Boolean = false
    var hasContinue = true

    var hasPendingChanges: Boolean = false

    /**
     * Position of the last visible item; null counts as -1, so at least one item is requested.
     */
    var lastVisiblePosition: Int? = null

    var submitting = false

    /**
     * Idempotent: an already activated or disposed controller is left alone. The dispatcher is set
     * before onActivate so actions sent during activation reach it.
     */
    private fun activate(segment: Segment) {
        val controller = segment.controller

        if (controller.isActivated || controller.isDisposed) {
            return
        }
        controller.isActivated = true
        controller.actionDispatcherProxy.dispatcher = actionDispatcher
        controller.onActivate()
    }

    fun activateSections() {
        // Example: with lastVisiblePosition 10 and minItemCount 5, the target is max(5, 12) = 12
        // items.
        val minItemToShow = max(
            settings.minItemCount,
            (lastVisiblePosition ?: -1) + 2
        )

        var activeItemCount = 0
        // Counts only the leading run of activated segments, the same prefix that
        // notifySegmentsChanged publishes.
        for (segment in segments) {
            if (!segment.controller.isActivated) {
                break
            }
            activeItemCount += segment.items.size
        }

        if (activeItemCount < minItemToShow) {
            if (!activateSectionsUntilItemCount(minItemToShow)) {
                requestChainContinuation()
            }
        }
    }

    /**
     * Returns true once the items counted reach itemCount, or at the first segment that still has
     * more items to load. Returns false when every segment is exhausted first. A segment whose
     * activation failed without a fallback stays inactive, but its items are still counted.
     */
    private fun activateSectionsUntilItemCount(itemCount: Int): Boolean {
        var activeItemCount = 0
        segments.forEachIndexed { segmentIdx, segment ->
            if (!segment.controller.isActivated) {
                val segmentFinal = segment
                try {
                    activate(segmentFinal)
                } catch (e: Exception) {
                    val currentSegment = segments[segmentIdx]

                    val section = currentSegment.section.section

                    val errorAlternative: DebugSectionController? =
                        fallback?.let { DebugSectionControllerFallback.createFallbackController(section, e) }
                    errorAlternative?.also {
                        // The fallback keeps the section and items and swaps only the controller.
                        // Its observer feeds the fallback's items back into this slot.
                        val fallbackSegment = currentSegment.copy(controller = it)
                        segments[segmentIdx] = fallbackSegment
                        fallbackSegment.controller.observers.add(SegmentUpdater(fallbackSegment))
                        activate(fallbackSegment)
                    }

                    val errorMessage = e.message ?: "Unable to instantiate section ${section.id}."

                    sectionErrorHandler?.let { handler ->
                        val delegate = handler.delegate as HealthFacade
                        delegate.reportSectionPreparingFailed(
                            currentSegment.section.query,
                            section.id,
                            section::class.simpleName ?: "unknown type",
                            e
                        )
                    }
                }
            }

            // Re-read because the fallback may have replaced the segment at this index.
            val updatedSegment = segments[segmentIdx]

            if (updatedSegment.hasMoreItems) return true

            activeItemCount += updatedSegment.items.size
            if (activeItemCount >= itemCount) return true
        }
        return false
    }

    fun notifySegmentsChanged() {
        // Set before the submitting check, so it stays true when publishing is skipped during a
        // submit.
        hasPendingChanges = true
        if (submitting) {
            return
        }

        var idx = 0
        val updatedSnapshot = mutableListOf<SectionSnapshot>()
        var hasContinue = false
        while (segments.size > idx) {
            val segment = segments[idx]
            if (!segment.controller.isActivated) break

            val contextualSection = segment.section
            val items = segment.items
            updatedSnapshot.add(SectionSnapshot(contextualSection, items))
            // Ends up holding the hasMoreItems flag of the last activated segment.
            hasContinue = segment.hasMoreItems
            idx += 1
        }

        // More content follows if more sections exist, the last active segment can page, or
        // inactive segments remain after the prefix.
        hasContinue = hasMoreSections || hasContinue || segments.size > idx

        if (snapshot != updatedSnapshot || this.hasContinue != hasContinue) {
            this.snapshot = updatedSnapshot
            this.hasContinue = hasContinue
            subscribers.forEach { it.next(this.snapshot, this.hasContinue) }
        }

        hasPendingChanges = false
    }

    /** Asks the controller's pager for the next portion; nothing while no pager is set. */
    fun requestChainContinuation() {
        pager?.invoke()
    }

    /** Takes the items that the segment's controller shows into its segment. */
    inner class SegmentUpdater(private val segment: Segment) : SectionViewState.Observer {
        @Suppress("UNCHECKED_CAST")
        override fun onItemsChanged(items: List<*>) {
            // The segment may have been replaced by a copy since, so it is found by controller.
            val index = segments.indexOfFirst { it.controller === segment.controller }
            // The controller is no longer in segments, so its items are dropped.
            if (index == -1) return
            segments[index] = segments[index].copy(items = items as List<Item>)
            notifySegmentsChanged()
        }
    }
}
