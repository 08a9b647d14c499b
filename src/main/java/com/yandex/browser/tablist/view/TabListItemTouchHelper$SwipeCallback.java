/*
 * Lets the user close tab list items by swiping across the list axis, only for
 * SwipeableTabViewHolder items and only while the owner's gestureEnabled flag is set. During a
 * swipe, onChildDraw moves the item view by the drag offsets and passes it to
 * TimeKt.updateAlphaFromTranslation. clearView then resets translation and alpha. onSwiped hands
 * the direction, adapter position and TabHelper data to the owner's gestureHandler. Reordering is
 * off: there are no drag directions, long-press drag is disabled and onMove refuses every move.
 */
package com.yandex.browser.tablist.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.time.TimeKt;
import com.yandex.browser.tablist.view.common.SwipeableTabViewHolder;
import com.yandex.browser.tabs.tablist.TabHelper;

//! Swipe-to-close callback for tab list items.
public final class TabListItemTouchHelper$SwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Supplies gestureEnabled and gestureHandler, both read again on every call rather than
     * cached.
     */
    public final TabListItemTouchHelper m_owner;
    /**
     * Mutable, but the swipe directions are fixed from the constructor value, so a later change
     * only affects what reaches TimeKt.updateAlphaFromTranslation.
     */
    public int orientation;


    public TabListItemTouchHelper$SwipeCallback(TabListItemTouchHelper owner, int orientation) {
        super(0, 0);
        m_owner = owner;
        this.orientation = orientation;
        // Drag directions are 0. Orientation 1 (vertical) allows LEFT|RIGHT (4|8 = 12) and any
        // other value allows UP|DOWN (1|2 = 3), so a swipe always runs across the list.
        setDefaultSwipeDirs(orientation == 1 ? 12 : 3);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero disables swiping, both for holders that cannot be closed and while gestures are not
        // enabled.
        return m_owner.gestureEnabled && viewHolder instanceof SwipeableTabViewHolder
                ? super.getSwipeDirs(null, viewHolder)
                : 0;
    }

    @Override
    public void onChildDraw(
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive)
    {
        View view = viewHolder.itemView;
        // The superclass is not called, so the item moves only by these translations.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
        TimeKt.updateAlphaFromTranslation(orientation, view);
    }

    @Override
    public void clearView(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder)
    {
        View view = viewHolder.itemView;
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

    @Override
    public void onSwiped(
            RecyclerView.ViewHolder viewHolder,
            int direction)
    {
        Object data;
        int position;
        if (viewHolder instanceof SwipeableTabViewHolder
                && (data = ((SwipeableTabViewHolder) viewHolder).getData()) instanceof TabHelper)
        {
            position = viewHolder.getBindingAdapterPosition();
            TabHelper tabHelperData = (TabHelper) data;
            TabListItemTouchHelper owner = m_owner;
            // Checked again because the flag can change after the swipe began; a position of
            // RecyclerView.NO_POSITION is passed on unchanged.
            if (owner.gestureEnabled) {
                owner.gestureHandler.onTabSwiped(direction, position, tabHelperData);
            }
        }
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder viewHolder2)
    {
        return false;
    }

}
