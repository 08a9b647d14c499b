/*
 * Base holder for bottom-sheet list items: it stores an integer type code passed by subclasses and
 * gives each holder its own lifecycle owner, which subclasses use to observe LiveData.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.slab.Slab;
public abstract class BottomSheetRecyclerViewItemViewHolder extends RecyclerView.ViewHolder {

    public final int viewHolderType;
    public final Slab.SlabLifecycleOwner lifecycleOwner;

    public BottomSheetRecyclerViewItemViewHolder(int viewHolderType, View view) {
        super(view);
        this.viewHolderType = viewHolderType;
        lifecycleOwner = new Slab.SlabLifecycleOwner();
    }
}
