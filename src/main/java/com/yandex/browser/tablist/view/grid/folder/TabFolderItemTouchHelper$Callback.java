/*
 * Drives dragging, swiping and dropping of tabs inside a tab folder grid for ItemTouchHelper, with
 * all shared state kept on interceptorChain. A drag moves the tab through
 * TabsFolderAdapter.moveTab and records its position in interceptorChain.index. Each drag frame
 * measures how much of the item is hidden and updates TabFolderExclusionController.isIntersected,
 * telling the bottom sheet state controller whenever that flag flips. When the drag goes idle
 * while the flag is set and an index is recorded, the tab at that index is excluded and its view
 * removed. clearView resets the flag, the sheet state and the index, and updateClipping lets a
 * moving item draw outside its parent's bounds.
 */
package com.yandex.browser.tablist.view.grid.folder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import coil.intercept.RealInterceptorChain;

import com.galraro.time.TimeKt;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.tablist.view.common.TabsGestureHandler;
import com.yandex.browser.tablist.view.TabListRecyclerView;
import com.yandex.browser.tablist.view.grid.TabGridViewHolder;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.yatagan.Lazy;

import kotlin.Pair;
import kotlin.math.MathKt__MathJVMKt;

public final class TabFolderItemTouchHelper$Callback extends ItemTouchHelper.Callback {
    /**
     * Shared state for every callback: request lazily yields the TabFolderExclusionController,
     * initialRequest the TabsFolderAdapter, eventListener the TabFolderBottomSheet, interceptors
     * the TabListRecyclerView, size the swipe loader, and index the dragged position, or -1 when
     * none is recorded.
     */
    public final RealInterceptorChain interceptorChain;

    public TabFolderItemTouchHelper$Callback(RealInterceptorChain interceptorChain) {
        this.interceptorChain = interceptorChain;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        RealInterceptorChain interceptorChain = this.interceptorChain;
        TabFolderExclusionController tabFolderExclusionController =
                (TabFolderExclusionController) ((Lazy)
                        interceptorChain.request).get();
        // Clears the intersection flag, returns the sheet to state 1 and deselects the holder, so
        // the next drag starts from a clean state.
        tabFolderExclusionController.isIntersected = false;
        tabFolderExclusionController.bottomSheetStateController.onStateChanged(1);
        ((TabsFolderAdapter) ((Lazy)
                interceptorChain.initialRequest).get()).onViewHolderSelectedForDragAndDrop(viewHolder, false);
        interceptorChain.index = -1;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Per the ItemTouchHelper direction bits, 15 allows dragging up, down, left and right, and
        // 12 allows swiping left and right.
        return ItemTouchHelper.Callback.makeMovementFlags(15, 12);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        // Swiping and long-press dragging are both gated on the same isPlaceholderCached flag.
        return this.interceptorChain.isPlaceholderCached;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return this.interceptorChain.isPlaceholderCached;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View currentItemView = viewHolder.itemView;
        // Action state 1 is a swipe, so alpha follows the horizontal translation. Idle restores
        // full opacity, and a drag leaves alpha untouched.
        if (actionState == 1) {
            TimeKt.updateAlphaFromTranslation(1, currentItemView);
        } else if (actionState != 2) {
            currentItemView.setAlpha(1.0f);
        }
        if (actionState == 2) {
            RealInterceptorChain interceptorChain = this.interceptorChain;
            // Only the holder recorded as dragged is measured; other holders drawn in this pass
            // are skipped.
            if (interceptorChain.index != viewHolder.getBindingAdapterPosition()) {
                return;
            }
            // Full on-screen height including scale, for example 200 px at scaleY 1.5 gives 300.
            int roundToInt = MathKt__MathJVMKt.roundToInt(itemView.getHeight() * itemView.getScaleY());
            Rect rect = ViewUtils.sTempRect;
            int height = 0;
            // Visible height stays 0 when the view is not shown or getGlobalVisibleRect reports it
            // fully clipped, which counts the whole item as hidden.
            if (itemView.isShown() && itemView.getGlobalVisibleRect(rect)) {
                int visibleHeight = rect.bottom - rect.top;
                if (visibleHeight >= 0) {
                    height = visibleHeight;
                }
            }
            TabFolderExclusionController tabFolderExclusionController =
                    (TabFolderExclusionController) ((Lazy)
                            interceptorChain.request).get();
            boolean wasIntersected = tabFolderExclusionController.isIntersected;
            // The dragged item counts as intersecting once more than a third of it is hidden.
            tabFolderExclusionController.isIntersected = ((float) (roundToInt - height)) > ((float) roundToInt) * 0.33333334f;
            // Example: full 300 and visible 180 leaves 120 hidden, which is more than 100, so the
            // flag is set. The controller hears state 3 or 2 only when the flag changes, not on
            // every frame.
            if (tabFolderExclusionController.isIntersected != wasIntersected) {
                TabFolderBottomSheetStateControllerImpl stateController =
                        tabFolderExclusionController.bottomSheetStateController;
                if (tabFolderExclusionController.isIntersected) {
                    stateController.onStateChanged(3);
                } else {
                    stateController.onStateChanged(2);
                }
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        RealInterceptorChain interceptorChain = this.interceptorChain;
        ((TabsFolderAdapter) ((Lazy)
                interceptorChain.initialRequest).get()).moveTab(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Records the dragged holder's position as read after moveTab. onChildDraw compares
        // against this value, and it is also the position excluded on drop.
        interceptorChain.index = viewHolder.getBindingAdapterPosition();
        // Keeps clipping off for the dragged position while it moves.
        updateClipping(viewHolder, 2);
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        RealInterceptorChain interceptorChain = this.interceptorChain;
        // Evaluated before index is overwritten below. Exclusion happens only when a drag ends in
        // idle state while the item was intersecting.
        boolean shouldExclude = ((TabFolderExclusionController)
                ((Lazy) interceptorChain.request).get()).isIntersected
                && interceptorChain.index != -1
                && actionState == 0;
        updateClipping(viewHolder, actionState);
        if (shouldExclude) {
            ((TabFolderExclusionController)
                    ((Lazy) interceptorChain.request).get())
                    .exclude(interceptorChain.index);
            interceptorChain.index = -1;
            // After exclusion, the adapter's selected holder view is detached directly from the
            // layout manager. Nothing is removed when no holder is selected or no layout manager
            // is attached.
            RecyclerView.ViewHolder selectedViewHolder = ((TabsFolderAdapter)
                    ((Lazy) interceptorChain.initialRequest).get()).selectedViewHolder;
            if (selectedViewHolder != null) {
                TabListRecyclerView tabListRecyclerView = (TabListRecyclerView) interceptorChain.interceptors;
                RecyclerView.LayoutManager layoutManager = tabListRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.removeView(selectedViewHolder.itemView);
                }
            }
        } else if (actionState == 2 && viewHolder != null) {
            ((TabsFolderAdapter) ((Lazy)
                    interceptorChain.initialRequest).get()).onViewHolderSelectedForDragAndDrop(viewHolder, true);
            TabFolderExclusionController tabFolderExclusionController =
                    (TabFolderExclusionController) ((Lazy)
                            interceptorChain.request).get();
            tabFolderExclusionController.isIntersected = false;
            // A new drag starts non-intersecting, with the sheet in state 2 and index set to the
            // picked holder.
            tabFolderExclusionController.bottomSheetStateController.onStateChanged(2);
            interceptorChain.index = viewHolder.getBindingAdapterPosition();
        } else {
            interceptorChain.index = -1;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipes go to the TabsGestureHandler held as the loader's delegate, along with the tab
        // data bound to the holder. This assumes every swiped holder is a TabGridViewHolder.
        SafePdfLoader loader = (SafePdfLoader) this.interceptorChain.size;
        TabGridViewHolder tabGridViewHolder = (TabGridViewHolder) viewHolder;
        TabHelper tabHelper = (TabHelper) tabGridViewHolder.getData();
        ((TabsGestureHandler) loader.delegate).onTabSwiped(direction, tabGridViewHolder.getBindingAdapterPosition(), tabHelper);
    }

    public final void updateClipping(RecyclerView.ViewHolder viewHolder, int actionState) {
        RealInterceptorChain interceptorChain = this.interceptorChain;
        TabListRecyclerView tabListRecyclerView = (TabListRecyclerView) interceptorChain.interceptors;
        // Idle state or no holder restores clipping with no excluded position (-1). Otherwise only
        // the holder's position is unclipped and clipping is switched off.
        Pair clipState = (viewHolder == null || actionState == 0) ?
                new Pair<>(-1, true) :
                new Pair<>(viewHolder.getBindingAdapterPosition(), false);
        int intValue = (int) clipState.getFirst();
        boolean booleanValue = (Boolean) clipState.getSecond();
        tabListRecyclerView.noClipPosition = intValue;
        // The recycler view's own clipping is toggled only while the light theme feature is off,
        // but the bottom sheet clip is always updated.
        if (!Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            tabListRecyclerView.setClipChildren(booleanValue);
            tabListRecyclerView.setClipToPadding(booleanValue);
        }
        ((TabFolderBottomSheet)
                ((Lazy) interceptorChain.eventListener).get())
                .enableClip(booleanValue);
    }
}
