/*
 * Layout controller for rows that open a submenu. It uses the same layout as regular rows but view
 * type 1. customizeLayout also shows the arrow view and sets its background to the indicator
 * drawable, filtered by the current theme. Highlighting toggles the dot the same way the regular
 * controller does.
 */
package com.yandex.browser.menu.items;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.appcompat.content.res.AppCompatResources;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.yazeka.R;

public final class SubMenuItemLayoutController extends MenuItemLayoutController {
    public final int mPendingDrawableIndicatorId;
    /**
     * Holds the same instance the constructor also passes to the base class.
     */
    public final MenuThemeController mThemeController;

    @Override
    public final MenuItemViewHolder createLayoutBeanViewHolder(LayoutInflater layoutInflater) {
        return new SubMenuItemLayoutController$SubMenuViewHolder(layoutInflater.inflate(R.layout.bro_menu_item, null));
    }

    @Override
    public final void customizeLayout() {
        super.customizeLayout();
        int i = this.mPendingDrawableId;
        if (i != 0) {
            setIconStart(i);
        }
        MenuItemLayoutBean layoutBean = this.mLayoutBean;
        ((SubMenuItemLayoutController$SubMenuViewHolder) layoutBean.viewHolder()).mArrowView.setVisibility(0);
        // The indicator is loaded through AppCompatResources and has no zero-id check, unlike the
        // other pending ids.
        Drawable drawable = AppCompatResources.getDrawable(getTextView().getContext(), this.mPendingDrawableIndicatorId);
        this.mThemeController.mCurrentTheme.applyFilter(drawable);
        ((SubMenuItemLayoutController$SubMenuViewHolder) layoutBean.viewHolder()).mArrowView.setBackground(drawable);
    }

    @Override
    public final void updateHighlight(int i) {
        super.updateHighlight(i);
        MenuItemLayoutBean layoutBean = this.mLayoutBean;
        // Mode 1 makes the dot VISIBLE, modes 0 and 2 make it GONE, and any other mode leaves it
        // untouched.
        if (i != 0) {
            if (i == 1) {
                ((SubMenuItemLayoutController$SubMenuViewHolder) layoutBean.viewHolder()).mDotView.setVisibility(0);
                return;
            } else if (i != 2) {
                return;
            }
        }
        ((SubMenuItemLayoutController$SubMenuViewHolder) layoutBean.viewHolder()).mDotView.setVisibility(8);
    }

    public SubMenuItemLayoutController(BaseBrowserActivity baseBrowserActivity, MenuThemeController menuThemeController, int i, int i2, int i3, int i4, int i5) {
        // The base receives layout id i, view type 1, drawable i2, text i4 and description i5. i3
        // is kept here as the indicator id and is not forwarded.
        super(baseBrowserActivity, menuThemeController, i, 1, i2, i4, i5);
        this.mThemeController = menuThemeController;
        this.mPendingDrawableIndicatorId = i3;
    }
}
