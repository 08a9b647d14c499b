/*
 * Wraps one ColorListItemView, and on each click asks the supplied adapter to redraw the item at
 * this holder's current binding position.
 */
package com.yandex.attachments.imageviewer.editor.colorpanel;

import androidx.recyclerview.widget.ConcatAdapterApp;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.asm.userclick.AsmOnClick;

public final class ColorListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    public final ColorListItemView listItemView;

    public ColorListAdapter$ItemViewHolder(final ConcatAdapterApp adapter, final ColorListItemView listItemView) {
        super(listItemView);
        this.listItemView = listItemView;

        listItemView.setOnClickListener(AsmOnClick.wrapClickListener(v -> {
            final int position = getBindingAdapterPosition();
            // NO_POSITION means the holder is not currently bound to an adapter position, so there
            // is no item to refresh.
            if (position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position);
            }
        }));
    }
}
