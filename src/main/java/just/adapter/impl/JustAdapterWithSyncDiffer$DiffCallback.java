/*
 * Adapts an item-level DiffUtil.ItemCallback to DiffUtil's position-based Callback. List sizes
 * come from the old and new lists. Each comparison fetches the item at each position, casts it to
 * Item and forwards the pair to the item callback. Both lists are kept by reference as passed in.
 */
package just.adapter.impl;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import just.adapter.diffing.CompositeDiffItemCallback;
import just.adapter.item.Item;

public final class JustAdapterWithSyncDiffer$DiffCallback extends DiffUtil.Callback {
    public final DiffUtil.ItemCallback itemCallback;
    public final List oldList;
    public final ArrayList newList;

    public JustAdapterWithSyncDiffer$DiffCallback(List oldList, ArrayList newList, CompositeDiffItemCallback itemCallback) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemCallback = itemCallback;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Old positions index oldList and new positions index newList. An element that is not an
        // Item throws ClassCastException.
        return this.itemCallback.areItemsTheSame((Item) this.oldList.get(oldItemPosition), (Item) this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.itemCallback.areContentsTheSame((Item) this.oldList.get(oldItemPosition), (Item) this.newList.get(newItemPosition));
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The item callback's result is returned unchanged as the change payload. DiffUtil treats
        // null as no payload.
        return this.itemCallback.getChangePayload((Item) this.oldList.get(oldItemPosition), (Item) this.newList.get(newItemPosition));
    }
}
