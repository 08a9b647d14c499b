/*
 * A fixed menu item made of a label and a Runnable. Its view comes from its own inflating provider
 * instead of a layout controller. Every query returns a constant: shown, hides the menu, no
 * extension, no highlight, view type 0. updateItem does nothing.
 */
package com.yandex.browser.menu.items;

import android.app.Activity;
import android.view.View;

public final class SimpleMenuItem implements MenuItem {
    public final String mLabel;
    public MenuItem$Listener mListener;
    public final Runnable mRunnable;
    public final SimpleMenuItem$ItemViewProvider mViewProvider;

    @Override
    public final String getExtensionId() {
        return null;
    }

    @Override
    public final int getHighlightMode() {
        return 0;
    }

    @Override
    public final String getHighlightStatId() {
        return "false";
    }

    @Override
    public final String getStatString() {
        // For example, the label Help gives custom-Help. A null label makes concat throw
        // NullPointerException.
        return "custom-".concat(this.mLabel);
    }

    @Override
    public final View getView() {
        // The view comes from the provider, not from a MenuItemLayoutController as in
        // BaseMenuItem.
        return this.mViewProvider.getView();
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void setListener(MenuItem$Listener listener) {
        this.mListener = listener;
    }

    @Override
    public final boolean shouldBeShown() {
        return true;
    }

    @Override
    public final boolean shouldHideMenu() {
        return true;
    }

    /**
     * There is nothing to refresh: the label is final and is written only when the view is
     * created.
     */
    @Override
    public final void updateItem() {
    }

    public SimpleMenuItem(Activity activity, String str, Runnable runnable) {
        this.mViewProvider = new SimpleMenuItem$ItemViewProvider(this, activity);
        this.mLabel = str;
        this.mRunnable = runnable;
    }
}
