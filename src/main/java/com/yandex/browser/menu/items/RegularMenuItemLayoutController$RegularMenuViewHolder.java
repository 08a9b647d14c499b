/*
 * View holder for regular rows. It finds the highlight dot inside the inflated item view so that
 * highlight updates can show or hide it.
 */
package com.yandex.browser.menu.items;

import android.view.View;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

public final class RegularMenuItemLayoutController$RegularMenuViewHolder extends MenuItemViewHolder {
    public final View dotView;

    public RegularMenuItemLayoutController$RegularMenuViewHolder(View view) {
        super(view);
        this.dotView = ViewUtils.findViewById(R.id.menu_item_highlight_dot_image_view, view);
    }
}
