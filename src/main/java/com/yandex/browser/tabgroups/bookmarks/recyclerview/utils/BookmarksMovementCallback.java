/*
 * ItemTouchHelper callback that lets bookmark rows be dragged up and down and never swiped. During
 * a drag, onMove reorders the adapter's local child lists and notifies the move. ItemTouchHelper
 * then calls onMoved, which writes the new order to the bookmarks provider through the data
 * controller, logs a report event and shifts the adapter's selected position. clearView ends the
 * drag by resetting the row's view state, clearing mIsDragInProgress and rebinding the selected
 * item. All three share the constructor's adapter, whose data provider maps adapter positions to
 * group and child indices.
 */
package com.yandex.browser.tabgroups.bookmarks.recyclerview.utils;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tabgroups.bookmarks.BookmarkViewHolder;
import com.yandex.browser.tabgroups.bookmarks.BookmarksAdapter;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataProvider;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.favorites.list.adapter.item.BookmarkNodeWrapper;
import com.yandex.report.ReportManager;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarksMovementCallback extends ItemTouchHelper.Callback {
    public final BookmarksAdapter mAdapter;

    public BookmarksMovementCallback(BookmarksAdapter bookmarksAdapter) {
        this.mAdapter = bookmarksAdapter;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only bookmark rows get their drag state undone here; other holders get just the
        // superclass cleanup.
        if (viewHolder instanceof BookmarkViewHolder) {
            View view = ((BookmarkViewHolder) viewHolder).itemView;
            view.setHapticFeedbackEnabled(true);
            view.setSelected(false);
            view.setOnTouchListener(null);
            this.mAdapter.mIsDragInProgress = false;
            // Rebinding the selected position lets the adapter redraw that row now that the drag
            // flag is off.
            this.mAdapter.notifyItemChanged(this.mAdapter.mSelectedPosition);
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is ItemTouchHelper.UP | DOWN and 0 turns swipe off, for every holder; rows that must
        // not move are refused later in onMove.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        int bindingAdapterPosition2 = target.getBindingAdapterPosition();
        BookmarksAdapter bookmarksAdapter = this.mAdapter;
        int itemViewType = bookmarksAdapter.getItemViewType(bindingAdapterPosition);
        // Rows of view type 1 or 3 can be neither dragged nor a drop target; returning false
        // leaves data and list unchanged.
        if (itemViewType == 1 || itemViewType == 3) {
            return false;
        }
        int itemViewType2 = bookmarksAdapter.getItemViewType(bindingAdapterPosition2);
        if (itemViewType2 == 1 || itemViewType2 == 3) {
            return false;
        }
        boolean moved = false;
        BookmarksDataProvider dialogSession = bookmarksAdapter.mBookmarksDataProvider;
        int groupIndex = dialogSession.getGroupIndex(bindingAdapterPosition);
        // Items can only be reordered inside their own group.
        if (groupIndex == dialogSession.getGroupIndex(bindingAdapterPosition2)) {
            int childIndex = dialogSession.getChildIndex(bindingAdapterPosition);
            int childIndex2 = dialogSession.getChildIndex(bindingAdapterPosition2);
            // The group's child list is edited in place by a remove and then an insert at the
            // target index. Example: children [A, B, C, D], moving child 1 to child 3 gives [A, C,
            // D, B].
            List list = (List) ((ArrayList) dialogSession.children).get(groupIndex);
            list.add(childIndex2, (BookmarkNodeWrapper) list.remove(childIndex));
            moved = true;
        }
        // notifyItemMoved is sent only when the data was changed, so the adapter and its data stay
        // aligned.
        if (moved) {
            bookmarksAdapter.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
        }
        return moved;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        BookmarksAdapter bookmarksAdapter = this.mAdapter;
        BookmarksDataController bookmarksDataController = bookmarksAdapter.mDataController;
        BookmarksDataProvider dialogSession = bookmarksAdapter.mBookmarksDataProvider;
        // onMove has already reordered the local data, so the item now at toPos is the dragged
        // node.
        BookmarkNode bookmarkNode = ((BookmarkNodeWrapper) dialogSession.getItemOnPosition(toPos)).bookmarkNode;
        // The move stays inside one group, so these positions still map to the old and new child
        // slots. Example: dragging child 1 to child 3 passes index 4 to moveNode, while dragging
        // child 3 to child 1 passes 1.
        int childIndex = dialogSession.getChildIndex(fromPos);
        int childIndex2 = dialogSession.getChildIndex(toPos);
        // When moving down, the target index is shifted past the node's own old slot.
        bookmarksDataController.mBookmarksProvider.moveNode(childIndex2 > childIndex ? childIndex2 + 1 : childIndex2, bookmarkNode.mId, bookmarkNode.mParentId);
        // getClass on the reporter serves only as a null check; the event itself is logged to the
        // main reporter.
        bookmarksAdapter.mBookmarksReporter.getClass();
        ReportManager.getReporter("main").logEvent("bookmark moved", "move result", "moved");
        // The selected position follows the list: the selected row itself moves to toPos, a row
        // moved from above it to at or below it shifts it up by one, and a row moved from below it
        // to at or above it shifts it down. Example: selected 4, a move from 2 to 5 makes it 3.
        int selectedPosition = bookmarksAdapter.mSelectedPosition;
        if (fromPos == selectedPosition) {
            bookmarksAdapter.mSelectedPosition = toPos;
        } else if (fromPos < selectedPosition && toPos >= selectedPosition) {
            bookmarksAdapter.mSelectedPosition = selectedPosition - 1;
        } else if (fromPos > selectedPosition && toPos <= selectedPosition) {
            bookmarksAdapter.mSelectedPosition = selectedPosition + 1;
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
