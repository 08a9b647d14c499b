package com.yandex.browser.menu.items;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Inflates a menu item's view through its layout controller on first use and gives it the item's
 * view id (-1 leaves it without one).
 */
public final class MenuItemLayoutBean {
    public final MenuItemLayoutController mController;
    public final Context mContext;
    public final int mViewId;
    public MenuItemViewHolder mViewHolder;

    public MenuItemLayoutBean(MenuItemLayoutController controller, Context context, int viewId) {
        this.mController = controller;
        this.mContext = context;
        this.mViewId = viewId;
    }

    public MenuItemViewHolder viewHolder() {
        if (mViewHolder == null) {
            mViewHolder = mController.createLayoutBeanViewHolder(LayoutInflater.from(mContext));
            mViewHolder.itemView.setId(mViewId);
        }
        return mViewHolder;
    }
}
