/*
 * Lets the user reorder a RecyclerView list by vertical drag only, with no swipe and no long-press
 * start. Each move during a drag goes to the adapter. When a drag that moved something is
 * released, follow-up runnables are posted to RecyclerViews reached through the listener's
 * controller. onMove sets the mWasItemPositionChanged flag. onSelectedChanged reads and clears it
 * when the state goes from drag to idle, using mActionState to remember the prior state.
 */
package ru.yandex.searchlib.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;

import org.chromium.media.MediaDrmBridge$1;

import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;
import ru.yandex.searchlib.widget.ext.preferences.PreferencesItemsListController$1;
import ru.yandex.searchlib.widget.ext.preferences.ReinitElementsRunnable;

import yads.EventReporter2;
import yads.n53;

public final class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Assigned after construction. While null, onMove still returns true but forwards nothing and
     * records no change.
     */
    public BaseWidgetPreferencesAdapter mAdapter;

    public final PreferencesItemsListController$1 mDragHandleListener;
    /**
     * Ensures the follow-up work runs at most once per drag, and only if an item actually moved.
     */
    public boolean mWasItemPositionChanged;
    /**
     * The callback receives only the new state, so the previous one is kept here to detect the end
     * of a drag.
     */
    public int mActionState = ItemTouchHelper.ACTION_STATE_IDLE;

    public SimpleItemTouchHelperCallback(final PreferencesItemsListController$1 dragHandleListener) {
        mDragHandleListener = dragHandleListener;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // With long press disabled, a drag starts only when startDrag is called on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Allows up and down dragging and gives no swipe directions.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source,
            final RecyclerView.ViewHolder target)
    {
        if (mAdapter != null) {
            mWasItemPositionChanged = true;
            mAdapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }
        // Returning true tells ItemTouchHelper the move was accepted.
        return true;
    }

    @Override
    public final void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // Only a drag-to-idle transition counts as a drop. Other transitions just update
        // mActionState.
        if (mActionState == ItemTouchHelper.ACTION_STATE_DRAG && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            PreferencesItemsListController$1 dragHandleListener = mDragHandleListener;
            DialogSession controller = dragHandleListener.this$0;
            if (mWasItemPositionChanged) {
                // A drag that moved items has been released: post the follow-up work to the lists
                n53 preferences = (n53) controller.preferences;
                ((RecyclerView) preferences.a).post(new ReinitElementsRunnable((EventReporter2) preferences));
                // The second post happens only when silentMode is set on the controller.
                if (controller.silentMode) {
                    ((RecyclerView) controller.experimentConfig).post(new MediaDrmBridge$1(dragHandleListener, 27));
                }
            }
            // Cleared even when nothing moved, so the next drag starts fresh.
            mWasItemPositionChanged = false;
        }
        // Recorded after the check so the comparison above sees the previous state.
        mActionState = actionState;
    }

    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // The default edge auto-scroll is computed as if the item were twice as far out of bounds.
        // For example, 10 px past the edge is treated as 20 px.
        return super.interpolateOutOfBoundsScroll(
                recyclerView, viewSize, 2 * viewSizeOutOfBounds, totalSize, msSinceStartScroll);
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // Swiping is not supported
    }
}
