/*
 * RecyclerView adapter that always shows exactly one item. Subclasses build that item's view in
 * onCreateView, and the adapter wraps it in a bare ViewHolder. It reports mId as the view type and
 * binds nothing, so the view must fill in its own content.
 */
package com.yandex.alicekit.core.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleViewAdapter extends RecyclerView.Adapter {

    public final int mId;
    public final boolean mVisible = true;

    public SingleViewAdapter(int id) {
        mId = id;
    }

    public abstract View onCreateView(ViewGroup parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(onCreateView(parent)) {};
    }

    @Override
    public final int getItemCount() {
        // mVisible is final and always true, so this always returns 1.
        return mVisible ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the constructor's id at every position, whatever the position.
        return mId;
    }
}
