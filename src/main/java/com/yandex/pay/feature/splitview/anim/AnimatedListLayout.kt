/*
 * Keeps a vertical list of item views in step with submitted lists of AnimatedItemState, matching
 * old and new items by uuid. submitList applies a list at once when nothing is shown yet or no
 * scope exists; otherwise it emits the list into updateQueue, whose collector from onScopeCreated
 * runs the same steps. Both paths diff against currentItems, order entries as submitted, store
 * them and rebuild the children.
 */
package com.yandex.pay.feature.splitview.anim

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesLinearLayout
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal abstract class AnimatedListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoroutinesLinearLayout(context, attrs, defStyleAttr) {

    data class ListEntry(val state: AnimatedItemState, val view: AnimatedConstraintLayout)
    /**
     * Entries shown now, in the order of the last applied list; calculateListUpdate diffs against
     * it.
     */
    private var currentItems = listOf<ListEntry>()

    // synchronize state updates
    val updateQueue = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    init {
        orientation = LinearLayout.VERTICAL
    }

    abstract fun createItemView(state: AnimatedItemState): SplitPlanItemView

    /**
     * Diffs submitted states against currentItems by uuid without changing it. Example: shown [A,
     * B], submitted [B, C] gives toAdd [C with a new view], toChange [B's new state on B's old
     * view], toRemove [A]. toChange follows currentItems' order, so callers reorder it.
     */
    fun calculateListUpdate(
        itemStates: List<AnimatedItemState>): ListUpdate
    {

        val toAdd = itemStates
            .filter { currentItems.none { item -> item.state.uuid == it.uuid } }
            .map {
                // Views are created during the diff, and each gets a freshly generated id.
                ListEntry(it, createItemView(it).also { it.id = View.generateViewId() })
            }

        val toRemove =
            this.currentItems.filter { currentItem -> itemStates.none { currentItem.state.uuid == it.uuid } }

        val toChange = currentItems
            .mapNotNull { prev ->
                // find the submitted state matching this item
                val next = itemStates.find { prev.state.uuid == it.uuid }
                // reuse the existing view with the new state
                next?.let { ListEntry(it, prev.view) }
            }

        return ListUpdate(toAdd, toChange, toRemove)
    }

    final override fun onScopeCreated(scope: CoroutineScope) {
        scope.launch {
            // With no replay and one extra slot that drops the oldest value, only the newest
            // pending list waits; collectLatest cancels a running block when a newer value
            // arrives.
            updateQueue
                .collectLatest {
                    // Non-list values are ignored; list elements are cast unchecked to
                    // AnimatedItemState.
                    val skip = it != null && it is List<*>
                    if (skip) {
                        @Suppress("UNCHECKED_CAST")
                        val actualList = it as List<AnimatedItemState>
                        val jason = calculateListUpdate(actualList)
                        // Each submitted state picks its entry by uuid, so the shown order follows
                        // the submitted list; removed items drop out because they are in neither
                        // toChange nor toAdd.
                        val orderedCurrent = (jason.toChange + jason.toAdd).let { newList ->
                            actualList.mapNotNullTo(ArrayList()) { actual ->
                                newList.find { prev -> prev.state.uuid == actual.uuid }
                            }
                        }

                        currentItems = orderedCurrent
                        resetViewAnimation(orderedCurrent)
                    }
                }
        }
    }



    /**
     * Rebuilds the children from [orderedEntries] and renders each state without animation.
     */
    fun resetViewAnimation(orderedEntries: ArrayList<ListEntry>) {
        this.removeAllViews()

        orderedEntries.forEach { entry ->
            this.addView(entry.view)
            entry.view.render(entry.state)
        }
    }

    fun submitList(itemStates: ArrayList<AnimatedItemState>) {

        // The first list, or one arriving before a scope exists, is applied on the caller's thread
        // right away.
        if (currentItems.isEmpty() || scope == null) {
            // nothing shown yet or no scope: apply the list directly
            val jason = calculateListUpdate(itemStates)
            val orderedCurrent = (jason.toChange + jason.toAdd).let { newList ->
                itemStates.mapNotNullTo(ArrayList()) { actual ->
                    newList.find { prev -> prev.state.uuid == actual.uuid }
                }
            }

            currentItems = orderedCurrent
            resetViewAnimation(orderedCurrent)
        } else {
            // queue the update
            scope?.launch {
                updateQueue.emit(itemStates)
            }
        }
    }
}
