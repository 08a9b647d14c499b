/*
 * Holds the views and shared helpers for one sticker cell in a RecyclerView: the sticker
 * ImageView, the image manager, a shared selection LiveData and the cell's pixel size.
 */
package com.yandex.attachments.common.ui.stickerspanel;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.CoroutineLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

public final class StickersViewHolder extends RecyclerView.ViewHolder {
    public final CoroutineLiveData selected;
    public final ImageManagerImpl imageManager;
    public final int itemSize;
    public final ImageView sticker;

    public StickersViewHolder(View itemView, ImageManagerImpl imageManager, CoroutineLiveData selected) {
        super(itemView);
        this.imageManager = imageManager;
        this.selected = selected;
        this.sticker = (ImageView) itemView.findViewById(R.id.id_sticker);
        // Read once per holder from a dimension resource, so the value is already in pixels for
        // this screen.
        this.itemSize = itemView.getResources().getDimensionPixelSize(R.dimen.attach_sticker_item_size);
    }
}
