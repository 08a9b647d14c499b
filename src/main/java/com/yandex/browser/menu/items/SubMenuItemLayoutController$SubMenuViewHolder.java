/*
 * View holder for submenu rows. It finds the highlight dot and the submenu indicator arrow inside
 * the inflated item view, so the controller can toggle the dot and style the arrow.
 */
package com.yandex.browser.menu.items;

import android.view.View;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

public final class SubMenuItemLayoutController$SubMenuViewHolder extends MenuItemViewHolder {
    public final View mArrowView;
    public final View mDotView;

    public SubMenuItemLayoutController$SubMenuViewHolder(View view) {
        super(view);
        this.mDotView = ViewUtils.findViewById(R.id.menu_item_highlight_dot_image_view, view);
        this.mArrowView = ViewUtils.findViewById(R.id.menu_item_submenu_indicator_image_view, view);
    }
}
