/*
 * Base for menu items whose view and view type come from a MenuItemLayoutController. The
 * constructor installs a click listener on that controller. updateItem reapplies the layout, then
 * item-specific view changes, then the highlight, in that order. Subclasses supply onItemClick and
 * may override the defaults: no extension id, highlight mode 0, always shown, hides the menu.
 */
package com.yandex.browser.menu.items;

import android.view.View;


public abstract class BaseMenuItem implements MenuItem {
    public MenuItem$Listener mListener;
    public MenuItemLayoutController mLayoutController;

    @Override
    public String getExtensionId() {
        return null;
    }

    @Override
    public int getHighlightMode() {
        return 0;
    }

    @Override
    public String getHighlightStatId() {
        return "false";
    }

    @Override
    public final View getView() {
        return this.mLayoutController.mLayoutBean.viewHolder().itemView;
    }

    @Override
    public final int getViewType() {
        return this.mLayoutController.mItemViewType;
    }

    public abstract void onItemClick();

    public BaseMenuItem(MenuItemLayoutController menuItemLayoutController) {
        this.mLayoutController = menuItemLayoutController;
        // The listener must be stored before customizeLayout runs, because that method attaches
        // mOnClickListener to the view holder.
        menuItemLayoutController.mOnClickListener = new BaseMenuItem$ItemClickListener(this);
    }

    @Override
    public final void setListener(MenuItem$Listener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean shouldBeShown() {
        return true;
    }

    @Override
    public boolean shouldHideMenu() {
        return true;
    }

    @Override
    public void updateItem() {
        this.mLayoutController.customizeLayout();
        // Hidden items skip updateItemView, but still get layout customisation and highlight.
        if (shouldBeShown()) {
            updateItemView();
        }
        this.mLayoutController.updateHighlight(getHighlightMode());
    }

    public void updateItemView() {
    }

    /**
     * This leaves mLayoutController null. getView, getViewType and updateItem dereference it, so
     * it must be assigned before they are called.
     */
    public BaseMenuItem() {
    }
}
