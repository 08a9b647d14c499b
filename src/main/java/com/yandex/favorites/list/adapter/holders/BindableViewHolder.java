/*
 * Gives RecyclerView view holders a common bind entry point, so an adapter can fill any holder
 * from an untyped item.
 */
package com.yandex.favorites.list.adapter.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Object item);
}
