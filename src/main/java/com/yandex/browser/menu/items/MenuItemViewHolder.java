/*
 * Wraps an inflated menu item view. It finds the text view once at construction and sets click
 * listeners on the whole item view.
 */
package com.yandex.browser.menu.items;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

/**
 * A menu item's inflated view and its text view.
 */
public class MenuItemViewHolder {
    public final View itemView;
    public final TextView textView;

    public MenuItemViewHolder(View itemView) {
        this.itemView = itemView;
        // This is null if the inflated layout has no view with menu_item_text_view.
        this.textView = itemView.findViewById(R.id.menu_item_text_view);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
