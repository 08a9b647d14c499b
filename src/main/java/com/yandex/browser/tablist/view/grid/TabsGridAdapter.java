/*
 * Base adapter for the tab grid that tracks which view holder is lifted for drag and drop and
 * hands recycling on to the holder. Subclasses supply tab lookup by id, moving and the active
 * position, and the folder hooks default to doing nothing or returning null.
 */
package com.yandex.browser.tablist.view.grid;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.utils.Barrier;

import java.util.UUID;

public abstract class TabsGridAdapter extends RecyclerView.Adapter {

    public Barrier model;
    public RecyclerView.ViewHolder selectedViewHolder;

    public abstract void notifyActiveTabListChanged();
    
    public abstract int getPositionById(UUID id);

    public abstract int getActivePosition();

    public void onFolderSwiped(TabGridFolderItem tabGridFolderItem) {
    }
    
    public abstract void moveTab(int fromPosition, int toPosition);

    /**
     * At most one holder stays selected: the old one is always deselected first, then the new one
     * gets the flag, and it is stored only when selected is true. Every holder must be a
     * TabGridViewHolder, or the casts throw.
     */
    public final void onViewHolderSelectedForDragAndDrop(RecyclerView.ViewHolder viewHolder, boolean selected) {
        TabGridViewHolder oldSelectedViewHolder = (TabGridViewHolder) selectedViewHolder;
        if (oldSelectedViewHolder != null) {
            oldSelectedViewHolder.onSelectedForDragAndDrop(false);
        }
        if (viewHolder != null) {
            ((TabGridViewHolder) viewHolder).onSelectedForDragAndDrop(selected);
        }
        selectedViewHolder = selected ? viewHolder : null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((TabGridViewHolder) viewHolder).onRecycled();
    }
    
    public TabGridFolderItem getActiveFolder() {
        return null;
    }
}
