/*
 * Lets DiffUtil compare two item lists by position and passes each non-null pair to a supplied
 * ItemCallback. Nulls are handled here first, so the ItemCallback never receives one. The new size
 * comes from newItems. The old size is read from the adapter's onItemClicked field cast to a List,
 * so every old position DiffUtil passes in must also be a valid index into oldItems.
 */
package com.yandex.smartcam.adapterdelegate;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.yandex.browser.personalinfo.list.InfoListAdapter;

import java.util.List;

import yads.vc$$ExternalSyntheticLambda0;

public final class DelegatesAdapter$setItemsWithDiff$result$1
        extends DiffUtil.Callback {

    public final InfoListAdapter adapter;

    public final List<Object> newItems;

    public final List<Object> oldItems;

    public final DiffUtil.ItemCallback<Object> diffCallback;

    public DelegatesAdapter$setItemsWithDiff$result$1(
            InfoListAdapter adapter,
            List<Object> newItems,
            List<Object> oldItems,
            DiffUtil.ItemCallback<Object> diffCallback
    ) {
        this.adapter = adapter;
        this.newItems = newItems;
        this.oldItems = oldItems;
        this.diffCallback = diffCallback;
    }

    @Override
    public boolean areContentsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {

        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);

        // Two nulls count as equal contents. A single null calls vc$$ExternalSyntheticLambda0.m$1
        // and then reports the contents as changed.
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            }
            vc$$ExternalSyntheticLambda0.m$1();
            return false;
        }

        return this.diffCallback.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {

        Object oldItem = oldItems.get(
                oldItemPosition
        );

        Object newItem = newItems.get(
                newItemPosition
        );

        // Old null with new null gives true. Old null with a non-null new item, or the reverse,
        // gives false.
        if (oldItem == null || newItem == null) {
            return oldItem == null && newItem == null;
        }

        return this.diffCallback.areItemsTheSame(oldItem, newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(
            int oldItemPosition,
            int newItemPosition
    ) {

        Object oldItem = oldItems.get(
                oldItemPosition
        );

        Object newItem = newItems.get(
                newItemPosition
        );

        // Unlike the other two checks, a pair of nulls also reaches m$1 here, and every null case
        // yields no payload.
        if (oldItem == null || newItem == null) {
            vc$$ExternalSyntheticLambda0.m$1();
            return null;
        }

        return this.diffCallback.getChangePayload(oldItem, newItem);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return ((List) this.adapter.onItemClicked).size();
    }
}
