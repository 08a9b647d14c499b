/*
 * Starts an ItemTouchHelper drag when a touch goes down on a row's drag handle view, and forgets
 * the dragged holder when the gesture ends. It only observes touches: onInterceptTouchEvent
 * returns false in every branch, so the RecyclerView keeps handling the gesture, and the other two
 * callbacks are empty. Nothing happens while mItemTouchHelper is null.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;
import com.yandex.yazeka.R;

/**
 * Drag handle touch listener for {@link BaseWidgetPreferencesAdapter}.
 * It initiates drag and drop by touching the drag handle.
 */
public final class DragHandleTouchListener implements RecyclerView.OnItemTouchListener {
    public final BaseWidgetPreferencesAdapter adapter;
    public final DialogSession session;
    /**
     * Helper that performs the drag; while it is null, onInterceptTouchEvent ignores every event.
     */
    public ItemTouchHelper mItemTouchHelper;
    /**
     * Holder passed to the last startDrag call; reset on ACTION_UP or ACTION_CANCEL.
     */
    public RecyclerView.ViewHolder mDraggingViewHolder;

    public DragHandleTouchListener(
        final DialogSession session,
        final BaseWidgetPreferencesAdapter adapter
    ) {
        this.session = session;
        this.adapter = adapter;
    }

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent e) {
        if (mItemTouchHelper != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = e.getX();
                    final float y = e.getY();
                    // findChildViewUnder returns the row at the touch point, not the handle inside
                    // it, so the handle's bounds are tested next.
                    View child = recyclerView.findChildViewUnder(x, y);
                    if (child instanceof ViewGroup && child.getId() != R.id.drag_handle) {
                        // The handle's left, top, right and bottom are compared in the row's
                        // coordinates, so the touch point is shifted by the row's origin first; a
                        // touch at y=250 in a row whose top is 200 tests relY=50.
                        final float relX = x - child.getLeft();
                        final float relY = y - child.getTop();
                        final View handleView = child.findViewById(R.id.drag_handle);
                        if (handleView != null
                            && relX >= handleView.getLeft() && relY >= handleView.getTop()
                            && relX <= handleView.getRight() && relY <= handleView.getBottom()
                        ) {
                            child = handleView;
                        }
                    }
                    // A touch outside every handle falls through here without starting a drag.
                    if (child != null && child.getId() == R.id.drag_handle) {
                        final View itemView = recyclerView.findContainingItemView(child);
                        mDraggingViewHolder = itemView != null ?
                            recyclerView.getChildViewHolder(itemView)
                            : null;
                        mItemTouchHelper.startDrag(mDraggingViewHolder);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (mDraggingViewHolder != null) {
                        mDraggingViewHolder = null;
                    }
                    break;
                }
            }
        }
        // The event is never claimed, so scrolling and clicks on the list keep working.
        return false;
    }

    @Override
    public final void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
    }
}
