/*
 * Base holder for swipeable tab items that inflates the given layout and hands the view and
 * gesture controller to BaseViewHolder.
 */
package com.yandex.browser.tablist.view.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.browser.tablist.view.BaseViewHolder;

import com.yandex.browser.tablist.view.GestureController;

public abstract class SwipeableTabViewHolder extends BaseViewHolder {
    public SwipeableTabViewHolder(LayoutInflater inflater,
            int layout,
            ViewGroup parent,
            GestureController scaffoldUpdate) {
        // attachToRoot is false because the RecyclerView attaches holder views itself; parent only
        // supplies the layout params.
        super(inflater.inflate(layout, parent, false), scaffoldUpdate);
    }
}
