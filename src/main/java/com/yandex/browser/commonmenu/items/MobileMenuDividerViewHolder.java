/*
 * Holder for a divider row. Binding tints the divider's background with the theme's divider color.
 * Resetting scrolls the given RecyclerView back to position 0.
 */
package com.yandex.browser.commonmenu.items;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

public final class MobileMenuDividerViewHolder extends AbsItemViewHolder {
    public final View divider;
    public final RecyclerView rv;

    public MobileMenuDividerViewHolder(View view, View divider, RecyclerView recyclerView) {
        super(view);
        this.divider = divider;
        this.rv = recyclerView;
    }

    @Override
    public final void bind(OmnibarMenuColorTheme omnibarMenuColorTheme) {
        // SRC_IN keeps the background's shape and alpha but replaces its color; a divider without
        // a background throws NullPointerException here.
        this.divider.getBackground().setColorFilter(new PorterDuffColorFilter(omnibarMenuColorTheme.getDividerColor(), PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void resetToInitialState() {
        this.rv.scrollToPosition(0);
    }
}
