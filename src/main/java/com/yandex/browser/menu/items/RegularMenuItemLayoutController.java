/*
 * Layout controller for plain menu rows. It inflates the shared menu item layout into a holder
 * with a dot view, adds the start icon after the base customization, and extends highlighting to
 * the dot.
 */
package com.yandex.browser.menu.items;

import android.content.Context;
import android.view.LayoutInflater;

import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.yazeka.R;

public final class RegularMenuItemLayoutController extends MenuItemLayoutController {
    @Override
    public final MenuItemViewHolder createLayoutBeanViewHolder(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so no parent layout params are applied at inflation.
        return new RegularMenuItemLayoutController$RegularMenuViewHolder(layoutInflater.inflate(R.layout.bro_menu_item, null));
    }

    @Override
    public final void customizeLayout() {
        super.customizeLayout();
        int i = this.mPendingDrawableId;
        if (i != 0) {
            // The icon is set only for a nonzero drawable id, after the base step has set the text
            // and color.
            setIconStart(i);
        }
    }

    @Override
    public final void updateHighlight(int i) {
        super.updateHighlight(i);
        MenuItemLayoutBean layoutBean = this.mLayoutBean;
        // Mode 1 makes the dot VISIBLE and modes 0 and 2 make it GONE. Other modes leave it as it
        // was, just as the base method leaves the background.
        if (i != 0) {
            if (i == 1) {
                ((RegularMenuItemLayoutController$RegularMenuViewHolder) layoutBean.viewHolder()).dotView.setVisibility(0);
                return;
            } else if (i != 2) {
                return;
            }
        }
        ((RegularMenuItemLayoutController$RegularMenuViewHolder) layoutBean.viewHolder()).dotView.setVisibility(8);
    }

    public RegularMenuItemLayoutController(Context context, MenuThemeController menuThemeController, int i, int i2, int i3, int i4, int i5) {
        super(context, menuThemeController, i, i2, i3, i4, i5);
    }
}
