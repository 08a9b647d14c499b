/*
 * Drives drag, drop-to-merge and swipe gestures for the tab grid through an androidx
 * ItemTouchHelper. The outer helper holds the injected dependencies and the gesture switch, and
 * Callback reads them back through it on each event. While an item is dragged, chooseDropTarget
 * records the source and the nearest in-range target on the drop controller and shows hover
 * feedback, onChildDraw drops that hover once the items drift apart, and onSelectedChanged merges
 * the pair when the drag ends. Swipes go to the adapter for folders and to the gesture handler for
 * single tabs. The fields must be set before attach is called.
 */
package com.yandex.browser.tablist.view.grid

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galraro.time.updateAlphaFromTranslation
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabsItemTouchHelper
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

/**
 * The grid tab manager's touch helper (the activity component builds it and fills its fields):
 * [attach] hooks [callback] to [recyclerView]; [setGestureEnabled] switches long-press dragging and
 * swiping together.
 */
class TabGridItemTouchHelper : TabsItemTouchHelper {
    /** Provides the grid's TabsGridAdapter. */
    @JvmField var adapterProvider: Lazy<*>? = null
    /**
     * The grid list that attach hooks the callback onto.
     */
    @JvmField var recyclerView: TabListRecyclerView? = null
    /** The TabGridDropController, present with tab folders. */
    @JvmField var dropController: Optional<*> = Optional.empty<Any>()
    /** A Lazy of the TabsGridWithFoldersAdapter, present with tab folders. */
    @JvmField var foldersAdapter: Optional<*> = Optional.empty<Any>()
    /** The tabs gesture handler that closes a swiped tab. */
    @JvmField var gestureHandler: Any? = null
    /**
     * Must be set before attach, which fails on null through the non-null assertion.
     */
    @JvmField var callback: Callback? = null
    /**
     * Read each time ItemTouchHelper asks whether long-press drag or swipe is enabled, so a change
     * made through setGestureEnabled applies to the next gesture without reattaching.
     */
    @JvmField var gestureEnabled: Boolean = false

    override fun attach() {
        ItemTouchHelper(callback!!).attachToRecyclerView(recyclerView)
    }

    override fun setGestureEnabled(enable: Boolean) {
        gestureEnabled = enable
    }

    /**
     * The adapter and drop controller are looked up through the helper on every callback rather
     * than held in fields.
     */
    class Callback(private val helper: TabGridItemTouchHelper) : ItemTouchHelper.Callback() {

        @JvmField
        var dragAndDropEnabled: Boolean

        /**
         * The drag-and-drop param is read once here and defaults to off, so a later config change
         * does not affect an existing callback.
         */
        init {
            val feature = Features.GRID_TAB_MANAGER
            dragAndDropEnabled = ConfigCore.getParam(feature, feature.dragAndDropEnabledParam, false)
        }

        /**
         * Called by ItemTouchHelper when a gesture on the item ends; after the default cleanup
         * resets the view, the adapter's drag selection for that holder is cleared.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val adapter = helper.adapterProvider!!.get() as TabsGridAdapter
            adapter.onViewHolderSelectedForDragAndDrop(viewHolder, false)
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions only with the drag-and-drop param; with 0
            // no drag can start, and isLongPressDragEnabled still gates the whole gesture.
            val dragFlags: Int = if (dragAndDropEnabled) {
                ItemTouchHelper.RIGHT or ItemTouchHelper.UP or
                        ItemTouchHelper.LEFT or ItemTouchHelper.DOWN
            } else {
                0
            }
            // Swipe directions are always declared; whether a swipe can actually start depends on
            // isItemViewSwipeEnabled.
            val swipeFlags: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = helper.adapterProvider!!.get() as TabsGridAdapter
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // Reorders in the adapter by binding positions, so the positions are those of the
            // adapter the holders are bound in.
            adapter.moveTab(fromPosition, toPosition)
            // Any hover is cancelled after a reorder, so when the drag ends onSelectedChanged
            // finds no drop target and does not also merge.
            val controller = (helper.dropController).value as TabGridDropController?
            if (controller != null) {
                controller.dropTargetHolder?.onHoverOut()
                controller.dropTargetHolder = null
                controller.sourceHolder = null
            }
            // Returning true tells ItemTouchHelper the move happened.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Every swiped holder is taken to be a TabGridViewHolder; folder data goes to the
            // adapter, and any other data is cast to TabHelper and handed to the gesture handler
            // with the swipe direction and binding position.
            val tabViewHolder = viewHolder as TabGridViewHolder
            val data = tabViewHolder.getData()

            if (data is TabGridFolderItem) {
                val adapter = helper.adapterProvider!!.get() as TabsGridAdapter
                adapter.onFolderSwiped(data)
            } else {
                val tab = tabViewHolder.getData() as TabHelper
                (helper.gestureHandler as TabsGestureHandler).onTabSwiped(
                    direction, tabViewHolder.bindingAdapterPosition,
                    tab
                )
            }
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // The default draw applies dX and dY as translation before the hover and alpha checks
            // run.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            ((helper.dropController).value as TabGridDropController?)?.let { controller: TabGridDropController ->
                val sourceHolder = controller.sourceHolder
                if (sourceHolder != null) {
                    val sourceView = sourceHolder.itemView
                    val target = controller.dropTargetHolder
                    if (target != null) {
                        // The hover ends once the centers are farther apart than half the item width.
                        val trigger = sourceView.width * 0.5f * (sourceView.width * 0.5f)
                        val sourceCenter = TabGridDropController.center(sourceHolder)
                        val targetCenter = TabGridDropController.center(target)
                        // Squared distances avoid a square root: for a 200-pixel-wide item the
                        // trigger is 100 × 100 = 10000, so the hover ends once the centers are
                        // more than 100 pixels apart.
                        if (TabGridDropController.distSquared(sourceCenter, targetCenter) > trigger) {
                            // Clearing both holders ends the hover; chooseDropTarget sets the
                            // source again on its next call.
                            controller.dropTargetHolder?.onHoverOut()
                            controller.dropTargetHolder = null
                            controller.sourceHolder = null
                        }
                    }
                }
            }
            viewHolder.itemView.apply {
                // Swiped items fade with their translation, dragged items keep their alpha, and
                // any other state resets alpha to 1 so a view that was faded is shown fully again.
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_SWIPE -> updateAlphaFromTranslation(1, this)
                    ItemTouchHelper.ACTION_STATE_DRAG -> { }
                    else -> { alpha = 1f }
                }
            }
        }

        override fun isLongPressDragEnabled(): Boolean = helper.gestureEnabled

        override fun isItemViewSwipeEnabled(): Boolean = helper.gestureEnabled

        /**
         * A drag that ends over a target merges only when a folders adapter is present; in every
         * other case the adapter is told whether the holder is now being dragged, and at idle
         * ItemTouchHelper passes a null holder.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            val controllerOptional = helper.dropController
            if (controllerOptional.isPresent &&
                (controllerOptional.get() as TabGridDropController).dropTargetHolder != null &&
                actionState == ItemTouchHelper.ACTION_STATE_IDLE &&
                (helper.foldersAdapter).isPresent
            ) {
                val controller = controllerOptional.get() as TabGridDropController
                // Merges the dragged item into the item it was dropped on.
                val mergeAction = { fromPosition: Int, toPosition: Int ->
                    (((helper.foldersAdapter).get() as Lazy<*>).get() as TabsGridWithFoldersAdapter)
                        .mergeFolderItems(fromPosition, toPosition)
                }
                // Both holders must still be set and differ; dropping back onto the source does
                // nothing.
                controller.sourceHolder?.let { source ->
                    controller.dropTargetHolder?.let { target ->
                        if (source != target) {
                            // Positions are read at drop time from the holders' current bindings.
                            mergeAction.invoke(
                                source.bindingAdapterPosition,
                                target.bindingAdapterPosition
                            )
                        }
                    }
                }
            } else {
                val adapter = helper.adapterProvider!!.get() as TabsGridAdapter
                adapter.onViewHolderSelectedForDragAndDrop(
                    viewHolder,
                    actionState == ItemTouchHelper.ACTION_STATE_DRAG
                )
            }
        }

        /**
         * Computes the hover state as a side effect and then returns the default choice, so the
         * reorder target ItemTouchHelper uses still comes from all candidates, not the filtered
         * list.
         */
        override fun chooseDropTarget(
            current: RecyclerView.ViewHolder,
            candidates: List<RecyclerView.ViewHolder>,
            curX: Int,
            curY: Int
        ): RecyclerView.ViewHolder? {
            val candidatesOptional = helper.foldersAdapter
            val controllerOptional = helper.dropController
            (controllerOptional.value as TabGridDropController?)?.let { controller: TabGridDropController ->
                val holders: List<RecyclerView.ViewHolder> = if (candidatesOptional.isPresent) {
                    // With folders, only candidates that the folders adapter says can merge with
                    // the dragged position are considered for hovering.
                    val combineHelper = candidates.filterTo(ArrayList()) { holder ->
                        ((candidatesOptional.get() as Lazy<*>).get() as TabsGridWithFoldersAdapter).canBeMerged(
                            current.bindingAdapterPosition,
                            holder.bindingAdapterPosition
                        )
                    }
                    combineHelper
                } else {
                    candidates
                }
                val sourceHolder = current as? TabGridViewHolder
                if (sourceHolder != null) {
                    val sourceView = sourceHolder.itemView
                    // The dragged holder becomes the drop controller's source whenever it changes.
                    if (controller.sourceHolder != sourceHolder) {
                        controller.sourceHolder = sourceHolder
                    }
                    // Only candidates whose center lies within half the item width count as drop targets.
                    val trigger = sourceView.width * 0.5f * (sourceView.width * 0.5f)
                    var bestHolder: TabGridViewHolder? = null
                    var bestDistance = Int.MAX_VALUE
                    for (candidate in holders) {
                        val targetHolder = candidate as? TabGridViewHolder ?: continue
                        val distSq = TabGridDropController.distSquared(
                            TabGridDropController.center(sourceHolder),
                            TabGridDropController.center(targetHolder)
                        )
                        // Candidates are scanned in order and skipped unless strictly nearer than
                        // any seen so far, so the hover can pass through several targets within
                        // one call before it settles on the nearest in-range one.
                        if (distSq >= bestDistance) continue
                        if (distSq < trigger) {
                            // Only a change of target redraws: the old target's hover is removed,
                            // then the new one gets its hover background, the drop animation's
                            // selected state and, for two-line titles, a hidden close button.
                            if (controller.dropTargetHolder != targetHolder) {
                                controller.dropTargetHolder?.onHoverOut()
                                controller.dropTargetHolder = targetHolder
                                val targetBackground = targetHolder.background
                                if (targetBackground != null) {
                                    targetBackground.visibility =
                                        targetHolder.getHoverBackgroundVisibility(true)
                                }
                                targetHolder.dropAnimationComposer
                                    .select(true) { }
                                if (targetHolder.twoLinesTitle) {
                                    targetHolder.close.visibility = View.INVISIBLE
                                }
                            }
                            bestHolder = targetHolder
                        }
                        // The nearest distance is tracked even when it is out of range, so later
                        // candidates that are farther away are skipped.
                        bestDistance = distSq
                    }
                    // When no candidate is in range the previous hover is removed, but the source
                    // holder is kept.
                    if (bestHolder == null) {
                        controller.dropTargetHolder?.onHoverOut()
                        controller.dropTargetHolder = null
                    }
                }
            }
            return super.chooseDropTarget(current, candidates, curX, curY)
        }

    }

}
