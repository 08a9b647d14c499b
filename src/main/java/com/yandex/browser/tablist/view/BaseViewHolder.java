/*
 * Base holder for tab-list rows: it keeps the row view, the shared gesture controller, the bound
 * data and the parent size from applyParentSize, which stays 0 by 0 until that is called.
 * Subclasses implement onBind and may override the lifecycle hooks, which do nothing here.
 */
package com.yandex.browser.tablist.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View mItemView;
    public final GestureController mGestureController;

    public Object mItemData;
    public int mParentWidth = 0;
    public int mParentHeight = 0;

    public BaseViewHolder(View itemView,
            GestureController gestureController) {
        super(itemView);
        mItemView = itemView;
        mGestureController = gestureController;
    }

    public void applyParentSize(int parentWidth, int parentHeight) {
        mParentHeight = parentHeight;
        mParentWidth = parentWidth;
    }

    public abstract void onBind(int resId, Object data);

    public void onRecycled() {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public final Object getData() {
        // Returns null once the adapter has no position for this holder, for example after its
        // item is removed.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            // Holder is not actual anymore
            return null;
        }
        return mItemData;
    }
}
